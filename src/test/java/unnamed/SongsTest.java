/*
 * Tests the songs list: its presenter's sorting and playing, the adapter delegates that bind its
 * rows, and the fast scroller and edge effect on the RecyclerView. The presenter gets a
 * MusicSource proxy that answers every call with beta and alpha, a PlaybackController proxy that
 * only logs calls, and trampoline schedulers, so each action's result is already in shown when the
 * call returns. Storage permission is granted through the shared permission subject before a
 * presenter is built and revoked after each test.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.view.ContextThemeWrapper;
import android.view.View;
import android.widget.EdgeEffect;
import android.widget.TextView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate;
import com.hannesdorfmann.adapterdelegates4.AdapterDelegatesManager;
import com.hannesdorfmann.adapterdelegates4.AsyncListDifferDelegationAdapter;
import com.oblevik.app.R;
import com.oblevik.app.service.PlaybackController;
import io.reactivex.Observable;
import io.reactivex.Scheduler;
import io.reactivex.schedulers.Schedulers;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import kotlin.Unit;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SongsTest {
  /**
   * Wrapped in the app theme, so views inflated with this context get the app's style.
   */
  private final Context context = new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme);
  private final List<String> calls = new ArrayList<>();
  /**
   * The two tracks are chosen so that name order (Alpha, beta) and duration order (beta at 65 s,
   * alpha at 120 s) disagree, which lets each sort be told apart.
   */
  private final Track beta = track(1, "beta", 65_000);
  private final Track alpha = track(2, "Alpha", 120_000);
  private List<?> shown;

  private static Track track(long id, String title, long ms) {
    return new Track(id, id, title, List.of(new Artist(id, "Band", null, 0)), 1, "Album", null, 0, "/" + id,
        Duration.fromMillis(ms), null, id, 0, null);
  }

  private SongsPresenter presenter() {
    MusicSource source = (MusicSource) Proxy.newProxyInstance(getClass().getClassLoader(),
        new Class<?>[] {MusicSource.class}, (proxy, method, args) -> Observable.just(List.of(beta, alpha)));
    PlaybackController player = (PlaybackController) Proxy.newProxyInstance(getClass().getClassLoader(),
        new Class<?>[] {PlaybackController.class}, (proxy, method, args) -> {
          // deepToString prints the elements of list and array arguments, which matches the
          // expected strings built from the tracks.
          calls.add(method.getName() + Arrays.deepToString(args));
          return null;
        });
    SchedulerSource schedulers = new SchedulerSource() {
      @Override public Scheduler io() { return Schedulers.trampoline(); }
      @Override public Scheduler main() { return Schedulers.trampoline(); }
    };
    // permissionSubject is static; granting here lets the presenter load, and revokeStorage sets
    // it back to false so no later test starts with permission.
    PermissionUtils.permissionSubject.onNext(true);
    return new SongsPresenter(source, player, new SongsSorter(context), schedulers, new ObservableDecoratorProvider());
  }

  @After
  public void revokeStorage() {
    PermissionUtils.permissionSubject.onNext(false);
  }

  @Test
  public void songsAreShownSortedBetweenShuffleAllAndSummaryAndPlay() {
    SongsPresenter presenter = presenter();
    presenter.attachView(Views.keep(songs -> shown = songs));
    // In the initial order alpha comes before beta, framed by the shuffle-all row at 0 and the
    // summary at 3.
    assertEquals(List.of(ShuffleAllDelegate.ShuffleAllItem.INSTANCE, alpha, beta), shown.subList(0, 3));
    InfoItem info = (InfoItem) shown.get(3);
    // The summary counts 2 songs and totals 65 s + 120 s = 185 s, shown as 3:05.
    assertEquals("2", info.getValue().format(context));
    assertEquals("3:05", info.getUnit().format(context));

    // Ascending duration puts beta (65 s) first, and descending flips it. A fresh SongsSorter
    // still reading DURATION shows the chosen order was stored.
    presenter.onOrderSelected(SongSorting.Order.DURATION);
    assertEquals(List.of(beta, alpha), shown.subList(1, 3));
    presenter.onDescendingChanged(true);
    assertEquals(List.of(alpha, beta), shown.subList(1, 3));
    assertEquals(SongSorting.Order.DURATION, new SongsSorter(context).getOrder());

    // A click plays the whole list as currently shown (descending: alpha, beta), starting at the
    // clicked song; shuffle-all passes the same list.
    new SongClickFunction(presenter).invoke(beta);
    new ShuffleAllFunction(presenter).invoke();
    assertEquals(List.of("playItem[[" + alpha + ", " + beta + "], " + beta + "]", "playShuffled[[" + alpha + ", " + beta + "]]"),
        calls);
  }

  @Test
  public void delegatesBindRowsAndListGetsFastScrollerAndBouncyEdges() {
    SongsPresenter presenter = presenter();
    presenter.attachView(Views.keep(songs -> shown = songs));
    // ItemDiffCallback and the delegates manager are built from the same three delegates, so
    // diffing and view types come from one list.
    List<AdapterDelegate<List<?>>> delegates = List.of(
        (AdapterDelegate) new SongDelegate(new SongClickFunction(presenter), song -> Unit.INSTANCE),
        (AdapterDelegate) new ShuffleAllDelegate(new ShuffleAllFunction(presenter)), (AdapterDelegate) new InfoItemAdapter());
    AsyncListDifferDelegationAdapter<Object> adapter = new AsyncListDifferDelegationAdapter<>(
        new ItemDiffCallback<>(delegates.toArray(new DiffItemCallback[0])),
        new AdapterDelegatesManager<>(delegates.toArray(new AdapterDelegate[0])));
    adapter.setItems((List<Object>) shown);
    RecyclerView list = new RecyclerView(context);
    list.setLayoutManager(new LinearLayoutManager(context));
    list.setAdapter(adapter);
    // A fixed 400×800 measure and layout makes the RecyclerView create its rows, so
    // findViewByPosition finds them without a window.
    list.measure(View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY),
        View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
    list.layout(0, 0, 400, 800);

    // In name order position 2 is beta, a 65 s track by Band, hence "1:05 - Band".
    View row = list.getLayoutManager().findViewByPosition(2);
    assertEquals("beta", ((TextView) row.findViewById(R.id.track_title)).getText().toString());
    assertEquals("1:05 - Band", ((TextView) row.findViewById(R.id.track_info)).getText().toString());
    // The song row's click and the shuffle-all row's click each reach the player once, in that
    // order.
    row.performClick();
    list.getLayoutManager().findViewByPosition(0).performClick();
    assertEquals(2, calls.size());
    assertTrue(calls.get(0).startsWith("playItem") && calls.get(1).startsWith("playShuffled"));
    View summary = list.getLayoutManager().findViewByPosition(3);
    assertEquals("2", ((TextView) summary.findViewById(R.id.summary_value)).getText().toString());

    // attach registers the scroller as the list's first item decoration and returns it.
    FastScroller scroller = FastScroller.Companion.attach(list);
    assertSame(scroller, list.getItemDecorationAt(0));

    // Pulling the bottom edge by 0.1 of the 800 px height moves the list up by 40 px. After
    // release the main looper is idled for 3 s, which is enough for the list to settle back at 0
    // and the effect to finish.
    EdgeEffect bottom = new EdgeEffectFactory(list, 0, 2, null).createEdgeEffect(list, RecyclerView.EdgeEffectFactory.DIRECTION_BOTTOM);
    bottom.onPull(0.1f);
    assertEquals(-40f, list.getTranslationY(), 0.01f);
    assertFalse(bottom.isFinished());
    bottom.onRelease();
    shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(3));
    assertEquals(0f, list.getTranslationY(), 0.01f);
    assertTrue(bottom.isFinished());
  }

  @Test(expected = IllegalStateException.class)
  public void fastScrollerNeedsAnAdapter() {
    // A RecyclerView with no adapter set must be refused with IllegalStateException.
    FastScroller.Companion.attach(new RecyclerView(context));
  }
}
