/*
 * Hosts the music player as an Android service and wires it to a set of session extensions.
 * onCreate fills the dependencies through injection, wraps the real player in a ThreadedPlayer
 * driven by the player executor, restores its saved state, and builds eleven extensions that share
 * that player, a stream of prepared-state events and one audio focus helper. onStartCommand
 * handles play-from-URI and media-button intents, and binding hands clients a LocalBinder that
 * exposes the player. onDestroy releases the extensions before saving and releasing the player,
 * and unbinding stops the service when nothing is playing.
 */
package com.oblevik.app.service;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Binder;
import android.os.IBinder;
import android.support.v4.media.session.MediaSessionCompat;
import android.widget.Toast;

import androidx.media.session.MediaButtonReceiver;

import java.util.List;
import java.util.concurrent.Executor;

import unnamed.AppComponent;
import unnamed.MediaStorage;
import kotlin.collections.CollectionsKt;
import kotlin.collections.ArraysKt;
import unnamed.MediaStoreObserver;
import io.reactivex.functions.Consumer;
import kotlin.jvm.internal.DefaultConstructorMarker;
import io.reactivex.Observable;
import androidx.core.app.ServiceCompat;
import kotlin.jvm.functions.Function1;
import unnamed.ImageOptions;
import unnamed.Logger;
import io.reactivex.android.schedulers.AndroidSchedulers;
import unnamed.MediaSessionExtension;
import unnamed.MetadataExtension;
import unnamed.MusicSource;
import unnamed.PlaybackExtension;
import unnamed.PlayerMonitorExtension;
import unnamed.PlayerStateObserver;
import unnamed.NoisyAudioGuard;
import io.reactivex.schedulers.Schedulers;
import unnamed.ServiceReceiverExtension;
import androidx.core.content.ContextCompat;
import unnamed.SessionExtension;
import unnamed.SettingsExtension;
import io.reactivex.Single;
import unnamed.SleepTimerExtension;
import unnamed.SleepTimerManager;
import unnamed.Track;
import unnamed.StorageExtension;
import unnamed.AutoStartExtension;
import kotlin.Unit;

public final class MusicService extends Service {
    /**
     * These dependency fields are assigned nowhere in this class except by the inject call in
     * onCreate, so they must not be read before it.
     */
    public Executor playerExecutor;
    public MediaStoreObserver mediaStoreObserver;
    public PlayerEvents playerEvents;
    public ImageOptions imageOptions;
    /**
     * realPlayer is the underlying controller; everything else in the service talks to
     * musicPlayer, the ThreadedPlayer wrapper around it.
     */
    public DefaultPlaybackController realPlayer;
    public PlaybackController musicPlayer;
    public MediaSessionExtension mediaSessionExtension;
    public SleepTimerManager sleepTimerManager;
    public MusicSource songsRepository;
    public MediaStorage audioStorage;
    /**
     * Built in onCreate and released one by one in onDestroy, in array order.
     */
    public List<? extends SessionExtension> extensions;
    public IBinder binder;
    /**
     * Set true in onBind and onRebind and false in onUnbind.
     */
    public boolean isBound;
    public static final Companion Companion;
    
    public final Executor getPlayerExecutor() {
        return this.playerExecutor;
    }
    
    public final MediaStoreObserver getMediaStoreObserver() {
        return this.mediaStoreObserver;
    }
    
    public final PlayerEvents getPlayerEvents() {
        return this.playerEvents;
    }
    
    public final ImageOptions getImageOptions() {
        return this.imageOptions;
    }
    
    public final DefaultPlaybackController getRealPlayer() {
        return this.realPlayer;
    }
    
    public final SleepTimerManager getSleepTimerManager() {
        return this.sleepTimerManager;
    }
    
    public final MusicSource getSongsRepository() {
        return this.songsRepository;
    }
    
    public final MediaStorage getAudioStorage() {
        return this.audioStorage;
    }
    
    public final MediaSessionCompat getMediaSession() {
        return this.mediaSessionExtension.getSession();
    }
    
    /**
     * Starting through startForegroundService lets the service keep running when no client is
     * bound; a refused start is logged instead of thrown. StartSelfAction calls this for
     * AutoStartExtension.
     */
    public final void startSelf() {
        try {
            ContextCompat.startForegroundService(this, new Intent(this.getApplicationContext(), MusicService.class));
        }
        catch (Exception exception) {
            Logger.INSTANCE.error(exception);
        }
    }
    
    /**
     * An intent without data is ignored. The track lookup runs on the IO scheduler and its result
     * is handled on the main thread, where either playback starts or a toast is shown.
     */
    public final void playFromUri(final Intent intent) {
        final Uri uri = intent.getData();
        if (uri != null) {
            final Function1<Track, Unit> onSuccess = new Function1<Track, Unit>() {
                public final void play(final Track song) {
                    // Plays a queue of one track, starting at that track.
                    MusicService.this.musicPlayer.playItem(CollectionsKt.listOf(song), song);
                }

                @Override
                public Unit invoke(final Track song) {
                    play(song);
                    return Unit.INSTANCE;
                }
            };
            final Single single = getSongsRepository().getTrackByUri(uri).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
            final Function1<Throwable, Unit> onError = new Function1<Throwable, Unit>() {
                public final void showError(final Throwable throwable) {
                    // Shown on the main thread because observeOn moves the error there.
                    Toast.makeText(MusicService.this, "Error during reading file", Toast.LENGTH_SHORT).show();
                    Logger.INSTANCE.error(throwable);
                }

                @Override
                public Unit invoke(final Throwable throwable) {
                    showError(throwable);
                    return Unit.INSTANCE;
                }
            };
            // The wrappers adapt the Kotlin functions to RxJava consumers; the returned
            // subscription is not kept, so the lookup runs to completion even if the service goes
            // away.
            single.subscribe(new PlayFromUriAction(onSuccess), new ReadErrorAction(onError));
        }
    }

    /**
     * Adapts a Kotlin Function1 to RxJava's Consumer so it can serve as the error callback.
     */
    public final class ReadErrorAction implements Consumer {
        public final Function1 function;
        
        ReadErrorAction(Function1 function) {
            this.function = function;
        }
        
        public void accept(Object t) {
            this.function.invoke(t);
        }
    }

    /**
     * Same adapter as ReadErrorAction, used for the success callback.
     */
    public final class PlayFromUriAction implements Consumer {
        public final Function1 function;
        
        PlayFromUriAction(Function1 function) {
            this.function = function;
        }
        
        public void accept(Object t) {
            this.function.invoke(t);
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        isBound = true;
        return binder;
    }
    
    @Override
    public void onCreate() {
        super.onCreate();
        // Injection has to come first, because every getter used below reads a field that inject
        // fills.
        AppComponent.getInstance().inject(this);
        this.getMediaStoreObserver().startObserving();
        this.binder = new LocalBinder();
        final Context appContext = this.getApplicationContext();
        final AudioFocusHelper audioFocusHelper = new AudioFocusHelper(appContext);
        final ThreadedPlayer player = new ThreadedPlayer(this.getRealPlayer(), this.getPlayerExecutor());
        // Restoring before any extension is built means the extensions start from the saved queue
        // and position.
        player.restore();
        this.musicPlayer = player;
        // Only the state changes that report a prepared track
        final Observable preparedEvents = player.observePlaybackState().filter(state -> PreparedStatePredicate.INSTANCE.invoke((StateChanged) state));
        this.mediaSessionExtension = new MediaSessionExtension(this.getApplicationContext(), this.musicPlayer);
        final PlaybackExtension playbackExtension = new PlaybackExtension(this.musicPlayer, this, this.getMediaSession(), preparedEvents, audioFocusHelper);
        final PlayerStateObserver stateObserver = new PlayerStateObserver(this.musicPlayer, preparedEvents);
        // The array has eleven slots; the first four are filled inline and the rest by index
        // below, and this order is also the release order.
        final SessionExtension[] extensions = { this.mediaSessionExtension, playbackExtension, stateObserver, new MetadataExtension(this.musicPlayer), null, null, null, null, null, null, null };
        extensions[4] = new AutoStartExtension(this.musicPlayer, new StartSelfAction(this));
        extensions[5] = new NoisyAudioGuard(this.getApplicationContext(), this.musicPlayer);
        extensions[6] = new SettingsExtension(this.musicPlayer, this.getApplicationContext(), this.getImageOptions());
        extensions[7] = new PlayerMonitorExtension(this, this.getPlayerEvents());
        extensions[8] = new SleepTimerExtension(this.musicPlayer, this.getSleepTimerManager());
        extensions[9] = new ServiceReceiverExtension(this, this.musicPlayer);
        extensions[10] = new StorageExtension(this.getAudioStorage(), this.musicPlayer);
        this.extensions = ArraysKt.toList(extensions);
    }
    
    @Override
    public void onDestroy() {
        // Extensions are released before the player is saved and released, so none of them is
        // still using the player when it shuts down.
        for (final SessionExtension extension : this.extensions) {
            extension.release();
        }
        this.musicPlayer.saveState();
        this.musicPlayer.release();
        this.getMediaStoreObserver().stopObserving();
        // Removes the foreground notification along with the foreground status.
        ServiceCompat.stopForeground(this, ServiceCompat.STOP_FOREGROUND_REMOVE);
    }
    
    @Override
    public void onRebind(Intent intent) {
        this.isBound = true;
    }
    
    @Override
    public int onStartCommand(Intent intent, final int flags, final int startId) {
        super.onStartCommand(intent, flags, startId);
        if (intent != null) {
            final String action = intent.getAction();
            if (action != null) {
                switch (action) {
                    case "com.oblevik.app.service.MusicService.ACTION_PLAY_FROM_URI":
                        playFromUri(intent);
                        break;
                    case "android.intent.action.MEDIA_BUTTON":
                        MediaButtonReceiver.handleIntent(this.getMediaSession(), intent);
                        break;
                }
            }
        }
        return START_STICKY;
    }
    
    @Override
    public boolean onUnbind(Intent intent) {
        this.isBound = false;
        // A playing service keeps running after the last client leaves; an idle one stops itself.
        if (!this.musicPlayer.isPlaying()) {
            this.stopSelf();
        }
        // Returning true makes the system call onRebind when a client binds again.
        return true;
    }
    
    static {
        Companion = new Companion(null);
    }
    
    public static final class Companion
    {
        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        public Companion() {
        }
    }

    /**
     * In-process binder that gives bound clients the wrapped player rather than realPlayer.
     */
    public final class LocalBinder extends Binder
    {
        public final PlaybackController getMusicPlayer() {
            return MusicService.this.musicPlayer;
        }
    }
}
