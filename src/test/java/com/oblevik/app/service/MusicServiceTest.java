/*
 * Drives the music service much as the app starts and binds it, and checks what it shows outside
 * the app: the foreground notification and a home-screen widget. setUp writes a three-second
 * silent WAV, registers its folder with MediaFolderProvider, creates the widget, then creates,
 * starts and binds the service and takes the player from its binder. Each test plays that one
 * track and polls with await, which idles the main looper so posted UI updates run. The
 * sleep-timer test swaps RxJava's computation scheduler for a virtual clock; tearDown resets the
 * plugins so that swap does not reach later tests.
 */
package com.oblevik.app.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.appwidget.AppWidgetManager;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import com.oblevik.app.widget.SimpleWidget;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.TestScheduler;
import java.io.File;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.file.Files;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import unnamed.DrawableIds;
import unnamed.Duration;
import unnamed.LayoutIds;
import unnamed.MediaFolderProvider;
import unnamed.Track;
import unnamed.ViewIds;

/** The music service as the app starts and binds it, playing a silent WAV served as MediaStore row 1. */
@RunWith(RobolectricTestRunner.class)
public class MusicServiceTest {
  private final Application app = RuntimeEnvironment.getApplication();
  private ServiceController<MusicService> controller;
  private MusicService service;
  private PlaybackController player;
  private int widget;
  /**
   * Path "/m/1.wav" and 3000 ms match the file setUp writes, which holds 48000 data bytes at 16000
   * bytes per second.
   */
  private final Track song = new Track(1, 1, "Night Drive", List.of(), 0, "Album", null, 0, "/m/1.wav",
      Duration.fromMillis(3000), null, 0, 0, null);

  @Before
  public void setUp() throws IOException {
    File dir = new File(app.getCacheDir(), "music");
    dir.mkdirs();
    // The buffer is 44 header bytes plus 48000 zero sample bytes, and little-endian order makes
    // every putInt below write its int the way the RIFF/WAVE format needs.
    ByteBuffer wav = ByteBuffer.allocate(44 + 48000).order(ByteOrder.LITTLE_ENDIAN);
    // The RIFF size field is the file length minus 8, so 36 + 48000 covers the rest of the header
    // and the data; the last int is the data chunk length.
    wav.put("RIFF".getBytes()).putInt(36 + 48000).put("WAVEfmt ".getBytes()).putInt(16).putInt(0x00010001)
        .putInt(8000).putInt(16000).putInt(0x00100002).put("data".getBytes()).putInt(48000);
    Files.write(new File(dir, "1.wav").toPath(), wav.array());
    // The service can only open the track once this folder is registered.
    MediaFolderProvider.register(dir);
    // The widget must exist before the service starts, so the service's updates have a widget to
    // reach.
    widget = shadowOf(AppWidgetManager.getInstance(app)).createWidget(SimpleWidget.class, LayoutIds.SIMPLE_WIDGET);
    // startCommand(0, 1) starts the service with no flags and start id 1, and bind() then lets the
    // test reach the LocalBinder.
    controller = Robolectric.buildService(MusicService.class).create().startCommand(0, 1).bind();
    service = controller.get();
    player = ((MusicService.LocalBinder) service.binder).getMusicPlayer();
  }

  @After
  public void tearDown() {
    controller.unbind().destroy();
    RxJavaPlugins.reset();
  }

  /**
   * Polls up to 100 times at 50 ms, about five seconds, idling the main looper each round so
   * posted main-thread work runs, then fails if the condition still does not hold.
   */
  private static void await(BooleanSupplier condition) throws InterruptedException {
    for (int i = 0; i < 100 && !condition.getAsBoolean(); i++) {
      Thread.sleep(50);
      shadowOf(Looper.getMainLooper()).idle();
    }
    assertTrue(condition.getAsBoolean());
  }

  /**
   * True only when the widget's title text equals the given title and its play/pause image was
   * built from the given drawable resource.
   */
  private boolean widgetShows(String title, int icon) {
    View view = shadowOf(AppWidgetManager.getInstance(app)).getViewFor(widget);
    Drawable drawable = ((ImageView) view.findViewById(ViewIds.PLAY_PAUSE_BUTTON)).getDrawable();
    return title.equals(((TextView) view.findViewById(ViewIds.TITLE_TEXT)).getText().toString())
        && drawable != null && shadowOf(drawable).getCreatedFromResId() == icon;
  }

  @Test
  public void playingAQueueShowsTheSongInTheForegroundNotificationAndTheWidget() throws Exception {
    player.playItem(List.of(song), song);
    // The notification is posted asynchronously, so the test waits for it before reading the title
    // extra.
    await(() -> shadowOf(service).getLastForegroundNotification() != null);
    Notification notification = shadowOf(service).getLastForegroundNotification();
    assertEquals("Night Drive", notification.extras.getString(Notification.EXTRA_TITLE));
    // While playing, the widget shows the pause icon.
    await(() -> widgetShows("Night Drive", DrawableIds.PAUSE));
  }

  @Test
  public void theSleepTimerPausesPlaybackWhenItRunsOut() throws Exception {
    TestScheduler clock = new TestScheduler();
    // The handler must be installed before setDuration schedules its countdown, so the countdown
    // runs on the virtual clock and advanceTimeBy can expire it at once.
    RxJavaPlugins.setComputationSchedulerHandler(scheduler -> clock);
    player.playItem(List.of(song), song);
    await(() -> widgetShows("Night Drive", DrawableIds.PAUSE));
    service.getSleepTimerManager().setDuration(15);
    clock.advanceTimeBy(15, TimeUnit.MINUTES);
    await(() -> !player.isPlaying());
    // Once the timer fires, the duration reads back as 0, and the widget goes back to the play
    // icon.
    assertEquals(0, service.getSleepTimerManager().getDuration());
    await(() -> widgetShows("Night Drive", DrawableIds.PLAY));
  }
}
