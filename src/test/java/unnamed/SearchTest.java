/*
 * Drives the search presenter against a test database holding one artist, one album and one track,
 * with a recording view and a proxy controller. The io scheduler is a TestScheduler, so the test
 * moves virtual time to hit the query debounce exactly. Main is the trampoline, so results reach
 * the view as soon as io work runs. The second test feeds real results into the list adapter,
 * binds one row of each type and checks that clicks reach the presenter and the view.
 */
package unnamed;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.view.ContextThemeWrapper;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.bumptech.glide.Glide;
import com.oblevik.app.R;
import com.oblevik.app.service.PlaybackController;
import com.oblevik.app.utils.glide.MusicGlideModule;
import io.reactivex.Scheduler;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.schedulers.TestScheduler;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Set;
import java.util.concurrent.TimeUnit;
import kotlin.Unit;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SearchTest {
  /**
   * Acts as a virtual clock for io work: nothing scheduled on it runs until advanceTimeBy passes
   * its due time.
   */
  private final TestScheduler io = new TestScheduler();
  private final List<String> calls = new ArrayList<>();
  private final List<Object> shown = new ArrayList<>();
  private final SearchView view = new SearchView() {
    // Each result list replaces the previous one, so shown holds only the latest.
    @Override public void showResults(List<?> items) { shown.clear(); shown.addAll(items); }
    @Override public void onAlbumSelected(Album album) { calls.add("album " + album.getName()); }
    @Override public void onArtistSelected(Artist artist) { calls.add("artist " + artist.getName()); }
    @Override public void setLoading(boolean isLoading) { calls.add("loading " + isLoading); }
    @Override public void updateFilterChips(Set<? extends SearchPresenter.Filter> filters) { calls.add("chips " + filters); }
  };
  private SearchPresenter presenter;

  @Before
  public void open() {
    AppDatabase db = TestDatabase.open();
    // The permission subject is static and shared, so it is set to true here and back to false
    // after each test.
    PermissionUtils.permissionSubject.onNext(true);
    // The track Golden, the album Gold and the artist Goldie all match the query gold, and the
    // track is linked to both the album and the artist.
    db.queries().insertArtist("Goldie", "goldie");
    long artist = db.queries().getLastInsertId().executeAsOne();
    db.queries().insertAlbum("Gold", artist);
    db.queries().insertAudioFile(7, "/m/7", "7.mp3", "Golden", db.queries().getLastInsertId().executeAsOne(),
        Duration.fromMillis(61_000), 1999, 1, 1, 10L, 20L, 30L);
    db.queries().insertAudioArtist(db.queries().getLastInsertId().executeAsOne(), artist, 1);
    SchedulerSource schedulers = new SchedulerSource() {
      @Override public Scheduler io() { return io; }
      @Override public Scheduler main() { return Schedulers.trampoline(); }
    };
    PlaybackController player = (PlaybackController) Proxy.newProxyInstance(getClass().getClassLoader(),
        new Class<?>[] {PlaybackController.class}, (proxy, method, args) -> {
          // Any controller call is logged as its name plus deepToString of its arguments, so
          // nested arrays print their contents.
          calls.add(method.getName() + Arrays.deepToString(args));
          return null;
        });
    presenter = new SearchPresenter(new TrackRepository(db, schedulers), new AlbumsSource(db, schedulers),
        new ArtistRepository(db, schedulers), schedulers, player);
    presenter.attachView(view);
  }

  @After
  public void tearDown() {
    PermissionUtils.permissionSubject.onNext(false);
    Glide.tearDown();
    AppComponent.set(null);
  }

  /**
   * Maps each shown item to its text, taking integers as string resource ids for section headers
   * such as Tracks.
   */
  private String names() {
    List<String> names = new ArrayList<>();
    for (Object item : shown) {
      names.add(item instanceof Track ? ((Track) item).getTitle() : item instanceof Album ? ((Album) item).getName()
          : item instanceof Artist ? ((Artist) item).getName() : RuntimeEnvironment.getApplication().getString((Integer) item));
    }
    return names.toString();
  }

  /**
   * go is replaced by gold 100 ms later, and time then stops 299 ms after gold. The first test
   * shows no results at that point and results one millisecond later.
   */
  private void search() {
    presenter.setQuery("go");
    io.advanceTimeBy(100, TimeUnit.MILLISECONDS);
    presenter.setQuery("gold");
    io.advanceTimeBy(299, TimeUnit.MILLISECONDS);
  }

  @Test
  public void queryIsDebouncedAndResultsComeInSectionsNarrowedByTheFilter() {
    search();
    assertEquals(List.of("chips [All]"), calls);
    io.advanceTimeBy(1, TimeUnit.MILLISECONDS);
    assertEquals("[Tracks, Golden, Albums, Gold, Artists, Goldie]", names());
    // Switching the filter narrows the current results at once, with no time advanced.
    presenter.setFilter(SearchPresenter.Filter.Albums);
    assertEquals("[Albums, Gold]", names());
    presenter.setFilter(SearchPresenter.Filter.Tracks);
    // A blank query empties the results once 300 ms have passed.
    presenter.setQuery(" ");
    io.advanceTimeBy(300, TimeUnit.MILLISECONDS);
    assertEquals("[]", names());
    // In the expected log, each of the three filter states is followed by loading false, and after
    // the blank query the last call is loading true.
    assertEquals(List.of("chips [All]", "loading false", "chips [Albums]", "loading false", "chips [Tracks]",
        "loading false", "loading true"), calls);
  }

  @Test
  public void resultRowsOfTheFourViewTypesBindAndSendClicksToThePresenter() {
    AppComponent.set((AppComponent) Proxy.newProxyInstance(getClass().getClassLoader(),
        new Class<?>[] {AppComponent.class}, (p, method, args) -> {
          ((MusicGlideModule) args[0]).delegate = new GlideDelegate(null, null, null, null);
          return null;
        }));
    search();
    io.advanceTimeBy(1, TimeUnit.MILLISECONDS);
    calls.clear();
    List<Track> menu = new ArrayList<>();
    MediaListAdapter adapter = new MediaListAdapter(new SongClickAdapter(presenter), track -> {
      menu.add(track);
      return Unit.INSTANCE;
    }, new AlbumClickAdapter(presenter), new ArtistClickAdapter(presenter));
    // Picks the Tracks header, the track, the album and the artist from the six shown items,
    // giving one row of each view type from 101 to 104.
    adapter.submitList(List.of(shown.get(0), shown.get(1), shown.get(3), shown.get(5)));
    Context context = new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme);
    List<String> texts = new ArrayList<>();
    for (int position = 0; position < 4; position++) {
      int type = adapter.getItemViewType(position);
      RecyclerView.ViewHolder holder = adapter.onCreateViewHolder(new FrameLayout(context), type);
      adapter.onBindViewHolder(holder, position);
      // Header rows show a title, track rows an info line, and album and artist rows a subtitle;
      // each check reads that view.
      TextView text = holder.itemView.findViewById(type == 101 ? R.id.header_title : type == 102 ? R.id.track_info : R.id.subtitle);
      texts.add(type + " " + text.getText());
      holder.itemView.performClick();
      if (type == 102) {
        holder.itemView.findViewById(R.id.menu_button).performClick();
      }
    }
    // The track info 1:01 comes from the 61_000 ms duration and is followed by the artist name.
    assertEquals(List.of("101 Tracks", "102 1:01 - Goldie", "103 Goldie", "104 Goldie"), texts);
    Track track = (Track) shown.get(1);
    assertEquals(List.of(track), menu);
    // A track click plays a one-item list starting at that track, and the menu button goes to the
    // menu callback. Album and artist clicks reach the view, and the header click logs nothing.
    assertEquals(List.of("playItem[[" + track + "], " + track + "]", "album Gold", "artist Goldie"), calls);
  }
}
