/*
 * Shows one album as a draggable bottom-sheet list over the album cover, with a shared-element
 * transition into the cover image. onCreate binds the view model to this fragment before the
 * superclass call, sets up the transitions and postpones entry until the cover load ends or 500 ms
 * pass. onViewCreated loads the cover, builds the adapter whose delegates forward clicks to
 * albumPresenter, and wires the sheet so that hiding it calls router.goBack(). Rows arrive through
 * showItems. albumPresenter must be set before the view is created, because setupRecycler reads
 * it.
 */
package com.oblevik.app.album

import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.ImageView
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetBehavior
import java.util.concurrent.TimeUnit
import unnamed.Album
import unnamed.AlbumHeaderDelegate
import unnamed.AlbumView
import unnamed.AppComponent
import com.google.android.material.transition.MaterialArcMotion
import unnamed.BaseFragment
import unnamed.DelegateManager
import unnamed.FactoryProvider
import androidx.transition.Fade
import unnamed.FragmentProvider
import com.bumptech.glide.request.RequestListener
import unnamed.ImageLoader
import com.bumptech.glide.request.target.Target
import unnamed.LayoutIds
import com.hannesdorfmann.adapterdelegates4.ListDelegationAdapter
import unnamed.LazyImpl
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import unnamed.EdgeEffectFactory
import unnamed.FastScroller
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.load.DataSource
import unnamed.PlayAllDelegate
import unnamed.Router
import com.google.android.material.transition.MaterialContainerTransform
import androidx.transition.Slide
import androidx.interpolator.view.animation.FastOutSlowInInterpolator
import unnamed.SongMenuFragment
import unnamed.AlbumPresenter
import unnamed.MenuIds
import unnamed.Track
import unnamed.TrackDelegate
import androidx.transition.TransitionSet
import unnamed.TransitionNames
import unnamed.ViewIds
import unnamed.bindView
import unnamed.doOnApplyWindowInsets

class AlbumFragment : BaseFragment(), AlbumView {

  companion object {
    /**
     * Stores the album under the "album" key that the lazy album property reads back, so the
     * fragment can be recreated from its arguments alone.
     */
    fun newInstance(album: Album): AlbumFragment {
      val args = Bundle()
      args.putParcelable("album", album)
      val fragment = AlbumFragment()
      fragment.arguments = args
      return fragment
    }
  }

  private val recyclerView by bindView<RecyclerView>(ViewIds.recycler_view)
  private val coverImage by bindView<ImageView>(ViewIds.cover_image)
  private val sheetView by bindView<View>(ViewIds.sheet_view)
  private val placeholderView by bindView<View>(ViewIds.placeholder_view)

  /**
   * Read once on first access. NONE skips locking, since fragment callbacks run on the main
   * thread.
   */
  private val album by lazy(LazyThreadSafetyMode.NONE) {
    requireArguments().get("album") as Album
  }

  /**
   * The factory lambda reads album.id, so creating the view model forces album and needs the
   * arguments from newInstance.
   */
  private val viewModel by LazyImpl(
      FragmentProvider(this),
      FactoryProvider { AppComponent.getInstance().albumComponentFactory().create(album.id) }
  )

  lateinit var albumPresenter: AlbumPresenter
  private lateinit var itemsAdapter: ListDelegationAdapter<List<Any>>
  lateinit var router: Router

  override fun onViewCreated(view: View, savedState: Bundle?) {
    super.onViewCreated(view, savedState)
    // The name comes from the album id so the shared-element transition can pair this view with
    // one given the same name.
    coverImage.transitionName = TransitionNames.albumTransitionName(album.id)
    ImageLoader
        .with(requireContext())
        .load(album)
        .listener(object : RequestListener<Drawable> {
          override fun onResourceReady(resource: Drawable,
                                       model: Any?,
                                       target: Target<Drawable>?,
                                       dataSource: DataSource?,
                                       isFirstResource: Boolean): Boolean {
            startPostponedEnterTransition()
            // Returning false lets Glide still put the drawable on the target. Both callbacks
            // resume the postponed transition, so entry is not held back by a failed load.
            return false
          }

          override fun onLoadFailed(error: GlideException?,
                                    model: Any?,
                                    target: Target<Drawable>?,
                                    isFirstResource: Boolean): Boolean {
            startPostponedEnterTransition()
            return false
          }
        })
        .into(coverImage)

    setupRecycler()

    // The RecyclerView itself is the bottom sheet, so its layout params must carry a
    // BottomSheetBehavior.
    val sheetBehavior = BottomSheetBehavior.from(recyclerView)
    recyclerView.doOnApplyWindowInsets { _, insets ->
      // List height is the root height minus 1.5x the top inset
      val paddingTop = (insets.systemWindowInsetTop * 1.5f).toInt()
      // For a 2000 px root and an 80 px top inset, paddingTop is 120 and the list gets 1880 px.
      recyclerView.layoutParams.height = view.measuredHeight - paddingTop
      recyclerView.requestLayout()
    }

    // Hideable lets a downward drag close the sheet, which onStateChanged turns into a back
    // navigation.
    sheetBehavior.isHideable = true
    sheetBehavior.addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
      override fun onSlide(sheetView: View, slideOffset: Float) {
        // At the expanded offset of 1 the placeholder reaches alpha 1 / 1.3, about 0.77, so it
        // never becomes fully opaque.
        placeholderView.alpha = slideOffset.div(1.3f)
      }

      override fun onStateChanged(sheetView: View, newState: Int) {
        if (newState == BottomSheetBehavior.STATE_HIDDEN) {
          router.goBack()
        }
      }
    })

    // Recomputed on every layout pass from the space left below sheetView
    val listener = ViewTreeObserver.OnGlobalLayoutListener {
      // With a 2000 px root and a 1200 px sheetView, the sheet peeks 800 px.
      sheetBehavior.setPeekHeight(view.height - sheetView.height)
    }

    view.viewTreeObserver.addOnGlobalLayoutListener(listener)
    // The observer is registered on the view lifecycle, so it fires once per created view and then
    // removes itself.
    viewLifecycleOwner.lifecycle.addObserver(object : DefaultLifecycleObserver {
      override fun onDestroy(owner: LifecycleOwner) {
        owner.lifecycle.removeObserver(this)
        requireActivity().window.decorView.viewTreeObserver.removeOnGlobalLayoutListener(listener)
      }
    })
  }

  override fun showItems(items: List<Any>) {
    // Replaces the whole list and redraws every row, with no diffing or item animations.
    itemsAdapter.setItems(items)
    itemsAdapter.notifyDataSetChanged()
  }

  fun providePresenter(): AlbumPresenter = albumPresenter

  private fun setupRecycler() {
    // Row taps play the track through the presenter, while menu taps open the song menu for the
    // same track.
    itemsAdapter = ListDelegationAdapter(DelegateManager<List<Any>>()
        .add(AlbumHeaderDelegate())
        .add(PlayAllDelegate(albumPresenter::onPlayAllClicked))
        .add(TrackDelegate(
            onClick = { trackItem -> albumPresenter.onTrackClicked(trackItem.track) },
            onMenuClick = { trackItem -> navigateToTrack(trackItem.track) }
        )))

    recyclerView.layoutManager = LinearLayoutManager(recyclerView.context)
    recyclerView.adapter = itemsAdapter
    recyclerView.edgeEffectFactory = EdgeEffectFactory(recyclerView)
    // The returned instance is not stored. Only its construction on recyclerView matters here.
    FastScroller(recyclerView)
  }

  private fun navigateToTrack(track: Track) {
    // Uses childFragmentManager so the menu belongs to this fragment's own fragment stack.
    SongMenuFragment.show(
        track,
        MenuIds.albumSongMenu,
        childFragmentManager
    )
  }

  override fun onCreateView(
      inflater: LayoutInflater,
      container: ViewGroup?,
      savedState: Bundle?): View? = inflater.inflate(LayoutIds.frag_album, container, false)

  override fun onCreate(savedState: Bundle?) {
    // Runs before super.onCreate, so the view model is attached before the superclass does its
    // state restore.
    viewModel.bind(this)
    super.onCreate(savedState)

    setSharedElementEnterTransition(MaterialContainerTransform().apply {
      setPathMotion(MaterialArcMotion())
      // A scrim colour of zero means nothing is dimmed behind the morphing container.
      setScrimColor(0)
      setDuration(500L)
    })

    setEnterTransition(TransitionSet().apply {

      addTransition(Slide(Gravity.BOTTOM).apply {
        addTarget(ViewIds.recycler_view)
      })

      addTransition(Fade().apply {
        // Targets by class, so every CoordinatorLayout in the entering view fades while the list
        // slides up from the bottom.
        addTarget(CoordinatorLayout::class.java)
      })

      setInterpolator(FastOutSlowInInterpolator())

      setDuration(500L)
    })

    // Holds the enter transition until the cover listener starts it, or for at most 500 ms, so a
    // slow image load cannot block the screen.
    postponeEnterTransition(500L, TimeUnit.MILLISECONDS)
  }
}
