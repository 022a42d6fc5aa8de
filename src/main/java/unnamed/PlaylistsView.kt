package unnamed

import com.arellomobile.mvp.MvpView

/**
 * The playlists tab: an action row, the playlists and a summary row. A playlist is deleted only
 * after the user confirms.
 */
interface PlaylistsView : MvpView {
    fun showItems(items: List<Any>)

    fun showConfirmDialog(runnable: Runnable)

    fun onCountChanged(count: Int) {}
}
