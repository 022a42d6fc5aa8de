/*
 * Subscribes in the constructor to the merged song and state change streams and keeps that
 * subscription until release disposes it.
 */
package unnamed;

import android.app.Service;
import android.appwidget.AppWidgetManager;
import android.content.ComponentName;

import com.oblevik.app.service.PlayerEvents;
import com.oblevik.app.widget.SimpleWidget;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

/**
 * Redraws the home-screen widgets on every song change and playback state change.
 */
public final class PlayerMonitorExtension implements SessionExtension {
    public final Disposable watcher;

    public PlayerMonitorExtension(Service service, PlayerEvents events) {
        this.watcher = Observable.merge(events.songChanges(), events.stateChanges()).subscribe(event -> {
            // Widget ids are looked up on each event, so widgets added or removed later are picked
            // up; with none placed, nothing is redrawn.
            int[] ids = AppWidgetManager.getInstance(service).getAppWidgetIds(new ComponentName(service, SimpleWidget.class));
            if (ids.length > 0) {
                new SimpleWidget().updateWidgets(service, events, ids);
            }
        });
    }

    @Override
    public void release() {
        this.watcher.dispose();
    }
}
