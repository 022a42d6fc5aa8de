package unnamed;

import com.oblevik.app.service.PlaybackController;

import java.util.concurrent.TimeUnit;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

/**
 * Pauses playback when the sleep timer runs out, then turns the timer off. Each new setting
 * restarts the count; 0 cancels it.
 */
public final class SleepTimerExtension implements SessionExtension {
    public final Disposable watcher;

    public SleepTimerExtension(PlaybackController controller, SleepTimerManager timer) {
        this.watcher = timer.observeDuration()
                .switchMap(minutes -> minutes > 0 ? Observable.timer(minutes, TimeUnit.MINUTES) : Observable.<Long>empty())
                .subscribe(tick -> {
                    controller.pause();
                    timer.setDuration(0);
                });
    }

    @Override
    public void release() {
        this.watcher.dispose();
    }
}
