/*
 * Runs the real playback stack, with the queue, session store, audio focus and the BASS engine,
 * over three silent WAV tracks of 1, 2 and 3 seconds stored in an in-memory database. Both RxJava
 * schedulers are trampolines and both executors run tasks inline, so most calls finish before they
 * return and the tests can read the latest observer value straight away. Time moves only through
 * advance, which shifts Robolectric's clock and idles the engine's "BASS" looper. Tests that
 * restore a session call saveState, release the player and build a new one with start against the
 * same database.
 */
package com.oblevik.app.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import com.un4seen.bass.BASS;
import com.un4seen.bass.BASS_FX;
import io.reactivex.Scheduler;
import io.reactivex.observers.TestObserver;
import io.reactivex.schedulers.Schedulers;
import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.util.List;
import java.util.Set;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;
import kotlin.time.DurationKt;
import kotlin.time.DurationUnit;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowSystemClock;
import unnamed.TestDatabase;
import unnamed.AppDatabase;
import unnamed.TrackRepository;
import unnamed.BassError;
import unnamed.EqualizerPresetRepository;
import unnamed.PlaybackError;
import unnamed.QueueChanged;
import unnamed.SchedulerSource;
import unnamed.ShuffleChanged;
import unnamed.SongChangedEvent;
import unnamed.SongEvent;
import unnamed.EqualizerSettings;
import unnamed.MediaFolderProvider;
import unnamed.TimestampChanged;
import unnamed.Track;

/** The player as the app joins it, over tracks of silent WAV files of 1 to 3 seconds. */
@RunWith(RobolectricTestRunner.class)
public class PlaybackControllerTest {
  /**
   * Static, so the static writeWav and the tests can reach the music folder that setUp sets for
   * each test.
   */
  static File dir;

  /**
   * Trampoline schedulers run each Rx task on the calling thread, so repository loads and
   * emissions finish inside the call that starts them.
   */
  private final SchedulerSource schedulers = new SchedulerSource() {
    @Override public Scheduler io() { return Schedulers.trampoline(); }
    @Override public Scheduler main() { return Schedulers.trampoline(); }
  };
  /**
   * Runs each task inline on the caller's thread, so player commands take effect before they
   * return.
   */
  private final Executor direct = Runnable::run;
  private AppDatabase db;
  private EqualizerPresetRepository presets;
  private DefaultPlaybackController logic;
  private PlaybackController player;
  /**
   * Loaded from the database in id order, so index i holds the track of (i + 1) seconds.
   */
  private List<Track> tracks;

  @Before
  public void setUp() throws IOException {
    dir = new File(RuntimeEnvironment.getApplication().getCacheDir(), "music");
    dir.mkdirs();
    db = TestDatabase.open();
    db.queries().insertArtist("Band", "band");
    long artist = db.queries().getLastInsertId().executeAsOne();
    // Track id n gets an n-second file and an n × 1000 ms duration, so track 1 lasts 1 s and track
    // 3 lasts 3 s.
    for (int id = 1; id <= 3; id++) {
      writeWav(new File(dir, id + ".wav"), id);
      db.queries().insertAudioFile(id, "/m/" + id, id + ".wav", "Song " + id, 0L,
          unnamed.Duration.fromMillis(id * 1000), null, id, 1, 10L, 20L, 30L);
      db.queries().insertAudioArtist(db.queries().getLastInsertId().executeAsOne(), artist, 1);
    }
    MediaFolderProvider.register(dir);
    // blockingFirst takes the first emission only, after all three inserts are done.
    tracks = new TrackRepository(db, schedulers).getAllTracks().blockingFirst();
    presets = new EqualizerPresetRepository(db, schedulers, RuntimeEnvironment.getApplication());
    player = start();
  }

  /**
   * Builds a new player over the shared database and preset repository, which lets a second call
   * stand for a restarted app that restores what the first player saved. The logic field is set
   * each time so tests can reach the current engine.
   */
  private PlaybackController start() {
    PlayerEvents events = new PlayerEvents();
    BassPlayer engine = new BassPlayer(RuntimeEnvironment.getApplication(), direct, new EqualizerSettings(presets));
    logic = new DefaultPlaybackController(direct, engine, new PlayQueue(),
        new PreferenceSessionStore(RuntimeEnvironment.getApplication(), db),
        new AudioFocusHelper(RuntimeEnvironment.getApplication()), events);
    return new ThreadedPlayer(logic, direct);
  }

  @After
  public void release() {
    player.release();
  }

  /** 8 kHz 16-bit mono silence. */
  private static void writeWav(File file, int seconds) throws IOException {
    // At 8000 samples of 2 bytes each, one second is 16000 bytes, so 3 seconds gives 48000 data
    // bytes.
    int size = seconds * 16000;
    try (RandomAccessFile out = new RandomAccessFile(file, "rw")) {
      // Truncates first, so rewriting an existing file leaves no stale tail bytes.
      out.setLength(0);
      out.writeBytes("RIFF");
      // RandomAccessFile writes ints big-endian, so each header value is byte-reversed to get the
      // little-endian order that WAV needs.
      out.writeInt(Integer.reverseBytes(36 + size));
      out.writeBytes("WAVEfmt ");
      out.writeInt(Integer.reverseBytes(16));
      out.writeInt(Integer.reverseBytes(0x00010001));
      out.writeInt(Integer.reverseBytes(8000));
      out.writeInt(Integer.reverseBytes(16000));
      out.writeInt(Integer.reverseBytes(0x00100002));
      out.writeBytes("data");
      out.writeInt(Integer.reverseBytes(size));
      out.write(new byte[size]);
    }
  }

  /**
   * Turns whole seconds into a Kotlin Duration, in the form the progress events expose as a long.
   */
  private static long seconds(long s) {
    return DurationKt.toDuration(s, DurationUnit.SECONDS);
  }

  /** Moves the clock on and lets the engine's "BASS" thread run what became due. */
  private static void advance(long millis) {
    // Only the "BASS" thread's looper is idled; main-thread work is not run here.
    ShadowSystemClock.advanceBy(millis, TimeUnit.MILLISECONDS);
    for (Looper looper : ShadowLooper.getAllLoopers()) {
      if (looper.getThread().getName().equals("BASS")) {
        shadowOf(looper).idle();
      }
    }
  }

  /**
   * Unlike the service test's helper, it only sleeps between checks and runs no looper, so it is
   * for work done on other threads, such as engine callbacks.
   */
  private static void await(BooleanSupplier condition) throws InterruptedException {
    for (int i = 0; i < 100 && !condition.getAsBoolean(); i++) {
      Thread.sleep(50);
    }
    assertTrue(condition.getAsBoolean());
  }

  /**
   * Returns the most recent emission; it throws if the observer has received nothing yet.
   */
  private static <T> T last(TestObserver<T> observer) {
    return observer.values().get(observer.values().size() - 1);
  }

  @Test
  public void playsPausesSeeksAndReportsThePositionEverySecond() throws Exception {
    TestObserver<StateChanged> states = player.observePlaybackState().test();
    TestObserver<TimestampChanged> progress = player.observeProgress().test();
    player.playItem(tracks, tracks.get(2));
    assertEquals(new SongChangedEvent(tracks.get(2), 2), player.observeTrack().blockingFirst());
    assertEquals(PlaybackController.PlaybackState.Playing, last(states).getState());
    // Two simulated seconds into the 3-second track, the progress stream reports position 2 s.
    advance(2000);
    await(() -> last(progress).getPosition() == seconds(2));
    player.togglePlayPause();
    assertEquals(PlaybackController.PlaybackState.Paused, last(states).getState());
    advance(500);
    // Seeking while paused reports the new position at once, without the clock moving.
    player.seekTo(seconds(1));
    assertEquals(seconds(1), last(progress).getPosition());
    player.togglePlayPause();
    assertTrue(player.isPlaying());
  }

  @Test
  public void theEndOfATrackPlaysTheNextOneRepeatsOneAndStopsAfterTheLast() throws Exception {
    TestObserver<SongChangedEvent> songs = player.observeTrack().test();
    TestObserver<SongEvent> finished = player.observeCompletions().test();
    TestObserver<TimestampChanged> progress = player.observeProgress().test();
    // Queue of tracks 1 and 2; after the 1-second first track ends, index 1 becomes current.
    player.playItem(tracks.subList(0, 2), tracks.get(0));
    advance(1000);
    assertEquals(new SongChangedEvent(tracks.get(1), 1), last(songs));
    player.setRepeatMode(PlaybackController.RepeatMode.One);
    // The 2-second second track ends once and starts over under repeat-one, so completions reach 2
    // while song changes stay at 2: a repeat emits no new song event.
    advance(2000);
    assertEquals(2, finished.values().size());
    assertEquals(2, songs.values().size());
    assertTrue(player.isPlaying());
    player.setRepeatMode(PlaybackController.RepeatMode.Off);
    // With repeat off, the end of the last track stops playback and resets the position to 0,
    // while play() can still start it again.
    advance(2000);
    assertFalse(player.isPlaying());
    assertEquals(0, last(progress).getPosition());
    player.play();
    assertTrue(player.isPlaying());
  }

  @Test
  public void queueEditsAndShuffleFollowTheCurrentTrack() {
    TestObserver<QueueChanged> queue = player.observeQueue().test();
    player.playItem(tracks.subList(0, 1), tracks.get(0));
    // enqueue appends after the end while addNext inserts right after the current track, so the
    // result is tracks 1, 2, 3 in order.
    player.enqueue(tracks.subList(2, 3));
    player.addNext(tracks.subList(1, 2));
    assertEquals(tracks, last(queue).getQueue());
    // Moving the current track from 0 to 2 gives [2, 3, 1], and the current index follows it to 2.
    player.moveItem(0, 2);
    List<Track> moved = List.of(tracks.get(1), tracks.get(2), tracks.get(0));
    assertEquals(new QueueChanged(moved, 2), last(queue));
    player.setShuffle(true);
    assertTrue(player.observeShuffle().blockingFirst().isEnabled());
    // Turning shuffle on puts the current track first in the shuffled queue.
    assertEquals(tracks.get(0), last(queue).getQueue().get(0));
    player.setShuffle(false);
    // Turning shuffle off brings back the ordered queue with the current index still on track 1.
    assertEquals(new QueueChanged(moved, 2), last(queue));
    player.seekToItem(0);
    // Removing the current track makes the next one, track 3, current at index 0.
    player.removeItems(Set.of(tracks.get(1).getId()));
    assertEquals(new SongChangedEvent(tracks.get(2), 0), player.observeTrack().blockingFirst());
    player.removeItem(1);
    assertEquals(new QueueChanged(List.of(tracks.get(2)), 0), last(queue));
  }

  @Test
  public void backwardMovesRemovalsAndShuffleWithNothingSelectedKeepTheQueueRight() {
    TestObserver<QueueChanged> queue = player.observeQueue().test();
    TestObserver<SongChangedEvent> songs = player.observeTrack().test();
    // Toggling shuffle on an empty queue must not fail or leave state behind for playItem.
    player.setShuffle(true);
    player.setShuffle(false);
    player.playItem(tracks, tracks.get(1));
    // Current track 2 sits at index 1; moving index 2 to the front pushes it to index 2.
    player.moveItem(2, 0);
    assertEquals(new QueueChanged(List.of(tracks.get(2), tracks.get(0), tracks.get(1)), 2), last(queue));
    // Moving the current item from index 2 to 1 gives [3, 2, 1] with index 1.
    player.moveItem(2, 1);
    assertEquals(new QueueChanged(List.of(tracks.get(2), tracks.get(1), tracks.get(0)), 1), last(queue));
    int sent = songs.values().size();
    // Removing the current item emits exactly one song change: track 1, which slides into index 1.
    player.removeItem(1);
    assertEquals(sent + 1, songs.values().size());
    assertEquals(new SongChangedEvent(tracks.get(0), 1), last(songs));
    player.setShuffle(true);
    player.seekToItem(1);
    player.removeItem(1);
    player.setShuffle(false);
    // After the selected item is removed under shuffle, turning shuffle off leaves one track and
    // index -1, meaning no item is selected.
    assertEquals(new QueueChanged(List.of(tracks.get(0)), -1), last(queue));
  }

  @Test
  public void aShuffledSessionIsRestoredInItsSavedOrder() {
    // Each track appears twice, so the restore check depends on positions and not only on track
    // ids.
    List<Track> twice = new java.util.ArrayList<>(tracks);
    twice.addAll(tracks);
    player.playItem(twice, tracks.get(0));
    player.setShuffle(true);
    player.seekToItem(3);
    // The expected value holds the shuffled order with index 3 captured before saving, so the
    // restored queue must keep that order.
    QueueChanged saved = new QueueChanged(player.observeQueue().blockingFirst().getQueue(), 3);
    player.saveState();
    player.release();
    player = start();
    player.restore();
    assertEquals(saved, player.observeQueue().blockingFirst());
  }

  @Test
  public void theBandsOfTheCurrentPresetReachTheEqualizerUnlessItIsOff() throws Exception {
    // Preset 1 is saved as current and the equalizer as enabled before playback, so the engine
    // applies them when the stream opens.
    presets.saveCurrentPresetId(1);
    presets.saveEnabled(true);
    player.playItem(tracks, tracks.get(0));
    BASS_FX.BASS_BFX_PEAKEQ band = new BASS_FX.BASS_BFX_PEAKEQ();
    band.lBand = 1;
    // The handle of the peaking-EQ effect the engine set on the stream, read straight from BASS to
    // see what the engine applied.
    int fx = ((BassPlayer) logic.engine).eqHandle;
    // Polls until band 1 reads back gain 5.8 from preset 1, since the settings may arrive after
    // playItem returns.
    await(() -> BASS.BASS_FXGetParameters(fx, band) && band.fGain == 5.8f);
    assertEquals(64f, band.fCenter, 0f);
    presets.saveEnabled(false);
    // Disabling the equalizer sets the band's gain back to 0 rather than removing the effect.
    await(() -> BASS.BASS_FXGetParameters(fx, band) && band.fGain == 0f);
  }

  @Test
  public void aSavedSessionIsRestoredPausedAtItsPosition() {
    player.playItem(tracks, tracks.get(2));
    player.setRepeatMode(PlaybackController.RepeatMode.All);
    // 1.5 s into the 3-second third track; the restored position below reads as one second.
    advance(1500);
    player.saveState();
    player.release();
    player = start();
    player.restore();
    assertEquals(new QueueChanged(tracks, 2), player.observeQueue().blockingFirst());
    assertEquals(new SongChangedEvent(tracks.get(2), 2), player.observeTrack().blockingFirst());
    assertEquals(seconds(1), player.observeProgress().blockingFirst().getPosition());
    assertEquals(PlaybackController.RepeatMode.All, player.observeRepeatMode().blockingFirst().getMode());
    // A restored session is prepared but not playing, so restore alone never starts sound.
    assertEquals(PlaybackController.PlaybackState.Prepared, player.observePlaybackState().blockingFirst().getState());
    assertFalse(player.isPlaying());
  }

  @Test
  public void anUnreadableFileIsReportedAsAPlaybackError() throws IOException {
    // Truncating the file to zero bytes leaves a WAV that BASS cannot open.
    new RandomAccessFile(new File(dir, "2.wav"), "rw").setLength(0);
    player.playItem(tracks, tracks.get(1));
    // The error takes the track title as its message and wraps the engine's BassError, whose code
    // is checked next.
    Throwable error = player.observeErrors().blockingFirst().getError();
    assertEquals("Song 2", error.getMessage());
    assertEquals(41, ((BassError) error.getCause()).getCode());
    assertFalse(player.isPlaying());
  }
}
