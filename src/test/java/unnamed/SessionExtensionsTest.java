/*
 * Tests the music service's playback extensions and formatting helpers under Robolectric, against
 * a PlaybackController built as a dynamic proxy. The proxy serves its three observe methods from
 * one PlayerEvents, so posting an event there drives every extension subscribed to it. It records
 * every other call by name and arguments in calls, and each test compares that log, the service's
 * notifications or a counter with what it expects. Each test builds its extension first and then
 * posts events, sends broadcasts or advances the clock.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;
import android.os.Looper;
import android.support.v4.media.session.MediaSessionCompat;
import com.oblevik.app.service.AudioFocusHelper;
import com.oblevik.app.service.PlaybackController;
import com.oblevik.app.service.PlaybackController.PlaybackState;
import com.oblevik.app.service.PlayerEvents;
import com.oblevik.app.service.StateChanged;
import io.reactivex.Observable;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.TestScheduler;
import io.reactivex.subjects.PublishSubject;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Set;
import java.util.concurrent.TimeUnit;
import kotlin.Unit;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The music service's extensions against a player whose streams are a real PlayerEvents. */
@RunWith(RobolectricTestRunner.class)
public class SessionExtensionsTest {
  /**
   * Gives Robolectric a real Service whose foreground state and notification the first test reads
   * through its shadow; onBind returns null, so nothing can bind to it.
   */
  public static class HostService extends Service {
    @Override public IBinder onBind(Intent intent) { return null; }
  }

  private final Context context = RuntimeEnvironment.getApplication();
  private final PlayerEvents events = new PlayerEvents();
  private final List<String> calls = new ArrayList<>();
  /**
   * observePlaybackState, observeTrack and observeQueue return PlayerEvents' streams. Every other
   * method is logged as its name followed by Arrays.toString of its arguments, with nothing
   * appended when there are none, and returns null; pause(), for example, is logged as "pause".
   */
  private final PlaybackController player = (PlaybackController) Proxy.newProxyInstance(getClass().getClassLoader(),
      new Class<?>[] {PlaybackController.class}, (proxy, method, args) -> {
        switch (method.getName()) {
          case "observePlaybackState": return events.stateChanges();
          case "observeTrack": return events.songChanges();
          case "observeQueue": return events.queueChanges();
          default:
            calls.add(method.getName() + (args == null ? "" : Arrays.toString(args)));
            return null;
        }
      });
  /**
   * A 65-second track titled "Song" on album "Album" with an empty artist list; the notification
   * test expects the "Unknown artist" fallback for that empty list, and 65 000 ms is the "1:05"
   * checked at the end.
   */
  private final Track track = new Track(1, 10, "Song", List.of(), 2, "Album", null, 0, "/a.wav",
      Duration.fromMillis(65_000), null, 0, 0, null);

  @After
  public void tearDown() {
    // The sleep timer test replaces the computation scheduler with a TestScheduler; resetting the
    // plugins here keeps that handler from leaking into later tests.
    RxJavaPlugins.reset();
  }

  @Test
  public void notificationIsForegroundWhilePlayingAndStaysWhenPaused() {
    Service service = Robolectric.setupService(HostService.class);
    MediaSessionCompat session = new MediaSessionCompat(context, "test");
    PlaybackExtension extension = new PlaybackExtension(player, service, session, Observable.never(), new AudioFocusHelper(context));
    NotificationManager manager = context.getSystemService(NotificationManager.class);

    // The song is posted before Playing, so the foreground notification read below already carries
    // its title and, with no artists, the fallback text.
    events.post(new SongChangedEvent(track, 0));
    events.post(new StateChanged(PlaybackState.Playing));
    Notification playing = shadowOf(service).getLastForegroundNotification();
    assertEquals("Song", playing.extras.getString(Notification.EXTRA_TITLE));
    assertEquals("Unknown artist", playing.extras.getString(Notification.EXTRA_TEXT));
    // Index 1 holds the play/pause action, which offers Pause while playing.
    assertEquals("Pause", playing.actions[1].title);

    events.post(new StateChanged(PlaybackState.Paused));
    // Pausing leaves the foreground but keeps the notification posted under NOTIFICATION_ID, now
    // offering Play.
    assertTrue(shadowOf(service).isForegroundStopped());
    assertEquals("Play", shadowOf(manager).getNotification(PlaybackExtension.NOTIFICATION_ID).actions[1].title);

    // Release must cancel the notification, leaving the manager with none.
    extension.release();
    assertEquals(0, shadowOf(manager).size());
  }

  @Test
  public void autoStartRunsOnEachStartOfPlaybackUntilReleased() {
    int[] starts = {0};
    AutoStartExtension extension = new AutoStartExtension(player, () -> {
      starts[0]++;
      return Unit.INSTANCE;
    });
    // Paused then Playing counts as one start of playback. After release the same pair must not
    // reach the callback, so the count stays at 1.
    events.post(new StateChanged(PlaybackState.Paused));
    events.post(new StateChanged(PlaybackState.Playing));
    extension.release();
    events.post(new StateChanged(PlaybackState.Paused));
    events.post(new StateChanged(PlaybackState.Playing));
    assertEquals(1, starts[0]);
  }

  @Test
  public void sleepTimerPausesWhenTheLastSettingRunsOutAndTurnsItselfOff() {
    // Installed before the manager and extension are built, so any timer they start runs on this
    // virtual clock and minutes pass only through advanceTimeBy.
    TestScheduler clock = new TestScheduler();
    RxJavaPlugins.setComputationSchedulerHandler(scheduler -> clock);
    SleepTimerManager timer = new SleepTimerManager();
    new SleepTimerExtension(player, timer);

    // Worked timeline: 15 minutes are set, 10 pass, then 30 minutes replace the first setting. The
    // first setting would have run out at minute 15, yet 29 more minutes bring no pause, and the
    // 30th minute after the second setting brings exactly one.
    timer.setDuration(15);
    clock.advanceTimeBy(10, TimeUnit.MINUTES);
    timer.setDuration(30);
    clock.advanceTimeBy(29, TimeUnit.MINUTES);
    assertEquals(List.of(), calls);
    clock.advanceTimeBy(1, TimeUnit.MINUTES);
    assertEquals(List.of("pause"), calls);
    // After firing, the timer turns itself off: the getter reads 0, and so does the first value
    // observeDuration emits.
    assertEquals(0, timer.getDuration());
    assertEquals(Integer.valueOf(0), timer.observeDuration().blockingFirst());
  }

  @Test
  public void removedFilesLeaveTheQueue() {
    // Takes the place of the change source: the lambda records which change type the extension
    // asks for and returns a subject the test feeds by hand.
    PublishSubject<List<MediaChanges.Change>> removed = PublishSubject.create();
    List<MediaChanges.ChangeType> asked = new ArrayList<>();
    new StorageExtension(type -> {
      asked.add(type);
      return removed;
    }, player);
    removed.onNext(List.of(new MediaChanges.Change(4, MediaChanges.ChangeType.Removed)));
    assertEquals(List.of(MediaChanges.ChangeType.Removed), asked);
    // The removed id 4 must reach removeItems as a set of long ids; building the expected text
    // from Set.of(4L) prints it the same way the logged argument prints.
    assertEquals(List.of("removeItems[" + Set.of(4L) + "]"), calls);
  }

  @Test
  public void headphonesUnpluggedPausesUntilReleased() {
    NoisyAudioGuard guard = new NoisyAudioGuard(context, player);
    // Broadcasts are delivered on the main looper, so it is idled for the receiver to run.
    context.sendBroadcast(new Intent("android.media.AUDIO_BECOMING_NOISY"));
    shadowOf(Looper.getMainLooper()).idle();
    // After release the guard must no longer respond, so the second broadcast adds no second
    // pause.
    guard.release();
    context.sendBroadcast(new Intent("android.media.AUDIO_BECOMING_NOISY"));
    shadowOf(Looper.getMainLooper()).idle();
    assertEquals(List.of("pause"), calls);
  }

  @Test
  public void sessionIsSavedOnQueueAndSongChangesAndOnPause() {
    // Only constructed; the saves it triggers on the proxy are what the test checks.
    new PlayerStateObserver(player, Observable.never());
    events.post(new QueueChanged(List.of(track), 0));
    events.post(new SongChangedEvent(track, 0));
    events.post(new StateChanged(PlaybackState.Playing));
    events.post(new StateChanged(PlaybackState.Paused));
    // The queue change, the song change and the pause each save once, and the switch to Playing
    // does not, giving three saves for four events.
    assertEquals(List.of("saveState", "saveState", "saveState"), calls);
  }

  @Test
  public void durationsAndNamesAreFormattedWithFallbacks() {
    // 65 000 ms formats as 1:05. 3 725 000 ms is 3 725 s, or 1 h 2 min 5 s, so hours appear as
    // 1:02:05. A blank artist name counts as missing and gets the fallback, while a present album
    // name passes through unchanged.
    assertEquals("1:05", TimeFormatter.formatDuration(track.getDuration()));
    assertEquals("1:02:05", TimeFormatter.format(context, Duration.fromMillis(3_725_000)));
    assertEquals("Unknown artist", TimeFormatter.artistName(context, " "));
    assertEquals("Album", TimeFormatter.albumName(context, track.getAlbum()));
  }
}
