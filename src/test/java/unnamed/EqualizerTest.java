/*
 * Exercises the equalizer against a fresh test database. A presenter writes the switch and the
 * band levels into the preset repository and pushes them to a recording view. The tests also check
 * what the repository's current-preset stream emits, that a player picks up a moved band, that a
 * tapped row in the preset list becomes the current preset, and how the vertical slider clamps and
 * takes touches. Both schedulers are trampolines, so io and main work runs on the test thread. The
 * await helper polls for results that may not be there at once.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.ContextThemeWrapper;
import android.view.MotionEvent;
import android.widget.FrameLayout;
import com.oblevik.app.R;
import com.oblevik.app.service.BassPlayer;
import io.reactivex.Scheduler;
import io.reactivex.schedulers.Schedulers;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class EqualizerTest {
  /**
   * Trampolines on both sides keep presenter and repository work on the calling thread, in the
   * order it is posted.
   */
  private final SchedulerSource schedulers = new SchedulerSource() {
    @Override public Scheduler io() { return Schedulers.trampoline(); }
    @Override public Scheduler main() { return Schedulers.trampoline(); }
  };
  private EqualizerPresetRepository presets;
  /**
   * Volatile because the await lambdas read these fields while the view callbacks write them.
   */
  private volatile boolean enabled;
  private volatile List<BandSetting> bands;
  private final EqualizerView view = new EqualizerView() {
    @Override public void showError(ErrorMessage error) { }
    @Override public void setEnabled(boolean on) { enabled = on; }
    @Override public void setBands(List<BandSetting> list) { bands = list; }
  };

  @Before
  public void open() {
    presets = new EqualizerPresetRepository(TestDatabase.open(), schedulers, RuntimeEnvironment.getApplication());
  }

  /**
   * Polls up to 100 times, 20 ms apart, for about 2 s. It then asserts once more, so a condition
   * that never turns true fails the test instead of being skipped.
   */
  private static void await(BooleanSupplier condition) throws InterruptedException {
    for (int i = 0; i < 100 && !condition.getAsBoolean(); i++) {
      TimeUnit.MILLISECONDS.sleep(20);
    }
    assertTrue(condition.getAsBoolean());
  }

  @Test
  public void theSwitchBandsAndResetAreStoredAndShown() throws Exception {
    EqualizerPresenter presenter = new EqualizerPresenter(new EqualizerSettings(presets), presets, schedulers);
    presenter.attachView(view);
    // The view starts switched off before any toggle.
    assertFalse(enabled);
    presenter.setEqualizerEnabled(true);
    // Both the stored flag and the view's switch must follow the toggle.
    assertTrue(presets.isEqualizerEnabled());
    assertTrue(enabled);

    presenter.setBandLevel(3, 4.5f);
    // The null check covers polls made before the first setBands call.
    await(() -> bands != null && bands.get(3).getLevel() == 4.5f);
    presenter.resetBands();
    await(() -> bands.get(3).getLevel() == 0f);
    // A reset leaves the custom preset as the current one.
    assertEquals(PresetType.CUSTOM.getId(), presets.getCurrentPresetId());
  }

  @Test
  public void aSelectedPresetShowsOnlyItsOwnBands() throws Exception {
    List<List<BandSetting>> shown = new CopyOnWriteArrayList<>();
    // Collects every emission of the current preset's bands. CopyOnWriteArrayList lets the await
    // lambdas read the list while the subscriber appends to it.
    presets.observeCurrentPresetBands().subscribe(shown::add);
    await(() -> shown.size() == 1);
    presets.saveCurrentPresetId(1);
    await(() -> shown.size() == 2);
    // The repository takes the level first and the band index second, the reverse of the
    // presenter's setBandLevel.
    presets.setBandLevel(7f, 0);
    await(() -> shown.size() >= 3);
    // Waits another 300 ms so that a late fourth emission would be caught by the exact count
    // below.
    TimeUnit.MILLISECONDS.sleep(300);
    assertEquals(3, shown.size());
    // After the level change, the third emission still carries preset 1's own level for band 0, so
    // the 7 written above does not show in that preset's bands.
    assertEquals(shown.get(1).get(0).getLevel(), shown.get(2).get(0).getLevel(), 0f);
  }

  @Test
  public void aMovedBandReachesThePlayerThroughSources() throws Exception {
    // Runnable::run runs each task the player is handed on the caller's thread. The player and the
    // presenter each get their own EqualizerSettings over the same repository, so the move can
    // reach the player only through the stored presets.
    BassPlayer player = new BassPlayer(RuntimeEnvironment.getApplication(), Runnable::run, new EqualizerSettings(presets));
    EqualizerPresenter presenter = new EqualizerPresenter(new EqualizerSettings(presets), presets, schedulers);
    presenter.setEqualizerEnabled(true);
    presenter.setBandLevel(2, -6f);
    await(() -> player.bands.get(2).getGain() == -6f);
    // The gain changes, but band 2 keeps its center at 128.
    assertEquals(128f, player.bands.get(2).getCenter(), 0f);
    player.release();
  }

  @Test
  public void aTappedPresetBecomesCurrentAndIsChecked() {
    SelectPresetPresenter presenter = new SelectPresetPresenter(presets, schedulers);
    PresetsAdapter adapter = new PresetsAdapter(new PresetClickHandler(presenter));
    // Views.keep makes adapter::setItems the presenter's view, so the items the presenter shows
    // land directly in the adapter.
    presenter.attachView(Views.keep(adapter::setItems));
    // Row inflation needs a themed context, which is why the app theme is wrapped around the
    // application.
    FrameLayout parent = new FrameLayout(new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme));
    PresetsAdapter.PresetViewHolder row = adapter.onCreateViewHolder(parent, 0);
    // Position 1 is the preset titled "Bass" and is not yet checked.
    adapter.onBindViewHolder(row, 1);
    assertEquals("Bass", row.title.getText().toString());
    assertFalse(row.radio.isChecked());

    // The click goes through PresetClickHandler into the presenter, which stores preset 1 as
    // current.
    row.itemView.performClick();
    assertEquals(1, presets.getCurrentPresetId());
    // A second presenter reloads the items into the same adapter, so the rebind below reflects the
    // stored choice.
    new SelectPresetPresenter(presets, schedulers).attachView(Views.keep(adapter::setItems));
    adapter.onBindViewHolder(row, 1);
    assertTrue(row.radio.isChecked());
    // Only the tapped preset is marked selected, not item 0.
    assertFalse(adapter.items.get(0).isSelected());
  }

  @Test
  public void theSliderClampsAndTakesTouchesOnlyNearItsFillWhileEnabled() {
    VerticalSeekBar bar = new VerticalSeekBar(RuntimeEnvironment.getApplication());
    int[] last = new int[2];
    // With a maximum of 100, the request for 150 below is clamped to 100.
    bar.setMaxProgress(100);
    bar.setOnProgressChangedListener((seekBar, progress, fromUser) -> {
      last[0] = progress;
      last[1] = fromUser ? 1 : 0;
    });
    bar.updateProgress(150, false);
    assertEquals(100, bar.getProgress());
    // The bar is 20 px wide and 400 px tall. It needs a parent before it takes touches.
    bar.layout(0, 0, 20, 400);
    new FrameLayout(RuntimeEnvironment.getApplication()).addView(bar);
    // At full progress, a press at y=300 is far from the fill and is refused, while a press at y=5
    // near the top is accepted.
    assertFalse(bar.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 300, 0)));
    assertTrue(bar.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 5, 0)));
    bar.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_MOVE, 10, 100, 0));
    // Moving to y=100 of 400 leaves 300 px below the touch, and 300/400 of 100 is 75. It is
    // reported as coming from the user.
    assertEquals(75, last[0]);
    assertEquals(1, last[1]);
    // Once disabled, the bar refuses the move and keeps progress at 75.
    bar.setEnabled(false);
    assertFalse(bar.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_MOVE, 10, 300, 0)));
    assertEquals(75, bar.getProgress());
  }
}
