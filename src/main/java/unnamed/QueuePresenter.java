/*
 * Keeps the queue screen in step with the playback controller: each queue change and each track
 * change rebuilds the row list, flagging rows whose position is below the current index. Only the
 * first rebuild scrolls the view. Clicks, moves and swipes are passed straight to the controller
 * by position. Both subscriptions share one disposable set, which onDestroy disposes.
 */
package unnamed;

import com.arellomobile.mvp.MvpPresenter;
import com.oblevik.app.service.PlaybackController;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows the queue with the songs before the current one dimmed, scrolls to the current song once,
 * and plays, moves and removes queue items.
 */
public final class QueuePresenter extends MvpPresenter<QueueView> {
    public final PlaybackController playerService;
    public final CompositeDisposable disposables = new CompositeDisposable();
    public boolean scrolled;
    public List<Track> queue;

    public QueuePresenter(PlaybackController playerService) {
        this.playerService = playerService;
        ViewUtils.addTo(playerService.observeQueue()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::showQueue), disposables);
        ViewUtils.addTo(playerService.observeTrack()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(event -> showQueue(new QueueChanged(queue, event.getPosition()))), disposables);
    }

    private void showQueue(QueueChanged event) {
        queue = event.getQueue();
        int index = event.getIndex();
        List<SongPositionHolder> items = new ArrayList<>(queue.size());
        for (int i = 0; i < queue.size(); i++) {
            // With index 2, rows 0 and 1 get the flag true and row 2 onward gets false.
            items.add(new SongPositionHolder(queue.get(i), i, i < index));
        }
        getViewState().showQueue(items);
        // scrolled is never reset, so later queue or track changes update the rows but leave the
        // scroll position alone.
        if (!scrolled) {
            scrolled = true;
            getViewState().scrollTo(index);
        }
    }

    public final void onItemClicked(SongPositionHolder item) {
        playerService.seekToItem(item.getPosition());
    }

    public final void onMove(int from, int to) {
        playerService.moveItem(from, to);
    }

    public final void onItemSwiped(int position) {
        playerService.removeItem(position);
    }

    @Override
    public void onDestroy() {
        disposables.dispose();
        super.onDestroy();
    }
}
