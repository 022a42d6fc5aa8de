/*
 * Drives the player and queue presenters and the queue list adapter against dynamic proxies
 * instead of real views or a real controller. Each proxy logs every view or controller call as a
 * string into one list. Any method whose name starts with observe returns a per-name subject,
 * which the test feeds through emit. Assertions compare the drained log with the exact ordered
 * calls, so the test checks both which calls happen and their order.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.view.ContextThemeWrapper;
import android.view.MotionEvent;
import android.view.View;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import com.oblevik.app.R;
import com.oblevik.app.service.ModeChangedEvent;
import com.oblevik.app.service.PlaybackController;
import com.oblevik.app.service.StateChanged;
import com.oblevik.app.utils.glide.MusicGlideModule;
import com.bumptech.glide.Glide;
import io.reactivex.subjects.PublishSubject;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PlayerQueueTest {
  /**
   * One log is shared by every proxy: controller entries carry the player. prefix and view entries
   * carry none.
   */
  private final List<String> calls = new ArrayList<>();
  /**
   * Holds one subject per observe method name, created on first request, so emitting on a stream
   * the presenter never asked for would throw.
   */
  private final Map<String, PublishSubject<Object>> streams = new HashMap<>();
  private final Track one = track(1, "One");
  private final Track two = track(2, "Two");
  private final PlaybackController player = proxy(PlaybackController.class, "player.");

  private static Track track(long id, String title) {
    return new Track(id, id, title, List.of(new Artist(id, "Band", null, 0)), 1, "Album", null, 0, "/" + id,
        Duration.fromMillis(90_000), null, id, 0, null);
  }

  @SuppressWarnings("unchecked")
  private <T> T proxy(Class<T> type, String prefix) {
    return (T) Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[] {type}, (p, method, args) -> {
      // Object methods are answered locally: equals by identity, hashCode as 0 and toString as the
      // prefix. Proxies can therefore be printed and compared without being logged.
      if (method.getDeclaringClass() == Object.class) {
        return method.getName().equals("equals") ? p == args[0] : method.getName().equals("hashCode") ? 0 : prefix;
      }
      if (method.getName().startsWith("observe")) {
        return streams.computeIfAbsent(method.getName(), name -> PublishSubject.create());
      }
      // Each entry is the prefix, the method name and the printed argument array, such as
      // player.seekTo[...]. Methods that return boolean get false, because null cannot be unboxed.
      calls.add(prefix + method.getName() + (args == null ? "" : Arrays.toString(args)));
      return method.getReturnType() == boolean.class ? false : null;
    });
  }

  private void emit(String stream, Object event) {
    streams.get(stream).onNext(event);
  }

  /**
   * Returns the calls made so far and empties the log, so each assertion sees only calls made
   * since the previous drain.
   */
  private List<String> drain() {
    List<String> seen = new ArrayList<>(calls);
    calls.clear();
    return seen;
  }

  @After
  public void tearDown() {
    // Glide and the static app component are process-wide, so both are cleared after each test.
    Glide.tearDown();
    AppComponent.set(null);
  }

  @Test
  public void playerPresenterMirrorsTheControllerAndSendsControls() {
    PlayerQueuePresenter presenter = new PlayerQueuePresenter(player);
    presenter.attachView(Views.keep(proxy(PlayerView.class, "")));
    // Trace: the queue produces showTracks and an unanimated scroll to index 0. The track change
    // binds the track and scrolls to index 1 with animation. Progress of 65_400 ms shows as 65, in
    // whole seconds with the fraction dropped.
    emit("observeQueue", new QueueChanged(List.of(one, two), 0));
    emit("observeTrack", new SongChangedEvent(two, 1));
    emit("observePlaybackState", new StateChanged(PlaybackController.PlaybackState.Playing));
    emit("observeProgress", new TimestampChanged(Duration.fromMillis(65_400), null));
    emit("observeRepeatMode", new ModeChangedEvent(PlaybackController.RepeatMode.One));
    emit("observeShuffle", new ShuffleChanged(true));
    assertEquals(List.of("showTracks[" + List.of(one, two) + "]", "scrollToItem[0, false]", "bindTrack[" + two + "]",
        "scrollToItem[1, true]", "setPlaying[true]", "updateProgress[65]", "updateRepeatMode[One]",
        "setShuffleEnabled[true]"), drain());

    // In the expected log, the error makes the view show it and the controller move to the next
    // track, before togglePlayback's call. skipPrevious also rebinds the first track and scrolls
    // to it without a track event, repeat One cycles to Off, and shuffle true flips to false.
    emit("observeErrors", new PlaybackError(new IllegalStateException("decode")));
    presenter.togglePlayback();
    presenter.skipPrevious();
    presenter.cycleRepeatMode();
    presenter.toggleShuffle();
    assertEquals(List.of("showError", "player.next", "player.togglePlayPause", "player.previous",
        "scrollToItem[0, true]", "bindTrack[" + one + "]", "player.setRepeatMode[Off]", "player.setShuffle[false]"),
        drain());
  }

  @Test
  public void seekingHoldsProgressBackAndSeeksInRawDuration() {
    PlayerQueuePresenter presenter = new PlayerQueuePresenter(player);
    presenter.attachView(Views.keep(proxy(PlayerView.class, "")));
    // seconds30 is the long that holds a kotlin.time Duration, and the expected log shows seekTo
    // forwarding that same long unchanged. The progress events use the project's own Duration
    // instead.
    long seconds30 = kotlin.time.DurationKt.toDuration(30, kotlin.time.DurationUnit.SECONDS);
    // Between startSeek and seekTo the 5-second progress event is not shown, so the position stays
    // at 30. After the seek, 31_000 ms shows as 31.
    presenter.startSeek(seconds30);
    emit("observeProgress", new TimestampChanged(Duration.fromMillis(5_000), null));
    presenter.seekTo(seconds30);
    emit("observeProgress", new TimestampChanged(Duration.fromMillis(31_000), null));
    assertEquals(List.of("showPosition[30]", "player.seekTo[" + seconds30 + "]", "updateProgress[31]"), drain());
  }

  @Test
  public void queuePresenterDimsPlayedSongsAndEditsTheQueue() {
    QueuePresenter presenter = new QueuePresenter(player);
    presenter.attachView(Views.keep(proxy(QueueView.class, "")));
    // Trace: with the current index at 1, the song at 0 is wrapped with the played flag true and
    // the list scrolls to 1. The second queue has one unflagged song at index 0, and the expected
    // log has no second scroll.
    emit("observeQueue", new QueueChanged(List.of(one, two), 1));
    emit("observeQueue", new QueueChanged(List.of(two), 0));
    // Runs anything the presenter posted to the main looper before the log is drained.
    shadowOf(Looper.getMainLooper()).idle();
    // Click, move and swipe go straight to the controller by position, as seekToItem, moveItem and
    // removeItem.
    presenter.onItemClicked(new SongPositionHolder(two, 1, false));
    presenter.onMove(0, 1);
    presenter.onItemSwiped(1);
    assertEquals(List.of(
        "showQueue[" + List.of(new SongPositionHolder(one, 0, true), new SongPositionHolder(two, 1, false)) + "]",
        "scrollTo[1]", "showQueue[" + List.of(new SongPositionHolder(two, 0, false)) + "]",
        "player.seekToItem[1]", "player.moveItem[0, 1]", "player.removeItem[1]"), drain());
  }

  @Test
  public void queueRowDraggedFromItsHandleReportsTheMove() {
    // Any call on this component takes its first argument as the Glide module and gives it a
    // delegate built from nulls, so rows can bind without the app's own component.
    AppComponent.set((AppComponent) Proxy.newProxyInstance(getClass().getClassLoader(),
        new Class<?>[] {AppComponent.class}, (p, method, args) -> {
          ((MusicGlideModule) args[0]).delegate = new GlideDelegate(null, null, null, null);
          return null;
        }));
    List<Object> clicked = new ArrayList<>();
    ItemListAdapter adapter = new ItemListAdapter(item -> { clicked.add(item); return kotlin.Unit.INSTANCE; }, new ItemListAdapter.ItemDragListener() {
      @Override public void onStartDrag(RecyclerView.ViewHolder item) { calls.add("startDrag"); }
      @Override public void onMove(int from, int to) { calls.add("moved " + from + "->" + to); }
    });
    RecyclerView list = new RecyclerView(new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme));
    list.setLayoutManager(new LinearLayoutManager(list.getContext()));
    list.setAdapter(adapter);
    adapter.setItems(List.of(new SongPositionHolder(one, 0, true), new SongPositionHolder(two, 1, false),
        new SongPositionHolder(track(3, "Three"), 2, false)));
    // An exact 500 by 1000 measure and layout makes the RecyclerView create and bind its rows, so
    // a holder exists for position 0.
    list.measure(View.MeasureSpec.makeMeasureSpec(500, View.MeasureSpec.EXACTLY),
        View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY));
    list.layout(0, 0, 500, 1000);
    ItemListAdapter.ItemViewHolder row = (ItemListAdapter.ItemViewHolder) list.findViewHolderForAdapterPosition(0);
    row.itemView.performClick();
    long now = SystemClock.uptimeMillis();
    // A down event on the row's divider starts the drag, which is logged as startDrag.
    row.divider.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 1, 1, 0));
    // Two one-step moves followed by a drop are reported once, as a single move from 0 to 2. By
    // then the items already hold the second song at index 0 and the first song at index 2.
    adapter.onItemMove(0, 1);
    adapter.onItemMove(1, 2);
    adapter.onItemDrop(row);
    assertEquals(List.of(new SongPositionHolder(one, 0, true)), clicked);
    assertEquals(List.of(two, one), List.of(adapter.getItems().get(0).getSong(), adapter.getItems().get(2).getSong()));
    assertEquals(List.of("startDrag", "moved 0->2"), drain());
  }
}
