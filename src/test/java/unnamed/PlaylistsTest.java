/*
 * Runs the playlist presenters, a song row delegate, its swipe callback and a popup menu against a
 * fresh test database and Robolectric views. Both scheduler slots use the trampoline, so
 * repository work and result delivery finish inside each call, and the recorded lists can be
 * checked straight away. The presenters talk to hand-written views that only append what they
 * receive.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.content.Context;
import android.view.ContextThemeWrapper;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.TextView;
import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;
import com.oblevik.app.R;
import io.reactivex.Scheduler;
import io.reactivex.schedulers.Schedulers;
import java.util.ArrayList;
import java.util.List;
import kotlin.Unit;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class PlaylistsTest {
  private final Context context = new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme);
  /**
   * The trampoline runs each task on the calling thread, so blockingGet and the checks after
   * attachView need no waiting.
   */
  private final SchedulerSource schedulers = new SchedulerSource() {
    @Override public Scheduler io() { return Schedulers.trampoline(); }
    @Override public Scheduler main() { return Schedulers.trampoline(); }
  };
  private AppDatabase db;
  private PlaylistSongRepository repository;

  @Before
  public void open() {
    // Each test opens a new database, so playlist names created in one test never clash with those
    // of another.
    db = TestDatabase.open();
    repository = new PlaylistSongRepository(db, schedulers);
  }

  @Test
  public void playlistsTabListsActionPlaylistsAndCountAndDeletesOnlyAfterConfirm() {
    repository.create("Mix").blockingGet();
    List<List<?>> shown = new ArrayList<>();
    List<Runnable> confirms = new ArrayList<>();
    List<Integer> counts = new ArrayList<>();
    PlaylistsPresenter presenter = new PlaylistsPresenter(repository, schedulers);
    PlaylistsView view = new PlaylistsView() {
      @Override public void showItems(List<?> items) { shown.add(items); }
      @Override public void showConfirmDialog(Runnable runnable) { confirms.add(runnable); }
      @Override public void onCountChanged(int count) { counts.add(count); }
    };
    presenter.attachView(view);
    // The first list holds the action item, then the Mix playlist, then an info item whose value
    // formats as 1, the playlist count.
    List<?> items = shown.get(0);
    assertSame(ActionItem.INSTANCE, items.get(0));
    Playlist mix = (Playlist) items.get(1);
    assertEquals("Mix", mix.getName());
    assertEquals("1", ((InfoItem) items.get(2)).getValue().format(context));
    assertEquals(3, items.size());

    // Deleting only asks for confirmation, so no new list appears until the captured runnable
    // runs. After it runs, the list holds just the action and info items, and the counts record 1
    // and then 0.
    presenter.deletePlaylist(mix);
    assertEquals(1, shown.size());
    confirms.get(0).run();
    assertEquals(2, shown.get(1).size());
    assertEquals(List.of(1, 0), counts);
    presenter.detachView(view);
  }

  @Test
  public void swipingASongRowOfPlaylistDetailsRemovesItFromThePlaylist() {
    // Each insert is followed by a read of the last insert id, chaining artist to album to audio
    // file so each row gets the id it needs.
    db.queries().insertArtist("Abba", "abba");
    db.queries().insertAlbum("Zeta", db.queries().getLastInsertId().executeAsOne());
    db.queries().insertAudioFile(7, "/m/7", "7.mp3", "First", db.queries().getLastInsertId().executeAsOne(),
        Duration.fromMillis(61_000), 1999, 1, 1, 10L, 20L, 30L);
    long audio = db.queries().getLastInsertId().executeAsOne();
    long playlist = repository.create("Mix").blockingGet();
    repository.insertSongs(playlist, List.of(audio)).blockingAwait();
    PlaylistPresenter presenter = new PlaylistPresenter(playlist, null, new PlaylistFormatter(context.getResources()),
        repository, new TrackRepository(db, schedulers), schedulers);
    List<List<Object>> shown = new ArrayList<>();
    // PlaylistView has a single method, so the list's add serves as the view and keeps every shown
    // list in order.
    PlaylistView view = shown::add;
    presenter.attachView(view);
    assertSame(PlayAllItem.INSTANCE, shown.get(0).get(0));

    // Only the second callback does anything: it forwards the song to the presenter's delete.
    PlaylistSongDelegate delegate = new PlaylistSongDelegate(song -> Unit.INSTANCE, song -> {
      presenter.onDeleteClicked(song);
      return Unit.INSTANCE;
    }, song -> Unit.INSTANCE);
    RecyclerView.ViewHolder holder = delegate.onCreateViewHolder(new FrameLayout(context));
    // Position 1 binds the song row, because position 0 holds the play-all item.
    delegate.onBindViewHolder(shown.get(0), 1, holder, new ArrayList<>());
    assertEquals("First", ((TextView) holder.itemView.findViewById(R.id.track_title)).getText().toString());
    // The last list being the empty placeholder shows that a left swipe reaches the delegate's
    // delete callback and the presenter then drops the song.
    new SongTouchCallback(context).onSwiped(holder, ItemTouchHelper.LEFT);

    List<Object> after = shown.get(shown.size() - 1);
    assertEquals(1, after.size());
    assertEquals("This playlist is empty", ((PlaceholderItem) after.get(0)).getText().toString());
    presenter.detachView(view);
  }

  @Test
  public void itemPopupMenuListsTheMenuItemsAndReportsTheTappedOne() {
    List<Integer> picked = new ArrayList<>();
    new ItemPopupMenu(context, MenuIds.playlist, item -> {
      picked.add(item.getItemId());
      return Unit.INSTANCE;
    }, null, 8, null).show();
    ListView list = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
    assertEquals("Edit", list.getAdapter().getItem(0).toString());
    assertEquals("Delete", list.getAdapter().getItem(1).toString());
    // Clicking position 1 of the dialog list reports the Delete item through its menu id.
    list.performItemClick(list.getAdapter().getView(1, null, list), 1, 1);
    assertEquals(List.of(R.id.delete_playlist), picked);
  }
}
