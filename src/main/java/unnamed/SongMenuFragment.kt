/*
 * Shows an action sheet for one song. onViewCreated binds the cover, the title and clickable
 * artist names, then inflates the menu resource passed in the arguments into a MenuBuilder and
 * turns each visible item into a row view. All rows share one click listener. It dispatches on the
 * view id, which is set to the menu item id, to playback, navigation or dialog actions inside a
 * lifecycle coroutine, then dismisses the sheet. The song and menu id travel through fragment
 * arguments, and dependencies are injected in onAttach.
 */
package unnamed

import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.annotation.MenuRes
import androidx.appcompat.view.SupportMenuInflater as CompatMenuInflater
import androidx.appcompat.view.menu.MenuBuilder
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.lifecycleScope
import com.google.android.material.shape.CornerFamily
import com.google.android.material.shape.ShapeAppearanceModel
import com.oblevik.app.R
import com.oblevik.app.album.AlbumFragment
import com.oblevik.app.service.PlaybackController
import com.oblevik.app.utils.viewBindingDelegate
import javax.inject.Inject
import javax.inject.Provider as InstanceProvider
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.rx2.await
import kotlinx.coroutines.withContext
import unnamed.AlbumsSource as AlbumsRepository
import unnamed.BaseSheetFragment as BaseFragment
import unnamed.ImageLoader as GlideApp
import unnamed.Track as Song

class SongMenuFragment : BaseFragment(R.layout.fragment_song_menu) {

    companion object {
        private const val ARG_SONG = "song"
        private const val ARG_MENU = "menu"

        /**
         * Bundling the arguments lets the song and menu id survive fragment recreation; bundleOf
         * throws for value types it cannot store.
         */
        fun newInstance(song: Song, @MenuRes menu: Int): SongMenuFragment =
            SongMenuFragment().apply { arguments = bundleOf(ARG_SONG to song, ARG_MENU to menu) }

        fun show(song: Song, @MenuRes menu: Int, manager: FragmentManager, tag: String = "song_menu") {
            newInstance(song, menu).show(manager, tag)
        }
    }

    /**
     * flowRouter serves artist and album navigation, mainRouter the playlist and tag-editing
     * screens; each get() is called only at click time.
     */
    @Inject lateinit var flowRouter: InstanceProvider<Router>
    @Inject lateinit var mainRouter: InstanceProvider<Router>
    @Inject lateinit var albumsRepository: AlbumsRepository
    @Inject lateinit var player: PlaybackController

    /**
     * requireArguments throws when the fragment has no arguments, and the cast fails if the menu
     * key is missing, so the fragment must come from newInstance.
     */
    @get:MenuRes private val menuId by lazy(LazyThreadSafetyMode.NONE) { requireArguments().get(ARG_MENU) as Int }
    private val song by lazy(LazyThreadSafetyMode.NONE) { requireArguments().get(ARG_SONG) as Song }

    private val binding by viewBindingDelegate(FragmentSongMenuBinding::bind)

    /**
     * Injection runs before super.onAttach so every injected field is set before later lifecycle
     * callbacks read it.
     */
    override fun onAttach(context: Context) {
        AppComponent.getInstance().inject(this)
        super.onAttach(context)
    }

    @SuppressLint("RestrictedApi")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(requireContext()) {
            // The same drawable covers loading, load failure and a null model.
            GlideApp.with(this).load(song).placeholder(R.drawable.song_placeholder).error(R.drawable.song_placeholder)
                .fallback(R.drawable.song_placeholder).into(binding.cover)
            binding.title.text = song.title
            val onArtistClick = { artist: Artist ->
                dismiss()
                flowRouter.get().navigateTo(ArtistFragment.newInstance(artist))
            }
            // LinkMovementMethod lets clickable spans in the artist text receive taps.
            binding.artists.movementMethod = LinkMovementMethod.getInstance()
            binding.artists.text = artistLinks(song.artists, onArtistClick)
            val onMenuItemClickListener = View.OnClickListener { clickedView ->
                lifecycleScope.launchWhenStarted {
                    // Matching works because createMenuItemView gives each row its menu item's id;
                    // an unmatched id is logged, and the sheet still dismisses.
                    when (clickedView.id) {
                        R.id.action_play_next -> player.addNext(listOf(song))
                        R.id.action_add_to_queue -> player.enqueue(listOf(song))
                        R.id.action_add_to_playlist -> addToPlaylist(song)
                        R.id.action_go_to_artist -> navigateToArtist(song)
                        R.id.action_go_to_album -> onGoToAlbumClicked(song)
                        R.id.action_edit_tags -> editTags(song)
                        R.id.action_song_details -> showSongDetails(song)
                        else -> Logger.error(IllegalArgumentException("Item is not handled: ${clickedView.id}"))
                    }
                    // Dismissal waits for the action to finish, including the suspending album
                    // lookup, so the sheet stays open during that lookup.
                    withContext(Dispatchers.Main) { dismiss() }
                }
            }
            // Only visible items become rows, added to the root layout in menu order.
            createMenu(this, menuId).visibleItems.map { item -> createMenuItemView(binding.root, item, onMenuItemClickListener) }
                .forEach { menuItem -> binding.root.addView(menuItem) }
        }
    }

    override fun onCornerRadiusChanged(cornerRadius: Int) {
        // The value is in pixels. Example: a radius of 24 with padding of 8 gives 16; a padding
        // larger than the radius clamps to 0.
        val bottomCornerRadius =
            (cornerRadius - requireContext().resources.getDimension(R.dimen.song_menu_padding)).coerceAtLeast(0f)
        binding.cover.shapeAppearanceModel = ShapeAppearanceModel.builder().setAllCorners(CornerFamily.ROUNDED, bottomCornerRadius).build()
    }

    private fun addToPlaylist(song: Song) {
        mainRouter.get().navigateTo(AddToPlaylistFragment.newInstance(listOf(song.id)))
    }

    private fun editTags(song: Song) {
        mainRouter.get().navigateTo(EditTagsFragment.newInstance(song))
    }

    private fun navigateToArtist(song: Song) {
        // Only the first artist is used; a song with no artists skips navigation.
        val artist = song.artists.firstOrNull() ?: return
        flowRouter.get().navigateTo(ArtistFragment.newInstance(artist))
    }

    private fun showSongDetails(song: Song) {
        SongDetailsFragment.newInstance(song).show(parentFragmentManager, "SongDetails")
    }

    private suspend fun onGoToAlbumClicked(song: Song) {
        // The lookup runs on IO; any exception turns into null, and the method returns without
        // navigating.
        val album = runCatching { withContext(Dispatchers.IO) { albumsRepository.getAlbum(song.albumId).await() } }.getOrNull()
            ?: return
        flowRouter.get().navigateTo(AlbumFragment.newInstance(album))
    }

    @SuppressLint("RestrictedApi")
    private fun createMenu(context: Context, @MenuRes menuId: Int): MenuBuilder {
        val inflater: MenuInflater = CompatMenuInflater(context)
        // MenuBuilder is a restricted AppCompat class, which is why the lint warning is
        // suppressed; it only collects the items and is never shown as a menu.
        return MenuBuilder(context).also { menu -> inflater.inflate(menuId, menu) }
    }

    /**
     * attachToRoot is false so the caller adds the row itself.
     */
    private fun createMenuItemView(parent: ViewGroup, menuItem: MenuItem, listener: View.OnClickListener): View = ItemMenuBinding
        .inflate(LayoutInflater.from(parent.context), parent, false)
        .apply {
            root.id = menuItem.itemId
            root.setOnClickListener(listener)
            title.text = menuItem.title
        }
        .root

    private fun Context.artistLinks(artists: List<Artist>, onClick: (Artist) -> Unit): CharSequence {
        val builder = SpannableStringBuilder()
        // Example: artists A and B give "A, B", with each formatted name carrying its own span.
        // The comma goes only between names, so a single artist gets none.
        artists.forEachIndexed { index, artist ->
            builder.append(
                TimeFormatter.format(this@artistLinks, artist.name),
                ClickableTextSpan { onClick(artist) },
                Spanned.SPAN_INCLUSIVE_EXCLUSIVE
            )
            if (index != artists.lastIndex) builder.append(", ")
        }
        return builder
    }

}
