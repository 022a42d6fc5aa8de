/*
 * Exercises the player screen and the screens it opens over three one-second songs, all by the
 * same band. start plays Alpha from the library, and later steps use the player's buttons, the
 * queue screen, the sleep timer, the equalizer presets and the song menu. One test tears down the
 * activity and the service, builds a new service, and checks that the edited queue comes back and
 * that library playback works against it. Another sends ACTION_VIEW intents for a file path and a
 * media store id.
 */
package com.oblevik.app;

import static com.oblevik.app.AppHarness.find;
import static com.oblevik.app.AppHarness.settle;
import static com.oblevik.app.AppHarness.tap;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.ContentUris;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.widget.ListView;
import com.oblevik.app.main.MainActivity;
import com.oblevik.app.service.MusicService;
import com.oblevik.app.service.PlaybackController;
import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;
import unnamed.AppComponent;
import unnamed.PlayerFragment;
import unnamed.EditTagsFragment;
import unnamed.EqualizerFragment;
import unnamed.PreferenceUtils;
import unnamed.SelectPresetFragment;
import unnamed.FragmentEditTagsBinding;
import unnamed.QueueFragment;
import unnamed.SleepTimerFragment;
import unnamed.SongMenuFragment;
import unnamed.SongPositionHolder;
import unnamed.Track;

/** The player and its screens as the app joins itself, over three one-second songs. */
@RunWith(RobolectricTestRunner.class)
public class PlayerJobsTest {
  @Rule public TemporaryFolder folder = new TemporaryFolder();
  /**
   * Set by start; screen and every later step read the activity and service through it.
   */
  private AppHarness app;

  private AppHarness start() throws Exception {
    for (String title : new String[] {"Alpha", "Beta", "Gamma"}) {
      AppHarness.wav(folder.getRoot(), title + ".wav", title, "Band", "Album", "Rock");
    }
    app = new AppHarness(folder.getRoot());
    settle(() -> find(app.root(), "Alpha") != null);
    tap(find(app.root(), "Alpha"));
    // start returns only when the player reports playing and the player fragment's title shows
    // Alpha.
    settle(() -> app.service.getRealPlayer().isPlaying() && screen(PlayerFragment.class) != null
        && "Alpha".contentEquals(screen(PlayerFragment.class).getMainBinding().titleText.getText()));
    return app;
  }

  /** The shown fragment of that class anywhere in the activity, or null. */
  private <T> T screen(Class<T> type) {
    // Looks up the fragment through the current activity's FragmentManager, so after
    // app.controller is replaced it searches the new activity.
    return AppHarness.screen(app.controller.get().getSupportFragmentManager(), type);
  }

  private static List<String> titles(List<Track> tracks) {
    List<String> titles = new ArrayList<>();
    for (Track track : tracks) {
      // Reduces tracks to their titles so queues can be compared with plain string lists.
      titles.add(track.title);
    }
    return titles;
  }

  @Test
  public void playerButtonsQueueScreenAndResumeInANewService() throws Exception {
    start();
    PlayerFragment player = screen(PlayerFragment.class);
    PlaybackController service = app.service.musicPlayer;
    tap(player.getMainBinding().nextButton);
    settle(() -> "Beta".contentEquals(player.getMainBinding().titleText.getText()));
    tap(player.getMainBinding().previousButton);
    settle(() -> "Alpha".contentEquals(player.getMainBinding().titleText.getText()));
    tap(player.getMainBinding().playButton);
    // The same play button pauses and then resumes, judged by the controller's isPlaying.
    settle(() -> !service.isPlaying());
    tap(player.getMainBinding().playButton);
    settle(() -> service.isPlaying());

    // endSeekButton is the control that brings up the queue screen here.
    tap(player.getMainBinding().endSeekButton);
    settle(() -> screen(QueueFragment.class) != null);
    QueueFragment queue = screen(QueueFragment.class);
    settle(() -> find(queue.requireView(), "Gamma") != null);
    // Queue Alpha, Beta, Gamma: swiping index 2 removes Gamma, then moving 0 to 1 gives Beta,
    // Alpha.
    queue.getQueuePresenter().onItemSwiped(2);
    queue.getQueuePresenter().onMove(0, 1);
    settle(() -> {
      List<Track> shown = new ArrayList<>();
      for (SongPositionHolder item : queue.queueAdapter.getItems()) {
        shown.add(item.getSong());
      }
      return titles(shown).equals(Arrays.asList("Beta", "Alpha"));
    });

    // The activity is paused, stopped and destroyed before the service, and the old player's
    // subscription must end up disposed.
    app.controller.pause().stop().destroy();
    app.service.onDestroy();
    settle(() -> app.service.getRealPlayer().subscription.isDisposed());
    MusicService next = Robolectric.buildService(MusicService.class).create().get();
    // A freshly created service must restore the edited queue, Beta then Alpha.
    settle(() -> titles(next.musicPlayer.observeQueue().blockingFirst().getQueue())
        .equals(Arrays.asList("Beta", "Alpha")));
    shadowOf(RuntimeEnvironment.getApplication()).setComponentNameAndServiceForBindService(
        new ComponentName(RuntimeEnvironment.getApplication(), MusicService.class), next.onBind(new Intent()));
    app.controller = Robolectric.buildActivity(MainActivity.class).setup();
    settle(() -> find(app.root(), "Gamma") != null);
    tap(find(app.root(), "Gamma"));
    // Gamma is not in the restored queue. Tapping it must play on the new service with no error
    // recorded, and the player must show Gamma.
    settle(() -> next.musicPlayer.isPlaying() && AppComponent.getInstance().playerEvents().errorSubject.getValue() == null
        && screen(PlayerFragment.class) != null && "Gamma".contentEquals(screen(PlayerFragment.class).getMainBinding().titleText.getText()));
  }

  /** Opens uri in MainActivity as another app would, and runs the service on the intent it starts. */
  private void view(Uri uri) {
    app.controller.newIntent(new Intent(Intent.ACTION_VIEW, uri));
    Intent started = null;
    // Drains every started-service intent and keeps only the last one, which is then passed to
    // onStartCommand.
    for (Intent i; (i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()) != null; ) {
      started = i;
    }
    // Runs the started command on the existing service with flags 0 and start id 2.
    app.service.onStartCommand(started, 0, 2);
  }

  @Test
  public void viewIntentPlaysALibrarySongAsAOneSongQueueAndToastsForOtherFiles() throws Exception {
    start();
    // Index 1 of Alpha, Beta, Gamma is Beta, whose media id builds the content URI below.
    Track beta = app.service.musicPlayer.observeQueue().blockingFirst().getQueue().get(1);
    for (String title : new String[] {"Gamma", "Beta"}) {
      // Gamma is opened by file URI and Beta by media store URI. Each must leave a queue of just
      // that song, playing and shown in the player.
      view(title.equals("Gamma") ? Uri.fromFile(new File(folder.getRoot(), "Gamma.wav"))
          : ContentUris.withAppendedId(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, beta.getMediaId()));
      settle(() -> app.service.musicPlayer.isPlaying()
          && titles(app.service.musicPlayer.observeQueue().blockingFirst().getQueue()).equals(Arrays.asList(title))
          && title.contentEquals(screen(PlayerFragment.class).getMainBinding().titleText.getText()));
    }
    // Delta is written into a separate new folder, not the library folder, and opening it must
    // show the reading error toast.
    view(Uri.fromFile(AppHarness.wav(folder.newFolder(), "Delta.wav", "Delta")));
    settle(() -> ShadowToast.showedToast("Error during reading file"));
  }

  @Test
  public void sleepTimerEqualizerPresetAndEditTagsFromTheSongMenu() throws Exception {
    start();
    tap(screen(PlayerFragment.class).getMainBinding().sleepTimerButton);
    settle(() -> screen(SleepTimerFragment.class) != null
        && find(screen(SleepTimerFragment.class).requireView(), "15 minutes") != null);
    ListView choices = screen(SleepTimerFragment.class).listView;
    // Clicks the 15 minutes row as position 1 with id 1, which must set the timer's duration to
    // 15.
    choices.performItemClick(find(choices, "15 minutes"), 1, 1);
    settle(() -> app.service.getSleepTimerManager().getDuration() == 15);
    app.controller.get().onBackPressed();

    tap(screen(PlayerFragment.class).getMainBinding().equalizerButton);
    settle(() -> screen(EqualizerFragment.class) != null);
    tap(screen(EqualizerFragment.class).getBinding().effectsButton);
    settle(() -> screen(SelectPresetFragment.class) != null
        && find(screen(SelectPresetFragment.class).requireView(), "Bass") != null);
    tap(find(screen(SelectPresetFragment.class).requireView(), "Bass"));
    // Choosing Bass must store 1 as current_preset_id; -1 is only the default when the key is
    // absent.
    settle(() -> PreferenceUtils.getPreferences(RuntimeEnvironment.getApplication()).getLong("current_preset_id", -1) == 1);

    // Shows the song menu directly for queue index 1, which is Beta, instead of going through a
    // list row.
    SongMenuFragment.Companion.show(app.service.getRealPlayer().observeQueue().blockingFirst().getQueue().get(1),
        unnamed.MenuIds.songOptions, app.controller.get().getSupportFragmentManager(), "song_menu");
    settle(() -> screen(SongMenuFragment.class) != null
        && find(screen(SongMenuFragment.class).requireView(), "Edit tags") != null);
    tap(find(screen(SongMenuFragment.class).requireView(), "Edit tags"));
    settle(() -> screen(EditTagsFragment.class) != null
        && "Beta".contentEquals(FragmentEditTagsBinding.bind(screen(EditTagsFragment.class).requireView()).title.getText()));
    FragmentEditTagsBinding form = FragmentEditTagsBinding.bind(screen(EditTagsFragment.class).requireView());
    form.title.setText("Beta Remix");
    tap(form.saveButton);
    // The new title must appear in the app's views after saving.
    settle(() -> find(app.root(), "Beta Remix") != null);
  }
}
