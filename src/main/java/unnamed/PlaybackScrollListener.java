/*
 * Turns a user's fling on the track scroller into a playback request. onScrolled records the
 * direction of the latest movement, and when scrolling starts settling right after a drag, the
 * presenter plays the neighbouring track in that direction if it exists.
 */
package unnamed;

import androidx.recyclerview.widget.RecyclerView;

public final class PlaybackScrollListener extends RecyclerView.OnScrollListener {
    public boolean scrollingForward;
    public boolean dragged;
    public final PlayerContentBinding mainBinding;
    public final PlayerFragment fragment;


    public PlaybackScrollListener(PlayerContentBinding mainBinding, PlayerFragment fragment) {
        this.mainBinding = mainBinding;
        this.fragment = fragment;
    }


    @Override
    public void onScrollStateChanged(RecyclerView rv, int newState) {
        if (newState == RecyclerView.SCROLL_STATE_SETTLING && this.dragged) {
            // With current item 4 and a forward fling the target is 5; if the adapter holds 5
            // items that index is out of range and nothing plays.
            int target = this.mainBinding.trackScroller.getCurrentItem() + (this.scrollingForward ? 1 : -1);
            if (target >= 0 && target < PlayerFragment.getTrackAdapter(fragment).getItemCount()) {
                this.fragment.getPlayerPresenter().playAt(target);
            }
        }
        // Updated on every state change, so only settling that directly follows dragging counts,
        // and scrolls that start by themselves are ignored.
        this.dragged = newState == RecyclerView.SCROLL_STATE_DRAGGING;
    }

    @Override
    public void onScrolled(RecyclerView rv, int dx, int dy) {
        // A dx of 0 counts as backward.
        this.scrollingForward = dx > 0;
    }

}
