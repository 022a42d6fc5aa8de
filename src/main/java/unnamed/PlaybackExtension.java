/*
 * Keeps a media-style notification in step with the playback controller. The constructor creates a
 * low-importance channel, then subscribes to track changes merged with Playing/Paused states and
 * the extra prepared events. A SongChangedEvent replaces the stored track, and each state event
 * calls show(). show() puts the service in the foreground while playing and otherwise posts the
 * notification without it. release() disposes the subscription, removes the notification and
 * abandons audio focus.
 */
package unnamed;

import android.app.Notification;
import android.app.Service;
import android.support.v4.media.session.MediaSessionCompat;
import android.support.v4.media.session.PlaybackStateCompat;

import androidx.core.app.NotificationChannelCompat;
import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;
import androidx.core.app.ServiceCompat;
import androidx.media.app.NotificationCompat.MediaStyle;
import androidx.media.session.MediaButtonReceiver;

import com.oblevik.app.service.AudioFocusManager;
import com.oblevik.app.service.PlaybackController;
import com.oblevik.app.service.StateChanged;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

/**
 * The playback notification. While playing, the service runs in the foreground with it; when
 * paused, or when a restored track is prepared, the notification stays without the foreground.
 */
public final class PlaybackExtension implements SessionExtension {
    public static final String CHANNEL_ID = "playback";
    /**
     * All posts use this one id, so each post replaces the previous notification instead of adding
     * another.
     */
    public static final int NOTIFICATION_ID = 1;

    public final Service service;
    public final MediaSessionCompat session;
    public final AudioFocusManager focus;
    public final NotificationManagerCompat notifications;
    public final Disposable watcher;
    /**
     * Null until the first SongChangedEvent. State events are skipped while it is null, because
     * build reads its title and artist.
     */
    public Track track;

    public PlaybackExtension(PlaybackController controller, Service service, MediaSessionCompat session, Observable<StateChanged> preparedEvents, AudioFocusManager focus) {
        this.service = service;
        this.session = session;
        this.focus = focus;
        this.notifications = NotificationManagerCompat.from(service);
        this.notifications.createNotificationChannel(new NotificationChannelCompat.Builder(CHANNEL_ID, NotificationManagerCompat.IMPORTANCE_LOW)
                .setName(service.getString(StringIds.PLAYBACK_CHANNEL))
                .build());
        // Prepared events bypass the filter, so any state they carry reaches show(). A state that
        // is neither Playing nor Paused posts the notification without touching the foreground.
        Observable<StateChanged> states = controller.observePlaybackState()
                .filter(event -> event.getState() == PlaybackController.PlaybackState.Playing || event.getState() == PlaybackController.PlaybackState.Paused)
                .mergeWith(preparedEvents);
        // A track change alone does not repost; the new title appears at the next state event.
        // Every event that is not a SongChangedEvent is cast to StateChanged.
        this.watcher = Observable.merge(controller.observeTrack(), states).subscribe(event -> {
            if (event instanceof SongChangedEvent) {
                this.track = ((SongChangedEvent) event).getCurrentSong();
            } else if (this.track != null) {
                show(((StateChanged) event).getState());
            }
        });
    }

    public void show(PlaybackController.PlaybackState state) {
        if (state == PlaybackController.PlaybackState.Playing) {
            this.service.startForeground(NOTIFICATION_ID, build(true));
        } else {
            if (state == PlaybackController.PlaybackState.Paused) {
                // DETACH keeps the notification showing after the service leaves the foreground,
                // and the notify below replaces it with the version that has a play button.
                ServiceCompat.stopForeground(this.service, ServiceCompat.STOP_FOREGROUND_DETACH);
            }
            this.notifications.notify(NOTIFICATION_ID, build(false));
        }
    }

    /**
     * playing picks the middle action: pause while playing, play otherwise. All actions send
     * media-button intents and the compact view shows all three. Dismissing the notification sends
     * ACTION_STOP.
     */
    public Notification build(boolean playing) {
        return new NotificationCompat.Builder(this.service, CHANNEL_ID)
                .setSmallIcon(DrawableIds.NOTIFICATION)
                .setContentTitle(this.track.getTitle())
                .setContentText(TimeFormatter.artistName(this.service, this.track.getArtist()))
                .setContentIntent(this.session.getController().getSessionActivity())
                .setDeleteIntent(MediaButtonReceiver.buildMediaButtonPendingIntent(this.service, PlaybackStateCompat.ACTION_STOP))
                .setVisibility(NotificationCompat.VISIBILITY_PUBLIC)
                .addAction(DrawableIds.PREV, this.service.getString(StringIds.ACTION_PREVIOUS),
                        MediaButtonReceiver.buildMediaButtonPendingIntent(this.service, PlaybackStateCompat.ACTION_SKIP_TO_PREVIOUS))
                .addAction(playing ? DrawableIds.PAUSE : DrawableIds.PLAY, this.service.getString(playing ? StringIds.ACTION_PAUSE : StringIds.ACTION_PLAY),
                        MediaButtonReceiver.buildMediaButtonPendingIntent(this.service, PlaybackStateCompat.ACTION_PLAY_PAUSE))
                .addAction(DrawableIds.NEXT, this.service.getString(StringIds.ACTION_NEXT),
                        MediaButtonReceiver.buildMediaButtonPendingIntent(this.service, PlaybackStateCompat.ACTION_SKIP_TO_NEXT))
                .setStyle(new MediaStyle().setMediaSession(this.session.getSessionToken()).setShowActionsInCompactView(0, 1, 2))
                .build();
    }

    @Override
    public void release() {
        this.watcher.dispose();
        // Unlike the DETACH used on pause, REMOVE also takes the notification down, and cancel
        // then clears one that was posted outside the foreground.
        ServiceCompat.stopForeground(this.service, ServiceCompat.STOP_FOREGROUND_REMOVE);
        this.notifications.cancel(NOTIFICATION_ID);
        this.focus.abandonFocus();
    }
}
