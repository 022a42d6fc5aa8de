/*
 * Shows one artist's screen: the artist image fills the header and a RecyclerView, set up as a
 * bottom sheet, lists the content the presenter passes to setItems. onCreate injects dependencies
 * and postpones the enter transition. The transition resumes when the image loads or fails, or
 * after 500 ms. onViewCreated wires the list, the sheet and the peek height. Tapping an album or a
 * similar artist tags the tapped view with the target screen's transition name and routes there.
 * Dragging the sheet to hidden goes back.
 */
package unnamed

import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.interpolator.view.animation.FastOutSlowInInterpolator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.transition.ChangeBounds
import androidx.transition.Fade
import androidx.transition.Slide
import androidx.transition.TransitionSet
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.hannesdorfmann.adapterdelegates4.ListDelegationAdapter as DelegateAdapter
import com.oblevik.app.R
import com.oblevik.app.album.AlbumFragment
import java.util.concurrent.TimeUnit
import javax.inject.Inject

class ArtistFragment : BaseFragment(), ArtistView {

    @Inject
    lateinit var router: Router

    @Inject
    lateinit var artistPresenter: ArtistPresenter

    fun getPresenter(): ArtistPresenter = artistPresenter

    /**
     * These lazy lookups call requireView, so they must first be read after onCreateView has
     * returned a view; before that they throw.
     */
    private val recyclerView by lazy { requireView().findViewById<RecyclerView>(R.id.recyclerview) }
    private val artistImage by lazy { requireView().findViewById<ImageView>(R.id.artist_image) }
    private val headerView by lazy { requireView().findViewById<View>(R.id.header) }
    private val fadeView by lazy { requireView().findViewById<View>(R.id.dim) }
    /**
     * Reads the Parcelable stored under "artist" by newInstance; requireArguments throws if the
     * fragment was built without arguments.
     */
    private val artist by lazy(LazyThreadSafetyMode.NONE) { requireArguments().get("artist") as Artist }
    private lateinit var contentAdapter: DelegateAdapter<List<Any>>

    /**
     * The factory reads artist, so the arguments must be set before viewModel is first touched in
     * onCreate.
     */
    private val viewModel by viewModel {
        val component = AppComponent.getInstance().artistComponentFactory()
        component.create(artist.id, artist.name)
    }

    companion object {

        fun newInstance(artist: Artist) = ArtistFragment().apply {
            arguments = Bundle().apply {
                putParcelable("artist", artist)
            }
        }

    }

    /**
     * The name set on the tapped view is the key of the shared-element map, so the album screen
     * must use the same albumTransitionName for its target view.
     */
    private fun navigateToAlbumDetailsScreen(album: Album, view: View) {
        val transitionName = TransitionNames.albumTransitionName(album.id)
        view.transitionName = transitionName
        router.navigateTo(
            AlbumFragment.newInstance(album),
            mapOf(transitionName to view)
        )
    }

    /**
     * Uses the same artistTransitionName as onViewCreated, so the new ArtistFragment's artistImage
     * matches this tapped view.
     */
    private fun navigateToSimilarArtistScreen(similarArtist: Artist, view: View) {
        val transitionName = TransitionNames.artistTransitionName(similarArtist.id)
        view.transitionName = transitionName
        router.navigateTo(
            ArtistFragment.newInstance(similarArtist),
            mapOf(transitionName to view)
        )
    }

    // The sheet peeks out below the header
    private fun updatePeekHeight(behavior: BottomSheetBehavior<*>, view: View) {
        // For example, a 2000 px root with a 600 px header gives a 1400 px peek.
        behavior.peekHeight = view.height - headerView.height
    }

    private fun setupContentList() {
        // Plain taps go to the presenter; the overflow tap opens the song menu locally.
        val songClick: (SongClick) -> Unit = { artistPresenter.onSongClicked(it.item) }
        val songMoreClick: (SongClick) -> Unit = { showSongMenu(it.item) }
        val builder = DelegateBuilder()
            .add(HeaderDelegate())
            .add(SongItemDelegate(songClick, songMoreClick))
            .add(PlayAllDelegate(artistPresenter::onPlayAllClicked))
            .add(DividerDelegate())
            .add(SpacerDelegate())
            .add(PaddingDelegate())
            .add(CarouselDelegate(::navigateToSimilarArtistScreen))
            .add(ArtistAlbumDelegate(::navigateToAlbumDetailsScreen))
        // The adapter starts empty; rows arrive only through setItems.
        contentAdapter = DelegateAdapter(builder)
        recyclerView.apply {
            layoutManager = LinearLayoutManager(context)
            adapter = contentAdapter

            edgeEffectFactory = EdgeEffectFactory(this)
            FastScroller(this)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        artistImage.transitionName = TransitionNames.artistTransitionName(artist.id)
        ImageLoader.with(requireContext())
            .load(artist)
            .listener(object : RequestListener<Drawable> {
                override fun onResourceReady(
                    resource: Drawable?,
                    model: Any?,
                    target: Target<Drawable>?,
                    dataSource: DataSource?,
                    isFirstResource: Boolean
                ): Boolean {
                    // Resuming here lets the transition start as soon as the image is ready
                    // instead of waiting for the 500 ms timeout; returning false lets Glide still
                    // set the drawable on artistImage.
                    startPostponedEnterTransition()
                    return false
                }

                override fun onLoadFailed(
                    e: GlideException?,
                    model: Any?,
                    target: Target<Drawable>,
                    isFirstResource: Boolean
                ): Boolean {
                    // A failed load also resumes the transition, so a missing image never holds
                    // the screen until the timeout.
                    startPostponedEnterTransition()
                    return false
                }
            })
            .into(artistImage)

        // setItems uses contentAdapter, which stays uninitialized until this call, so any earlier
        // setItems call would throw.
        setupContentList()
        // from throws unless the RecyclerView's layout params are CoordinatorLayout params that
        // carry a BottomSheetBehavior.
        val behavior = BottomSheetBehavior.from(recyclerView)
        recyclerView.setOnApplyWindowInsetsListener { _, insets ->
            val offset = (insets.systemWindowInsetTop * 1.5f).toInt()
            // The sheet is the root's measured height minus 1.5 times the top inset; with 2000 px
            // and a 80 px inset, offset is 120 and the height is 1880.
            recyclerView.layoutParams.height = view.measuredHeight - offset
            recyclerView.requestLayout()
            insets
        }
        // Without this the sheet cannot reach STATE_HIDDEN, so the go-back branch below would
        // never fire.
        behavior.isHideable = true
        behavior.addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
            override fun onSlide(bottomSheet: View, slideOffset: Float) {
                // At full expansion (offset 1) the dim reaches about 0.77, never fully opaque.
                fadeView.alpha = slideOffset / 1.3f
            }

            override fun onStateChanged(bottomSheet: View, newState: Int) {
                when (newState) {
                    BottomSheetBehavior.STATE_HIDDEN -> router.goBack()
                }
            }
        })
        // Runs on every layout pass, so the peek height follows later changes in header height.
        view.viewTreeObserver
            .addOnGlobalLayoutListener { updatePeekHeight(behavior, view) }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs first, so router and artistPresenter are set before any later callback
        // uses them.
        viewModel.inject(this)
        super.onCreate(savedInstanceState)
        enterTransition = TransitionSet().apply {
            addTransition(Fade())
            ordering = TransitionSet.ORDERING_TOGETHER
            duration = 500L
        }
        sharedElementEnterTransition = TransitionSet().apply {
            // The list slides up from the bottom while ChangeBounds moves the CoordinatorLayout,
            // both over 500 ms.
            addTransition(Slide(Gravity.BOTTOM).apply { addTarget(R.id.recyclerview) })
            addTransition(ChangeBounds().apply { addTarget(CoordinatorLayout::class.java) })
            interpolator = FastOutSlowInInterpolator()
            duration = 500L
        }
        // After 500 ms the transition starts even if neither image callback has fired.
        postponeEnterTransition(500L, TimeUnit.MILLISECONDS)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because the fragment manager adds the returned view itself.
        return inflater.inflate(R.layout.artist_fragment, container, false)
    }

    override fun setItems(items: List<Any>) {
        contentAdapter.setItems(items)
        // Every change rebinds the whole list; there are no item-level animations.
        contentAdapter.notifyDataSetChanged()
    }

    private fun showSongMenu(song: Track) {
        // Attached to parentFragmentManager, so the menu is a sibling of this fragment.
        SongMenuFragment.show(song, R.menu.song_menu, parentFragmentManager)
    }

}
