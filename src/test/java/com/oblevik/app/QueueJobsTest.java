/*
 * Checks the expanded player and the queue screen over four one-second songs. start expands the
 * player, taps repeat twice, plays Alpha, and records every track change in played. The tests then
 * compare that record against next, previous, repeat and track-end behaviour, and against the
 * queue screen's row marks and row swipes.
 */
package com.oblevik.app;

import static com.oblevik.app.AppHarness.find;
import static com.oblevik.app.AppHarness.settle;
import static com.oblevik.app.AppHarness.tap;
import static org.junit.Assert.assertEquals;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import unnamed.PlayerContentBinding;
import unnamed.PlayerFragment;
import unnamed.QueueFragment;
import unnamed.ViewIds;

/** The expanded player and the queue screen over four one-second songs. */
@RunWith(RobolectricTestRunner.class)
public class QueueJobsTest {
  @Rule public TemporaryFolder folder = new TemporaryFolder();
  private AppHarness app;
  /**
   * A copy-on-write list lets settle conditions read it while the subscriber appends to it.
   */
  private final List<String> played = new CopyOnWriteArrayList<>();

  private <T> T screen(Class<T> type) {
    return AppHarness.screen(app.controller.get().getSupportFragmentManager(), type);
  }

  /** Expands the player, sets repeat One, plays the first song and records every song change. */
  private PlayerContentBinding start() throws Exception {
    for (String title : new String[] {"Alpha", "Beta", "Gamma", "Omega"}) {
      AppHarness.wav(folder.getRoot(), title + ".wav", title);
    }
    app = new AppHarness(folder.getRoot());
    settle(() -> find(app.root(), "Alpha") != null);
    // Before anything plays, the player sheet must be hidden.
    assertEquals(BottomSheetBehavior.STATE_HIDDEN,
        BottomSheetBehavior.from(app.root().findViewById(ViewIds.player_container)).getState());
    PlayerFragment player = screen(PlayerFragment.class);
    // Tapping the mini player's root opens the full player controls used below.
    tap(player.getMiniPlayerBinding().getRoot());
    // Two taps on repeat leave the repeat One mode named above.
    tap(player.getMainBinding().repeatButton);
    tap(player.getMainBinding().repeatButton);
    tap(find(app.root(), "Alpha"));
    settle(() -> app.service.getRealPlayer().isPlaying() && "Alpha".contentEquals(player.getMainBinding().titleText.getText()));
    // Subscribed after Alpha starts; the expected lists show the first recorded entry is Alpha.
    app.service.getRealPlayer().observeTrack().subscribe(e -> played.add(e.getSong().title));
    return player.getMainBinding();
  }

  @Test
  public void nextPreviousAndTrackEndMoveOneSong() throws Exception {
    PlayerContentBinding view = start();
    tap(view.nextButton);
    settle(() -> played.size() > 1);
    tap(view.previousButton);
    settle(() -> played.size() > 2);
    tap(view.repeatButton);
    // Another repeat tap, then waiting for a fourth entry and finally for playback to stop with
    // more than five entries.
    settle(() -> played.size() > 3);
    settle(() -> played.size() > 5 && !app.service.getRealPlayer().isPlaying());
    // Alpha at subscribe time, Beta by next, Alpha by previous, then Beta, Gamma and Omega as
    // tracks end until playback stops.
    assertEquals(Arrays.asList("Alpha", "Beta", "Alpha", "Beta", "Gamma", "Omega"), played);
  }

  @Test
  public void queueMarkFollowsAndSwipingThePlayingLastRowKeepsThePlayer() throws Exception {
    PlayerContentBinding view = start();
    tap(view.endSeekButton);
    settle(() -> screen(QueueFragment.class) != null && find(screen(QueueFragment.class).requireView(), "Omega") != null);
    QueueFragment queue = screen(QueueFragment.class);
    tap(view.nextButton);
    // After next, the finished Alpha row is drawn at half alpha and the current Beta row fully
    // opaque.
    settle(() -> find(queue.requireView(), "Alpha").getAlpha() == 0.5f && find(queue.requireView(), "Beta").getAlpha() == 1f);
    tap(find(queue.requireView(), "Omega"));
    settle(() -> played.contains("Omega"));
    // Index 3 is Omega, the last and playing row; playback must stop, yet tapping Gamma still
    // plays it in the same player view.
    queue.getQueuePresenter().onItemSwiped(3);
    settle(() -> !app.service.getRealPlayer().isPlaying());
    tap(find(queue.requireView(), "Gamma"));
    settle(() -> "Gamma".contentEquals(view.titleText.getText()));
  }
}
