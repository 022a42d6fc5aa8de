/*
 * Drives the genre list and genre detail presenters over a test database that the helpers fill
 * with genres, albums, audio files and genre links. Trampoline schedulers make queries and view
 * updates finish inside attachView, so results can be checked right after it. The calls list
 * records view callbacks and, in the second test, every call made on the proxied
 * PlaybackController, in order.
 */
package unnamed;

import static org.junit.Assert.assertEquals;

import com.oblevik.app.service.PlaybackController;
import io.reactivex.Scheduler;
import io.reactivex.schedulers.Schedulers;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class GenresTest {
  private final SchedulerSource schedulers = new SchedulerSource() {
    @Override public Scheduler io() { return Schedulers.trampoline(); }
    @Override public Scheduler main() { return Schedulers.trampoline(); }
  };
  private final List<String> calls = new ArrayList<>();
  private AppDatabase db;

  @Before
  public void open() {
    db = TestDatabase.open();
  }

  /**
   * Reads the row id through last-insert-id, so the read must follow the insert directly on the
   * same database.
   */
  private long genre(String name) {
    db.queries().insertGenre(name);
    return db.queries().getLastInsertId().executeAsOne();
  }

  /**
   * Creates an album named after the title and an audio file in it with a fixed 61 s duration and
   * year 1999, links the file to the genre, and returns the audio id. The first argument is
   * derived from the title's hash code.
   */
  private long track(String title, long genre) {
    db.queries().insertAlbum(title, 0L);
    long album = db.queries().getLastInsertId().executeAsOne();
    db.queries().insertAudioFile(title.hashCode(), "/m/" + title, title + ".mp3", title, album, Duration.fromMillis(61_000), 1999, 1, 1, 10L, 20L, 30L);
    long audio = db.queries().getLastInsertId().executeAsOne();
    db.queries().insertAudioGenre(audio, genre);
    return audio;
  }

  @Test
  public void genresTabShowsTheGenresAndReplaysThemToALaterView() {
    track("a", genre("Rock"));
    track("bb", genre("Jazz"));
    GenresPresenter presenter = new GenresPresenter(new GenreRepository(db, schedulers), schedulers);
    // The first view records each genre's name, which writes "null" for a genre without one.
    GenresView first = genres -> genres.forEach(genre -> calls.add(String.valueOf(genre.getName())));
    presenter.attachView(first);
    presenter.detachView(first);
    GenresView later = genres -> calls.add("replayed " + genres.size());
    presenter.attachView(later);
    // The first list has three entries, a nameless one and then Jazz and Rock. After the first
    // view is detached, the later view receives that same three-item list on attach.
    assertEquals(List.of("null", "Jazz", "Rock", "replayed 3"), calls);
  }

  @Test
  public void genreDetailsListTheGenreTracksUnderItsNameAndPlayFromThem() {
    long rock = genre("Rock");
    track("one", rock);
    track("two", rock);
    track("other", genre("Jazz"));
    // The dynamic proxy records each method name and its arguments and returns null.
    PlaybackController player = (PlaybackController) Proxy.newProxyInstance(getClass().getClassLoader(),
        new Class<?>[] {PlaybackController.class}, (proxy, method, args) -> {
          calls.add(method.getName() + Arrays.deepToString(args));
          return null;
        });
    GenreDetailsPresenter presenter = new GenreDetailsPresenter(rock, player,
        new GenreDetailsFormatter(RuntimeEnvironment.getApplication().getResources()), schedulers,
        new TrackRepository(db, schedulers), new GenreRepository(db, schedulers));
    List<List<Object>> shown = new ArrayList<>();
    GenreDetailsView view = new GenreDetailsView() {
      @Override public void showTitle(String title) { calls.add(title); }
      @Override public void showItems(List<Object> items) { shown.add(items); }
    };
    presenter.attachView(view);
    List<Object> items = shown.get(0);
    // The header counts only Rock's two tracks, so the Jazz track is not listed. That gives a
    // header plus two tracks.
    assertEquals(new HeaderDelegate.Header("2 songs"), items.get(0));
    assertEquals(3, items.size());
    Track two = (Track) items.get(2);
    presenter.onTrackClicked(two);
    // The title is shown first. Clicking the second track calls playItem with both listed tracks
    // and the clicked one.
    assertEquals(List.of("Rock", "playItem[[" + items.get(1) + ", " + two + "], " + two + "]"), calls);
  }
}
