/*
 * Lets the user edit one track's text tags and save them. The track comes from the arguments and
 * builds the dependency component that injects the presenter in onCreate. The presenter fills the
 * form through showTags and reports problems through showError. Saving reads every field back into
 * a TagValues and hands it to the presenter.
 */
package unnamed

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.Fragment
import com.google.android.material.textfield.TextInputLayout
import com.oblevik.app.utils.viewBindingDelegate
import javax.inject.Inject

class EditTagsFragment : BaseFragment(layoutResId = LayoutIds.FRAGMENT_EDIT_TAGS), EditTagsView {

    companion object {
        /**
         * The Track must be stored under the same key that song reads back.
         */
        fun newInstance(song: Track): Fragment {
            val fragment: Fragment = EditTagsFragment()
            fragment.arguments = Bundle().apply {
                putParcelable("edit_tags_song_key", song)
            }
            return fragment
        }
    }

    @Inject
    lateinit var presenter: EditTagsPresenter

    private val binding by viewBindingDelegate(FragmentEditTagsBinding::bind)
    private val song by lazy(LazyThreadSafetyMode.NONE) {
        requireArguments().get("edit_tags_song_key") as Track
    }

    private val viewModel by viewModel<EditTagsComponent> {
        AppComponent.getInstance()
            .editTagsComponentFactory()
            .create(song = song)
    }

    override fun goBack() {
        requireActivity().onBackPressed()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        EdgeToEdgeHelper.applyInsets(view, true, true)

        // Hint animation is off while the form starts out empty and is switched back on only after
        // showTags fills it, so the labels do not animate as values are set in code.
        setHintAnimationEnabledRecursively(
            viewGroup = view as ViewGroup,
            enabled = false
        )

        binding.toolbar.setOnNavigationClickListener {
            requireActivity().onBackPressed()
        }

        binding.saveButton.setOnClickListener {
            presenter.saveTags(collectTags())
        }
    }

    override fun showTags(tags: TagValues) {
        binding.apply {
            title.setText(tags.title)
            artist.setText(tags.artist)
            album.setText(tags.album)
            albumArtist.setText(tags.albumArtist)
            composer.setText(tags.composer)
            genre.setText(tags.genre)
            // A null number calls setText(null), which leaves the field empty.
            trackNumber.setText(tags.trackNumber?.toString())
            discNumber.setText(tags.discNumber?.toString())
        }

        setHintAnimationEnabledRecursively(
            viewGroup = view as ViewGroup,
            enabled = true
        )
    }

    override fun showError(messageRes: Int) {
        Toast.makeText(
            requireContext(), messageRes,
            Toast.LENGTH_SHORT
        ).show()
    }

    fun providePresenter(): EditTagsPresenter = presenter

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection precedes super.onCreate so presenter is already set when the base class's
        // onCreate runs.
        viewModel.inject(this)
        super.onCreate(savedInstanceState)
    }

    /**
     * Text fields are taken as typed, even when empty. The numbers parse only as plain integers,
     * so "7" gives 7 while "", "7/12" or " 7" give null.
     */
    private fun collectTags() = TagValues(
        title = binding.title.text.toString(),
        artist = binding.artist.text.toString(),
        album = binding.album.text.toString(),
        albumArtist = binding.albumArtist.text.toString(),
        composer = binding.composer.text.toString(),
        genre = binding.genre.text.toString(),
        trackNumber = binding.trackNumber.text.toString().toIntOrNull(),
        discNumber = binding.discNumber.text.toString().toIntOrNull()
    )

    /**
     * Walks the view tree depth first. A TextInputLayout is updated but not searched further, and
     * any other ViewGroup is descended into.
     */
    private fun setHintAnimationEnabledRecursively(viewGroup: ViewGroup, enabled: Boolean) {
        val childCount = viewGroup.childCount
        for (index in 0 until childCount) {
            val view = viewGroup.getChildAt(index)
            if (view is TextInputLayout) {
                view.isHintAnimationEnabled = enabled
            } else if (view is ViewGroup) {
                setHintAnimationEnabledRecursively(view, enabled)
            }
        }
    }
}
