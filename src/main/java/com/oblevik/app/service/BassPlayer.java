/*
 * Plays tracks through the BASS native library and reports progress to one PlayerListener. The
 * constructor initialises BASS at the device output rate, loads the bassflac and bassalac plugins,
 * and subscribes to the equalizer settings so that band changes are applied on the scheduler built
 * from the given executor. load opens a track by media id as a decode stream wrapped in a tempo
 * stream, registers the end sync and attaches the peak equalizer; play and pause then start and
 * stop a once-per-second position ticker. The stream, eqHandle and bands fields are shared by
 * these paths, and release disposes the subscriptions and frees the stream, the plugins and BASS.
 */
package com.oblevik.app.service;

import android.content.ContentUris;
import android.content.Context;
import android.media.AudioManager;
import android.net.Uri;
import android.os.ParcelFileDescriptor;
import android.provider.MediaStore;

import com.un4seen.bass.BASS;
import com.un4seen.bass.BASS_FX;

import dalvik.system.PathClassLoader;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;

import unnamed.BassError;
import kotlin.collections.CollectionsKt;
import kotlin.comparisons.ComparisonsKt;
import io.reactivex.disposables.Disposable;
import unnamed.Duration;
import kotlin.time.DurationKt;
import kotlin.time.DurationUnit;
import unnamed.EqBand;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Lambda;
import unnamed.KotlinResult.Result;
import unnamed.ResultUtils;
import io.reactivex.Scheduler;
import io.reactivex.schedulers.Schedulers;
import unnamed.EqualizerSettings;
import timber.log.Timber;
import unnamed.Track;
import kotlin.Unit;
import io.reactivex.Observable;
import io.reactivex.Flowable;

/**
 * BASS engine player, reactive version.
 */
public final class BassPlayer implements Player
{
    /**
     * Band updates from the equalizer subscription are observed on this scheduler, and the
     * position ticker emits on it.
     */
    public final @NotNull Scheduler scheduler;
    /**
     * Held in a field so that every BASS_ChannelSetSync call in load passes this same callback
     * instance.
     */
    public final @NotNull BASS.SYNCPROC syncProc;
    public final @NotNull Context context;
    /**
     * Equalizer settings subscription; it lives as long as the player and is disposed in release.
     */
    public final @NotNull Disposable subscription;
    //=========================================================================================
    // Playback
    //=========================================================================================
    public int stream;
    // Playback flag
    public volatile boolean playing;
    /**
     * The running position ticker, or null when none runs. startPositionUpdates sets it, and
     * stopPositionUpdates disposes and clears it.
     */
    public @Nullable Disposable positionTimer;
    //=========================================================================================
    // Equalizer
    //=========================================================================================
    public int eqHandle;
    /**
     * The last band list received, starting from the defaults. updateBands compares new lists
     * against it by position, and applyEqualizer replays it onto each new stream, so a track
     * loaded after a change still gets the current gains.
     */
    public List<EqBand> bands = EqualizerSettings.Companion.defaultBands();
    //=========================================================================================
    // Listener
    //=========================================================================================
    // Player listener
    public @Nullable PlayerListener listener;

    /**
     * All engine setup happens here, so it must run before any other call. The equalizer
     * subscription starts at once, so updateBands can run before any track is loaded; eqHandle is
     * then 0 and only the bands list is replaced.
     */
    public BassPlayer(@NotNull Context context,
               @NotNull Executor executor,
               @NotNull EqualizerSettings eqSource)
    {
        this.context = context;
        this.scheduler = Schedulers.from(executor);
        // Configure BASS
        int outputRate = parseSampleRate(
            ((AudioManager)context.getSystemService(Context.AUDIO_SERVICE))
                .getProperty("android.media.property.OUTPUT_SAMPLE_RATE"),
            44100);
        // Set BASS configuration
        BASS.BASS_SetConfig(
            67,
            1);

        // Device -1 selects the default output. The rate comes from the audio service property, or
        // 44100 when that property is missing or not a number.
        if(!BASS.BASS_Init(
            -1,
            outputRate,
            0)) {
            // This error is thrown only when its code is neither BASS_OK nor BASS_ERROR_ALREADY,
            // so an engine that is already initialised is reused rather than treated as a failure.
            BassError err = new BassError(0, 1, null);
            if(err.getCode() != BASS.BASS_OK && err.getCode() != BASS.BASS_ERROR_ALREADY)
                throw err;
        }
        BASS.BASS_Start();
        // Load plugins
        PathClassLoader pathLoader = context.getClassLoader() instanceof PathClassLoader ? (PathClassLoader)context.getClassLoader() : null;
        // Each name serves twice: System.loadLibrary loads it, and the class loader resolves its
        // file path for BASS_PluginLoad.
        String[] plugins = {
            "bassflac",
            "bassalac"
        };
        // Plugin loading never throws out of the constructor. Each attempt becomes a Result, and
        // failures are only logged, so the player is still built when a plugin fails to load.
        List<Result<Unit>> resultList = new ArrayList<>(plugins.length);
        for(String lib : plugins) {
            resultList.add(
                Result.box(
                    loadPlugin(pathLoader, lib)));
        }
        List<Result<Unit>> errors = new ArrayList<>();
        for(Result<Unit> result : resultList) {
            if(Result.isFailure(result.unbox()))
                errors.add(result);
        }
        for(Result<Unit> error : errors) {
            Throwable t = Result.exceptionOrNull(
                error.unbox());
            Timber.Forest.e(t);
        }
        // Apply selected bands
        Observable<Boolean> equalizerOn =
            eqSource.enabledChanges();
        Observable<List<EqBand>> bandsList =
            eqSource.bandsChanges();
        // The pipeline works in steps. combineLatest pairs the latest enabled flag with the latest
        // band list. BandSelector swaps in the defaults when the equalizer is off, and BandSorter
        // orders the bands by index. distinctUntilChanged drops a list equal to the previous one,
        // and BandsUpdater applies the result. An error is logged through ErrorReporter and ends
        // the subscription.
        Function2 selector = BassPlayer.BandSelector.instance;
        Function1 sorter = BassPlayer.BandSorter.instance;
        Function1 updater = new BandsUpdater(this);
        Function1 errorReporter = new ErrorReporter(
            Timber.Forest);

        // combineLatest emits nothing until both sources have emitted at least once.
        subscription = Observable.combineLatest(
            equalizerOn,
            bandsList,
                (isOn, list) -> selector.invoke(isOn, list))
            .map(
                list -> sorter.invoke(list))
            .distinctUntilChanged()
            .observeOn(scheduler)
            .subscribe(
                list -> updater.invoke(list),
                error -> errorReporter.invoke(error));

        // The listener is read when the callback runs, so a listener set after load still gets the
        // end-of-track sync registered in load. A stream that is still current after the listener
        // ran has stopped at its end, so the player is paused.
        syncProc = (handle, channel, data, user) ->
        {
            PlayerListener l = getListener();
            if(l != null) l.onCompletion();
            // pause also stops the ticker and sends onPlayingChanged(false) to the listener.
            if(channel == stream) pause();
        };
    }

    /**
     * When the equalizer is off, the effect stays attached, but the default bands are applied in
     * place of the user's bands.
     */
    public static final class BandSelector extends Lambda<List<EqBand>> implements Function2<Boolean, List<EqBand>, List<EqBand>> {
        public static final BandSelector instance = new BandSelector();

        public BandSelector()
        { super(2); }

        @Override
        public final List<EqBand> invoke(
            final Boolean isEqualizerOn,
            final List<EqBand> bands)
        {
            return !isEqualizerOn ? EqualizerSettings.Companion.defaultBands() : bands;
        }
    }

    /**
     * The list is sorted before distinctUntilChanged, so the same bands arriving in a different
     * order compare equal and cause no update.
     */
    public static final class BandSorter extends Lambda<List<EqBand>> implements Function1<List<EqBand>, List<EqBand>> {
        public static final BandSorter instance = new BandSorter();

        public BandSorter()
        { super(1); }

        @Override
        public final List<EqBand> invoke(final List<EqBand> bands)
        {
            return CollectionsKt.sortedWith(bands,
                new BassPlayer.BandSorter.BandComparator<>());
        }

        // Orders bands by their band index
        public static final class BandComparator<T> implements Comparator<EqBand> {
            @Override
            public final int compare(EqBand a, EqBand b)
            {
                // Compares by getBand(), so band indices 3, 1, 2 come out as 1, 2, 3; sortedWith
                // is stable, so equal indices keep their input order.
                return ComparisonsKt.compareValues(a.getBand(), b.getBand());
            }
        }
    }

    /**
     * A function object bound to a BassPlayer. invoke forwards the list to updateBands through
     * applyBands.
     */
    public static final class BandsUpdater extends FunctionReferenceImpl implements Function1 {
        public BandsUpdater(Object receiver)
        { super(1, receiver, BassPlayer.class, "updateBands",
            "updateBands(Ljava/util/List;)V", 0); }

        @Override
        public final Unit invoke(Object p1)
        { applyBands((BassPlayer)receiver, (List<EqBand>)p1);
            return Unit.INSTANCE; }
    }

    /**
     * A function object bound to Timber.Forest. Each error it receives is logged with e().
     */
    public static final class ErrorReporter extends FunctionReferenceImpl implements Function1 {
        public ErrorReporter(Object receiver)
        { super(1, receiver, Timber.Forest.class, "e",
            "e(Ljava/lang/Throwable;)V", 0); }

        @Override
        public final Unit invoke(Object p1)
        { ((Timber.Forest)receiver).e((Throwable)p1);
            return Unit.INSTANCE; }
    }

    public static final void applyBands(BassPlayer player, List<EqBand> list)
    { player.updateBands(list); }

    /**
     * Writes only the gains that changed, and matches bands by list position, not by band index:
     * the i-th new band is checked against the i-th old one. For example, old gains [0, 0, 0] and
     * new gains [0, 3, 0] queue only the second band. Center and bandwidth are left as
     * applyEqualizer set them.
     */
    public final void updateBands(List<EqBand> newBands)
    {
        int i = 0;
        List<EqBand> updates = new ArrayList<>();
        for(EqBand band : newBands) {
            EqBand oldBand = bands.get(i++);
            if(oldBand.getGain() != band.getGain())
                updates.add(band);
        }

        // The list is replaced even when no stream is loaded, so the next applyEqualizer uses the
        // newest gains.
        bands = newBands;

        // A handle of 0 means there is no equalizer: either no track has been loaded or
        // BASS_ChannelSetFX failed.
        if(eqHandle == 0) return;

        // Apply EQ updates
        BASS_FX.BASS_BFX_PEAKEQ eq =
            new BASS_FX.BASS_BFX_PEAKEQ();

        for(EqBand band : updates) {
            eq.lBand = band.getBand();
            // The current parameters are read first, so the band's channel, center and bandwidth
            // are kept and only fGain changes.
            BASS.BASS_FXGetParameters(eqHandle, eq);
            eq.fGain = band.getGain();
            BASS.BASS_FXSetParameters(eqHandle, eq);
        }
    }

    /**
     * Reports the position at once and then every second. startWith(0L) and the interval's first
     * tick (delay 0) both read the current position, and distinctUntilChanged drops the repeat, as
     * it does for any tick where the whole-second value has not changed. onBackpressureDrop
     * discards ticks the subscriber can't keep up with. play calls stopPositionUpdates first, so
     * the field holds the only live ticker.
     */
    public final void startPositionUpdates()
    {
        Function1 mapper = new DurationMapper();
        Flowable ticks =
            Flowable.interval(
                    0L,
                    1L,
                    TimeUnit.SECONDS,
                    scheduler)
                .startWith(0L)
                .onBackpressureDrop()
                .map(
                    tick -> mapper.invoke(tick))
                .distinctUntilChanged();

        Function1 reporter = new PositionReporter();
        positionTimer = ticks
            .subscribe(
                duration -> reporter.invoke(duration));
    }

    private final class DurationMapper extends Lambda<Duration>
        implements Function1<Long, Duration> {

        DurationMapper()
        { super(1); }

        @Override
        public final Duration invoke(Long tick) {
            // The tick value is ignored; each tick reads the engine position, which getPosition
            // truncates to whole seconds.
            return Duration.box(getPosition());
        }
    }

    private final class PositionReporter extends Lambda implements Function1 {

        PositionReporter()
        { super(1); }

        final void report(Duration duration) {
            // The listener is looked up on each tick, so a listener that changes is used from the
            // next tick on.
            PlayerListener l = getListener();
            if(l != null)
                l.onPositionChanged(
                    duration.unbox());
        }

        @Override
        public Object invoke(Object o)
        { report((Duration)o); return Unit.INSTANCE; }
    }

    /**
     * Calling it twice does no harm: the second call finds null and only clears the field again.
     */
    public final void stopPositionUpdates()
    {
        if(positionTimer != null) {
            positionTimer.dispose();
        }
        positionTimer = null;
    }

    /**
     * Returns base for null or non-numeric input: "48000" gives 48000, while "abc" or null gives
     * base.
     */
    public final int parseSampleRate(@Nullable String s, int base)
    {
        if(s == null) return base;
        try {
            return Integer.parseInt(s);
        } catch(Exception ignored) {
            return base;
        }
    }

    /**
     * Returns a boxed Result. It is a success when BASS_PluginLoad gives a non-zero handle and a
     * failure wrapping a BassError when it gives 0. Any throwable raised on the way becomes a
     * failure too, such as an UnsatisfiedLinkError from loadLibrary or an exception from a null
     * loader.
     */
    public final Object /*Result<Unit>*/ loadPlugin(PathClassLoader loader, String lib)
    {
        Object result;
        try {
            // The native library is loaded into the process before BASS loads the same file by the
            // absolute path that findLibrary returns.
            System.loadLibrary(lib);
            int pluginHandle = BASS.BASS_PluginLoad(
                loader.findLibrary(lib),
                0);
            if(pluginHandle == 0) {
                IllegalStateException ex = new IllegalStateException(
                    "Can't load " + lib + " plugin", new BassError(0, 1, null));
                result = Result.of(ResultUtils.failure(ex));
            } else {
                result = Result.of(Unit.INSTANCE);
            }
        } catch(Throwable e) {
            result = Result.of(
                ResultUtils.failure(e));
        }
        return result;
    }

    @Override
    public void release()
    {
        // The ticker and the equalizer subscription are disposed before native resources are
        // freed, so no new ticks or band updates start on a freed stream.
        stopPositionUpdates();
        subscription.dispose();

        BASS.BASS_StreamFree(stream);
        // Free loaded plugins
        BASS.BASS_PluginFree(0);
        // This shuts down the whole engine; playing again needs a new BassPlayer, which runs
        // BASS_Init again.
        BASS.BASS_Free();
    }

    @Override
    public boolean isPlaying() { return playing; }

    @Override
    public void setListener(final PlayerListener listener)
    {
        this.listener = listener;
    }

    public @Nullable PlayerListener getListener()
    {
        return listener;
    }

    /**
     * Only whole seconds are returned because the long cast drops the fraction, so 12.7 s reports
     * 12 s. A negative result, which BASS returns on error, falls back to Duration.Companion.zero().
     */
    @Override
    public long getPosition()
    {
        long pos = BASS.BASS_ChannelGetPosition(
            stream, BASS.BASS_POS_BYTE);
        Long seconds = (long)BASS.BASS_ChannelBytes2Seconds(
            stream, pos);
        if(seconds < 0L) seconds = null;
        return seconds != null ?
            DurationKt.toDuration(seconds, DurationUnit.SECONDS) : Duration.Companion.zero();
    }

    /**
     * Converts the Duration to seconds and then to a byte offset for this stream. The listener
     * hears the new position only when BASS accepts the seek; a rejected seek sends nothing.
     */
    @Override
    public void seekTo(long position, boolean accurate)
    {
        double seconds = Duration.inSeconds(position);
        long bytes = BASS.BASS_ChannelSeconds2Bytes(stream, seconds);
        if(BASS.BASS_ChannelSetPosition(stream, bytes, BASS.BASS_POS_BYTE)) {
            PlayerListener l = getListener();
            if(l != null)
                l.onPositionChanged(getPosition());
        }
    }

    @Override
    public void pause()
    {
        // Does nothing unless the player is playing, so repeated calls send a single
        // onPlayingChanged(false).
        if(!isPlaying()) return;

        // The ticker is stopped before the channel pauses, so no further ticks are scheduled once
        // playback stops.
        stopPositionUpdates();
        BASS.BASS_ChannelPause(stream);
            playing = false;
        PlayerListener l = getListener();
        if(l != null) l.onPlayingChanged(false);
    }

    @Override
    public void play()
    {
        // Does nothing when the player is already playing, so the ticker isn't restarted
        // needlessly.
        if(isPlaying()) return;

        stopPositionUpdates(); startPositionUpdates();
        // restart=false resumes a paused channel from where it stopped. playing takes BASS's
        // return value, so the listener is told false when the channel can't be played.
        playing = BASS.BASS_ChannelPlay(stream, false);
        PlayerListener l = getListener();
        if(l != null) l.onPlayingChanged(isPlaying());
    }

    /**
     * Replaces the current stream. The old stream is freed first, the ticker is stopped and
     * playing is cleared without any callback. When the file can't be opened as a stream, the
     * listener gets an IOException carrying the track title and no new stream is created.
     */
    @Override
    public void load(Track track)
    {
        try {
            if(stream != 0)
            {
                BASS.BASS_StreamFree(stream);
            }

            stopPositionUpdates();
            // Cleared directly rather than through pause, so no onPlayingChanged is sent here; in
            // loadAndPlay, the play call that follows reports the new state.
            playing = false;

            Uri songUri = ContentUris.withAppendedId(
                MediaStore.Audio.Media.EXTERNAL_CONTENT_URI,
                track.getMediaId());

            // The file is opened through MediaStore by media id, as a decode-only stream that
            // feeds the tempo stream below. BASS keeps its own duplicate of the descriptor.
            ParcelFileDescriptor descriptor = context
                    .getContentResolver()
                    .openFileDescriptor(songUri, "r");
            int file = BASS.BASS_StreamCreateFile(
                descriptor,
                0L,
                0L,
                BASS.BASS_STREAM_DECODE);
            if(descriptor != null) descriptor.close();

            if(file == 0) {
                PlayerListener l = getListener();
                if(l != null) {
                     l.onError(
                         new IOException(
                             track.getTitle(),
                             new BassError(0, 1, null)));
                }
                return;
            }

            // BASS_FX_FREESOURCE ties the decode stream to the tempo stream, so freeing stream
            // later, in load or release, frees both.
            stream = BASS_FX.BASS_FX_TempoCreate(file, BASS_FX.BASS_FX_FREESOURCE);
            // BASS_SYNC_END makes BASS call syncProc when playback reaches the end of the tempo
            // stream.
            BASS.BASS_ChannelSetSync(stream,
                BASS.BASS_SYNC_END,
                0L,
                syncProc,
                0);

            // Effects belong to the stream they were set on, so each new stream gets a fresh
            // equalizer built from the current bands.
            applyEqualizer();
        } catch(Throwable t) {
            // load declares no checked exceptions, so sneakyThrow lets them escape as they are;
            // the listener's onError is not called on this path.
            throw sneakyThrow(t);
        }
    }

    // Rethrows checked exceptions (e.g. from openFileDescriptor) unchanged
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T
    {
        throw (T)thrown;
    }

    @Override
    public void loadAndPlay(Track track)
    {
        load(track);
        play();
    }

    /**
     * Attaches BASS_FX's peak equalizer to the current stream and writes every entry of bands with
     * its center and gain. The handle is kept in eqHandle for updateBands; when attaching fails it
     * is 0, and later band changes only update the list.
     */
    public final void applyEqualizer()
    {
        eqHandle = BASS.BASS_ChannelSetFX(stream,
            BASS_FX.BASS_FX_BFX_PEAKEQ, 0);

        if(eqHandle == 0) return;

        BASS_FX.BASS_BFX_PEAKEQ eq =
            new BASS_FX.BASS_BFX_PEAKEQ();

        // Every band is applied to all channels of the stream.
        eq.lChannel  = BASS_FX.BASS_BFX_CHANALL;
        // Every band is given this same bandwidth.
        eq.fBandwidth = 0.8333333F;

        for(EqBand band : bands) {
            eq.lBand   = band.getBand();
            eq.fCenter = band.getCenter();
            eq.fGain   = band.getGain();
            // lBand selects which band this call sets. The struct is reused across bands, so each
            // one gets the channel and bandwidth set above.
            BASS.BASS_FXSetParameters(eqHandle, eq);
        }
    }
}
