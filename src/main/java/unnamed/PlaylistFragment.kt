/*
 * Shows one playlist's songs in a RecyclerView. The playlist id travels in the fragment arguments
 * and is used to build the component that supplies the view model, which is attached to the
 * fragment in onCreate. onViewCreated then wires the presenter's callbacks into the item delegates
 * and builds the adapter. After that, the presenter pushes each new list through showItems.
 * playlistPresenter must be assigned before onViewCreated, because the delegates bind its methods
 * there.
 */
package unnamed

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.hannesdorfmann.adapterdelegates4.AdapterDelegatesManager as ItemDelegatesManager
import unnamed.EdgeEffectFactory as RecyclerEdgeEffectFactory
import unnamed.FactoryProvider as ComponentFactory
import unnamed.FragmentProvider as ComponentOwner
import unnamed.LayoutIds as LayoutRes
import unnamed.LazyImpl as ComponentLazy
import unnamed.MenuIds as MenuRes
import unnamed.WeightedSong as PlaylistSong

class PlaylistFragment : BaseFragment(LayoutRes.fragment_playlist),
                         PlaylistView {
    /**
     * newInstance is the only way shown here to supply the playlist_id argument that the fragment
     * needs.
     */
    companion object {
        fun newInstance(
            playlistId: Long
        ) = PlaylistFragment().apply {
            arguments = bundleOf("playlist_id" to playlistId)
        }
    }
    /**
     * This lazy is unsynchronized, so it must only be read from one thread.
     */
    private val playlistId by lazy(LazyThreadSafetyMode.NONE) {
        // Throws if the fragment has no arguments or lacks the key, because requireArguments fails
        // on missing arguments and the cast fails on a null entry.
        requireArguments()["playlist_id"] as Long
    }
    private val viewModel by ComponentLazy(
        ComponentOwner(this),
        ComponentFactory {
            // Reads playlistId, so the arguments must already be set when the view model is first
            // used.
            AppComponent.getInstance().playlistComponentFactory().create(playlistId)
        }
    )
    val presenter get() = playlistPresenter
    lateinit var itemsAdapter: ItemAdapter<Any>
    lateinit var playlistPresenter: PlaylistPresenter
    lateinit var router: Router

    override fun onCreate(bundle: Bundle?) {
        // Attaches the fragment to the view model before the base class's onCreate runs.
        viewModel.attach(this)
        super.onCreate(bundle)
    }
    override fun onViewCreated(
        view: View,
        bundle: Bundle?
    ) {
        super.onViewCreated(view, bundle)
        EdgeToEdgeHelper.applyInsets(view)
        val delegates = listOf(
            PlaylistSongDelegate(
                playlistPresenter::onSongClicked,
                playlistPresenter::onDeleteClicked,
                this::showMenu
            ),
            PlayAllDelegate(playlistPresenter::onPlayAllClicked),
            PlaceholderDelegate()
        )
        // The same delegates serve both for binding items and for diffing them
        itemsAdapter = ItemAdapter(
            ItemDelegatesManager(*delegates.toTypedArray()),
            ItemDiffCallback(*delegates.toTypedArray())
        )
        // Each view creation gets a fresh adapter, layout manager, edge effect and touch helper.
        view.findViewById<RecyclerView>(ViewIds.playlist_recycler)
            .also {
                it.layoutManager = LinearLayoutManager(requireContext())
                it.adapter = itemsAdapter
                it.edgeEffectFactory = RecyclerEdgeEffectFactory(it)
                ItemTouchHelper(
                    SongTouchCallback(requireContext())
                ).attachToRecyclerView(it)
            }
    }

    private fun showMenu(
        playlistSong: PlaylistSong
    ) {
        SongMenuFragment.show(
            playlistSong.song,
            MenuRes.playlist_song,
            parentFragmentManager
        )
    }
    /**
     * Replaces the whole list; calling this before onViewCreated throws, because itemsAdapter is
     * still uninitialized.
     */
    override fun showItems(
        list: List<Any>
    ) {
        itemsAdapter.setItems(list)
    }
}
