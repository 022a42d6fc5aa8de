/*
 * Covers the artists tab, the artist detail screen and the artist carousel row over an in-memory
 * test database with synchronous schedulers. The detail test records player calls through a
 * dynamic proxy, as the album tests do. The carousel test replaces the app component with a proxy
 * that gives the Glide module a delegate, then lays out the carousel row for real and clicks an
 * item. tearDown revokes storage permission, tears down Glide and clears the component, so none of
 * this shared state reaches later tests.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.content.Context;
import android.view.ContextThemeWrapper;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.bumptech.glide.Glide;
import com.oblevik.app.R;
import com.oblevik.app.service.PlaybackController;
import com.oblevik.app.utils.glide.MusicGlideModule;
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
public class ArtistsTest {
  private final Context context = new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme);
  private final SchedulerSource schedulers = new SchedulerSource() {
    @Override public Scheduler io() { return Schedulers.trampoline(); }
    @Override public Scheduler main() { return Schedulers.trampoline(); }
  };
  private final List<String> calls = new ArrayList<>();
  private AppDatabase db;

  @Before
  public void open() {
    db = TestDatabase.open();
    PermissionUtils.permissionSubject.onNext(true);
  }

  @After
  public void tearDown() {
    // Resets the shared state these tests set: permission, Glide and the app component.
    PermissionUtils.permissionSubject.onNext(false);
    Glide.tearDown();
    AppComponent.set(null);
  }

  /**
   * Inserts an artist with a display name and a sort name, and returns its row id.
   */
  private long artist(String name, String sortName) {
    db.queries().insertArtist(name, sortName);
    return db.queries().getLastInsertId().executeAsOne();
  }

  private List<String> names(List<Artist> artists) {
    List<String> names = new ArrayList<>();
    artists.forEach(artist -> names.add(artist.getName()));
    return names;
  }

  @Test
  public void artistsTabListsTheLibraryArtistsInNameOrder() {
    artist("beta", "a");
    artist("Alpha", "z");
    artist("gamma", "m");
    ArtistsPresenter presenter = new ArtistsPresenter(new ArtistRepository(db, schedulers),
        new ArtistsSorter(context), schedulers, new ObservableDecoratorProvider());
    presenter.attachView(Views.keep(artists -> calls.add(names(artists).toString())));
    // The order follows the names ignoring case, not the sort names: "beta" sorts as "a" yet comes
    // after "Alpha". The null-named artist was not inserted by the test.
    assertEquals(List.of("[null, Alpha, beta, gamma]"), calls);
  }

  @Test
  public void artistDetailsListSongsPlayAllCarouselOfCoCreditedArtistsAndAlbums() {
    long abba = artist("Abba", "abba");
    long band = artist("Band", "band");
    artist("Other", "other");
    db.queries().insertAlbum("Gold", abba);
    long album = db.queries().getLastInsertId().executeAsOne();
    db.queries().insertAudioFile(7, "/m/7", "7.mp3", "Song", album, Duration.fromMillis(61_000), 1999, 1, 1, 10L, 20L, 30L);
    long audio = db.queries().getLastInsertId().executeAsOne();
    // Abba is credited twice on the song and Band once, so the carousel must drop the artist whose
    // page it is and list Band only once.
    db.queries().insertAudioArtist(audio, abba, 0);
    db.queries().insertAudioArtist(audio, abba, 1);
    db.queries().insertAudioArtist(audio, band, 1);
    PlaybackController player = (PlaybackController) Proxy.newProxyInstance(getClass().getClassLoader(),
        new Class<?>[] {PlaybackController.class}, (proxy, method, args) -> {
          calls.add(method.getName() + Arrays.deepToString(args));
          return null;
        });
    ArtistPresenter presenter = new ArtistPresenter(context, abba, "Abba", player, schedulers,
        new TrackRepository(db, schedulers), new AlbumsSource(db, schedulers), new ArtistRepository(db, schedulers),
        null, null, new ObservableDecoratorProvider());
    List<List<Object>> shown = new ArrayList<>();
    presenter.attachView(Views.keep(shown::add));
    List<Object> items = shown.get(0);
    // Header first, then the track and PlayAllItem; the carousel of co-credited artists is at 5
    // and the album at 7, out of 8 items in all.
    assertEquals(new HeaderDelegate.Header("Abba"), items.get(0));
    Track track = (Track) items.get(1);
    assertSame(PlayAllItem.INSTANCE, items.get(2));
    // "Other" has no credit on any of Abba's songs, so it is not listed.
    assertEquals(List.of("Band"), names(((CarouselItem) items.get(5)).getItems()));
    assertEquals("Gold", ((Album) items.get(7)).getName());
    assertEquals(8, items.size());
    presenter.onPlayAllClicked();
    presenter.onSongClicked(track);
    // Play all and a click on the song both queue that one track and start from it.
    assertEquals(List.of("playItem[[" + track + "], " + track + "]", "playItem[[" + track + "], " + track + "]"), calls);
  }

  @Test
  public void carouselBindsTheArtistsAndReportsTheClickedOne() {
    // Any call on the component treats its first argument as the Glide module and gives it a
    // delegate, so Glide can start without the real dependency graph.
    AppComponent.set((AppComponent) Proxy.newProxyInstance(getClass().getClassLoader(),
        new Class<?>[] {AppComponent.class}, (p, method, args) -> {
          ((MusicGlideModule) args[0]).delegate = new GlideDelegate(null, null, null, null);
          return null;
        }));
    List<Artist> clicked = new ArrayList<>();
    CarouselDelegate delegate = new CarouselDelegate((artist, view) -> {
      clicked.add(artist);
      return Unit.INSTANCE;
    });
    List<Object> items = List.of(new CarouselItem(List.of(new Artist(1, "One", "one", 0), new Artist(2, "Two", "two", 0))));
    FrameLayout parent = new FrameLayout(context);
    // The delegate is driven directly, creating and binding the holder the way an adapter would.
    RecyclerView.ViewHolder holder = delegate.onCreateViewHolder(parent);
    delegate.onBindViewHolder(items, 0, holder, List.of());
    parent.addView(holder.itemView);
    // Measuring and laying out the parent makes the inner carousel lay out its items, so position
    // 1 has a view.
    parent.measure(View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY),
        View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY));
    parent.layout(0, 0, 800, 400);
    RecyclerView carousel = (RecyclerView) holder.itemView;
    View second = carousel.getLayoutManager().findViewByPosition(1);
    assertEquals("Two", ((TextView) second.findViewById(R.id.item_title)).getText().toString());
    second.performClick();
    // Clicking the second card passes that card's artist to the callback.
    assertEquals(List.of("Two"), names(clicked));
  }
}
