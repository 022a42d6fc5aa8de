/*
 * Shows the user's playlists so the chosen songs can be added to one of them or to a new playlist.
 * The song ids come in through the arguments and feed the dependency component built in viewModel.
 * That component injects the presenter in onCreate. The presenter pushes playlists back through
 * showPlaylists and feedback through showMessage, while adapter clicks and the create-playlist
 * dialog result go to the presenter.
 */
package unnamed

import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.LinearLayoutManager
import com.oblevik.app.utils.viewBindingDelegate
import javax.inject.Inject

class AddToPlaylistFragment : BaseFragment(layoutResId = LayoutIds.FRAGMENT_ADD_TO_PLAYLIST), AddToPlaylistView {

    companion object {
        /**
         * Stores the ids under "song_ids", the key songIds reads back; they must be set before
         * onCreate, because the component factory reads songIds there.
         */
        fun newInstance(songIds: List<Long>) = AddToPlaylistFragment().apply {
            arguments = bundleOf("song_ids" to songIds.toLongArray())
        }
    }

    @Inject
    lateinit var presenter: SongSelectionPresenter

    private val adapter = PlaylistAdapter(
        onPlaylistClicked = ::onPlaylistClicked,
        onCreateNewPlaylistClicked = ::onCreateNewPlaylistClicked
    )

    private val viewModel by viewModel<SongSelectionComponent> {
        AppComponent
            .getInstance()
            .songSelectionComponentFactory()
            .create(songIds = songIds.toList())
    }

    private val binding by viewBindingDelegate(FragmentAddToPlaylistBinding::bind)
    private val songIds by lazy(LazyThreadSafetyMode.NONE) {
        requireArguments().get("song_ids") as LongArray
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        EdgeToEdgeHelper.applyInsets(view)
        EdgeToEdgeHelper.applyInsets(binding.recyclerView, false, true)

        binding.toolbar.setOnNavigationClickListener { goBack() }
        setupRecyclerView()
    }

    override fun goBack() {
        Routers.get(Routers.Type.Main).goBack()
    }

    private fun onPlaylistClicked(playlist: Playlist) {
        presenter.selectPlaylist(playlist)
    }

    fun providePresenter(): SongSelectionPresenter = presenter

    override fun showPlaylists(list: List<Playlist>) {
        adapter.submitList(list)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection comes before super.onCreate so presenter is already set when the base class's
        // onCreate runs.
        viewModel.inject(this)
        super.onCreate(savedInstanceState)
    }

    private fun setupRecyclerView() {
        binding.recyclerView.apply {
            layoutManager = LinearLayoutManager(requireContext())
            adapter = this@AddToPlaylistFragment.adapter
            edgeEffectFactory = EdgeEffectFactory(this)
            FastScroller(this)
        }
    }

    private fun onCreateNewPlaylistClicked() {
        CreatePlaylistDialogFragment.FACTORY.create().show(
            childFragmentManager,
            "create_new_playlist"
        )
        // A listener is registered on each click, tied to this fragment's lifecycle, and a later
        // registration for the same key replaces the earlier one. A missing id reads as 0 and a
        // missing title as an empty string.
        childFragmentManager.setFragmentResultListener(
            "create_playlist_request",
            this@AddToPlaylistFragment
        ) { _, bundle ->
            presenter.createPlaylist(
                id = bundle.getLong("playlist_id"),
                playlistName = bundle.getString("playlist_title", "")
            )
        }
    }

    override fun showMessage(messageResId: Int, vararg formats: Any) {
        // The format arguments fill the resource string's placeholders in order, e.g. a string
        // "%1$d added" with 3 shows "3 added".
        Toast.makeText(
            requireContext(),
            String.format(getString(messageResId), *formats),
            Toast.LENGTH_SHORT
        ).show()
    }
}
