/*
 * Covers the albums tab and the album detail screen over an in-memory SQLDelight database with
 * synchronous schedulers. A recording AlbumsView turns each view callback into a string in calls,
 * so a test can assert the exact order of callbacks. The detail test records player calls through
 * a dynamic proxy, then binds the presenter's items to a real RecyclerView with the app's
 * delegates and clicks the rows. Storage permission is granted through the shared permission
 * subject before each test and revoked after it.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.content.Context;
import android.view.ContextThemeWrapper;
import android.view.View;
import android.widget.TextView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import app.cash.sqldelight.adapter.primitive.FloatColumnAdapter;
import app.cash.sqldelight.adapter.primitive.IntColumnAdapter;
import app.cash.sqldelight.driver.android.AndroidSqliteDriver;
import com.hannesdorfmann.adapterdelegates4.ListDelegationAdapter;
import com.oblevik.app.R;
import com.oblevik.app.service.PlaybackController;
import io.reactivex.Scheduler;
import io.reactivex.schedulers.Schedulers;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import kotlin.Unit;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AlbumsTest {
  /**
   * The app theme is applied so that inflated item layouts can resolve their theme attributes.
   */
  private final Context context = new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme);
  private final SchedulerSource schedulers = new SchedulerSource() {
    @Override public Scheduler io() { return Schedulers.trampoline(); }
    @Override public Scheduler main() { return Schedulers.trampoline(); }
  };
  /**
   * Shared by the recording view and the player proxy; each entry is one callback or call, in
   * order.
   */
  private final List<String> calls = new ArrayList<>();
  private AndroidSqliteDriver driver;
  private AppDatabase db;

  @Before
  public void open() {
    IntColumnAdapter ints = IntColumnAdapter.INSTANCE;
    // A null database name gives an in-memory database, so each test starts from the seeded schema
    // only.
    driver = new AndroidSqliteDriver(AppDatabase.Schema.INSTANCE, RuntimeEnvironment.getApplication(), null);
    // Each column adapter maps a typed column: int columns, durations and the float preset levels.
    db = new AppDatabase(driver, new AlbumViewAdapters(ints, ints),
        new AudioFileAdapters(new DurationColumnAdapter(), ints, ints, ints),
        new PresetEntity.Adapter(ints, FloatColumnAdapter.INSTANCE), new GenreAdapters(ints), new PlaylistAdapters(ints));
    // The permission subject is reached through the class, so its value outlives one test and is
    // reset in revokeStorage.
    PermissionUtils.permissionSubject.onNext(true);
  }

  @After
  public void revokeStorage() {
    PermissionUtils.permissionSubject.onNext(false);
  }

  /**
   * Inserts an artist and an album by that artist, and returns the album's row id.
   */
  private long insert(String album, String artist) {
    db.queries().insertArtist(artist, artist.toLowerCase());
    db.queries().insertAlbum(album, db.queries().getLastInsertId().executeAsOne());
    return db.queries().getLastInsertId().executeAsOne();
  }

  private AlbumsView recorder() {
    return new AlbumsView() {
      @Override public void showAlbums(List<Album> albums) {
        List<String> names = new ArrayList<>();
        albums.forEach(album -> names.add(album.getName()));
        calls.add("show" + names);
      }
      @Override public void setEmptyStateVisible(boolean isActive) { calls.add("active " + isActive); }
      @Override public void showLoadError() { calls.add("dismiss"); }
    };
  }

  @Test
  public void albumsAreReplayedToTheViewAndReSortedOnEachModeChange() {
    insert("Zeta", "Abba");
    insert("alpha", "Band");
    AlbumsPresenter presenter = new AlbumsPresenter(new AlbumsSource(db, schedulers), new AlbumsSorter(context),
        schedulers, new ObservableDecoratorProvider());
    presenter.attachView(Views.keep(recorder()));
    // The list comes with a null-named album the test did not insert, followed by the two albums
    // in name order ignoring case, and the empty state is hidden first.
    assertEquals(List.of("active false", "show[null, alpha, Zeta]"), calls);

    calls.clear();
    // Each mode change clears the empty state and shows again: by artist, Zeta (Abba) comes before
    // alpha (Band), and descending reverses all three.
    presenter.setSortOrder(SortOrder.Key.ARTIST);
    presenter.setSortDescending(true);
    assertEquals(List.of("active false", "show[null, Zeta, alpha]", "active false", "show[alpha, Zeta, null]"), calls);
    // A fresh sorter reads back ARTIST, so the chosen key is kept beyond the presenter that set
    // it.
    assertEquals(SortOrder.Key.ARTIST, new AlbumsSorter(context).getSortOrder());
  }

  @Test
  public void noAlbumsShowTheEmptyStateAndALoadErrorDismisses() {
    // With every album row gone, the presenter only shows the empty state and never calls
    // showAlbums.
    driver.execute(null, "DELETE FROM Album", 0, null);
    AlbumsSource source = new AlbumsSource(db, schedulers);
    new AlbumsPresenter(source, new AlbumsSorter(context), schedulers, new ObservableDecoratorProvider()).attachView(Views.keep(recorder()));
    assertEquals(List.of("active true"), calls);

    calls.clear();
    // After the driver is closed, the same source fails to load, so the only callback is
    // showLoadError.
    driver.close();
    new AlbumsPresenter(source, new AlbumsSorter(context), schedulers, new ObservableDecoratorProvider()).attachView(Views.keep(recorder()));
    assertEquals(List.of("dismiss"), calls);
  }

  @Test
  public void albumDetailsListHeaderPlayAllAndTracksAndPlayAllSetsTheQueue() {
    long album = insert("Zeta", "Abba");
    db.queries().insertAudioFile(7, "/m/7", "7.mp3", "First", album, Duration.fromMillis(61_000), 1999, 1, 1, 10L, 20L, 30L);
    // Records every call on the player interface as its method name plus its arguments and returns
    // null, so no real playback runs.
    PlaybackController player = (PlaybackController) Proxy.newProxyInstance(getClass().getClassLoader(),
        new Class<?>[] {PlaybackController.class}, (proxy, method, args) -> {
          calls.add(method.getName() + Arrays.deepToString(args));
          return null;
        });
    AlbumPresenter presenter = new AlbumPresenter(context, album, player, new AlbumLoader(context),
        new TrackRepository(db, schedulers), new AlbumsSource(db, schedulers), schedulers, new ObservableDecoratorProvider());
    List<List<Object>> shown = new ArrayList<>();
    presenter.attachView(shown::add);
    // The presenter's first emission: the header at 0, PlayAllItem at 1 and the one track at 2.
    List<Object> items = shown.get(0);
    assertSame(PlayAllItem.INSTANCE, items.get(1));
    Track track = ((TrackItem) items.get(2)).getTrack();
    assertEquals(3, items.size());

    ListDelegationAdapter<List<?>> adapter = new ListDelegationAdapter<>(new DelegateManager<List<?>>()
        .add(new AlbumHeaderDelegate())
        .add(new PlayAllDelegate(() -> {
          presenter.onPlayAllClicked();
          return Unit.INSTANCE;
        }))
        .add(new TrackDelegate(item -> {
          presenter.onTrackClicked(item.getTrack());
          return Unit.INSTANCE;
        }, item -> Unit.INSTANCE)));
    adapter.setItems(items);
    RecyclerView list = new RecyclerView(context);
    list.setLayoutManager(new LinearLayoutManager(context));
    list.setAdapter(adapter);
    // Exact measuring and layout make the RecyclerView create its child views; without them
    // findViewByPosition returns null.
    list.measure(View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY),
        View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
    list.layout(0, 0, 400, 800);
    View header = list.getLayoutManager().findViewByPosition(0);
    assertEquals("Zeta", ((TextView) header.findViewById(R.id.album_title)).getText().toString());
    // With one track inserted for the album, the artist line reads "Abba - 1".
    assertEquals("Abba - 1", ((TextView) header.findViewById(R.id.album_artist)).getText().toString());
    list.getLayoutManager().findViewByPosition(1).performClick();
    list.getLayoutManager().findViewByPosition(2).performClick();
    // Play all and a click on the only track both queue that one track and start from it.
    assertEquals(List.of("playItem[[" + track + "], " + track + "]", "playItem[[" + track + "], " + track + "]"), calls);
  }
}
