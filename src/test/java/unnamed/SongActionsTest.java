/*
 * Tests the playlist and tag-editing presenters against a real database and a real audio file.
 * Both schedulers are trampoline, so each presenter call finishes, view updates included, before
 * it returns, and the test can assert right after it. Each test attaches a view that logs what it
 * is shown into a list, drives the presenter, compares the log with the expected sequence and
 * detaches the view.
 */
package unnamed;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import android.content.Context;
import com.oblevik.app.R;
import io.reactivex.Scheduler;
import io.reactivex.schedulers.Schedulers;
import java.io.File;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import org.jaudiotagger.audio.AudioFile;
import org.jaudiotagger.audio.AudioFileIO;
import org.jaudiotagger.tag.FieldKey;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SongActionsTest {
  @Rule public TemporaryFolder folder = new TemporaryFolder();
  private final Context context = RuntimeEnvironment.getApplication();
  /**
   * io and main are the same synchronous scheduler, so no work is handed between threads here.
   */
  private final SchedulerSource schedulers = new SchedulerSource() {
    @Override public Scheduler io() { return Schedulers.trampoline(); }
    @Override public Scheduler main() { return Schedulers.trampoline(); }
  };
  private PlaylistSongRepository repository;

  @Before
  public void open() {
    AppDatabase db = TestDatabase.open();
    repository = new PlaylistSongRepository(db, schedulers);
  }

  @Test
  public void createPlaylistRefusesBlankAndTakenNamesAndReportsTheNewOne() {
    List<String> shown = new ArrayList<>();
    PlaylistDialogView view = new PlaylistDialogView() {
      @Override public void onPlaylistCreate(long playlistId, String title) { shown.add(playlistId + " " + title); }
      @Override public void showError(ErrorMessage errorMessage) { shown.add(errorMessage.getMessage(context)); }
    };
    CreatePlaylistPresenter presenter = new CreatePlaylistPresenter(repository, schedulers);
    presenter.attachView(view);
    // The blank name is refused with playlist_name_empty. " Mix " is trimmed and created as id 1
    // "Mix". The plain "Mix" then collides with it and gets playlist_name_exists, so names are
    // compared after trimming.
    presenter.createPlaylist("  ");
    presenter.createPlaylist(" Mix ");
    presenter.createPlaylist("Mix");
    assertEquals(List.of(context.getString(R.string.playlist_name_empty), "1 Mix",
        context.getString(R.string.playlist_name_exists)), shown);
    presenter.detachView(view);
  }

  @Test
  public void songSelectionAppendsTheSongsToThePickedPlaylistAndReports() {
    long id = repository.create("Mix").blockingGet();
    List<Object> shown = new ArrayList<>();
    AddToPlaylistView view = new AddToPlaylistView() {
      @Override public void showPlaylists(List<Playlist> playlists) { shown.add(playlists.get(0).getName()); }
      @Override public void showMessage(int messageResId, Object... formats) { shown.add(context.getString(messageResId, formats)); }
      @Override public void goBack() { shown.add("back"); }
    };
    // The presenter holds song ids 7 and 9 to add to whichever playlist is picked.
    SongSelectionPresenter presenter = new SongSelectionPresenter(List.of(7L, 9L), repository, schedulers);
    presenter.attachView(view);
    presenter.selectPlaylist(new Playlist(id, "Mix", 0));
    // showPlaylists is expected twice before the formatted "Added to Mix" message and the goBack,
    // in that order; the playlist's trackCount then counts both ids.
    assertEquals(List.of("Mix", "Mix", "Added to Mix", "back"), shown);
    assertEquals(2, repository.getPlaylists().blockingFirst().get(0).trackCount);
    presenter.detachView(view);
  }

  @Test
  public void editTagsReadsTheFileTagsAndWritesTheEditedOnes() throws Exception {
    File file = folder.newFile("a.wav");
    // Builds a minimal audio file by hand, written as the file's whole content, so jaudiotagger
    // can open and tag it.
    ByteBuffer b = ByteBuffer.allocate(844).order(ByteOrder.LITTLE_ENDIAN);
    b.put("RIFF".getBytes()).putInt(836).put("WAVEfmt ".getBytes()).putInt(16).putShort((short) 1).putShort((short) 1)
        .putInt(8000).putInt(8000).putShort((short) 1).putShort((short) 8).put("data".getBytes()).putInt(800);
    Files.write(file.toPath(), b.array());
    AudioFile audio = AudioFileIO.read(file);
    // The file itself is given title One and track 3, matching the Track built below, so what the
    // presenter shows can come from the file.
    audio.getTagOrCreateAndSetDefault().setField(FieldKey.TITLE, "One");
    audio.getTagOrCreateAndSetDefault().setField(FieldKey.TRACK, "3");
    audio.commit();
    Track song = new Track(1, 1, "One", Collections.emptyList(), 0, null, 3, 1, file.getPath(), 0, null, 0, 0, null);
    List<Object> shown = new ArrayList<>();
    EditTagsView view = new EditTagsView() {
      @Override public void showTags(TagValues tags) { shown.add(tags); }
      @Override public void showError(int messageRes) { shown.add(messageRes); }
      @Override public void goBack() { shown.add("back"); }
    };
    EditTagsPresenter presenter = new EditTagsPresenter(song, new TagEditor(context), schedulers);
    presenter.attachView(view);
    // On attach the presenter reads the tags and shows them once; only the title and the track
    // number are set, and every other field is null.
    assertEquals(new TagValues("One", null, null, null, null, null, 3, null), shown.get(0));

    // Field positions as used here: the second value is the artist, the sixth the genre and the
    // seventh the track number, and the file check below confirms each lands in the matching tag.
    presenter.saveTags(new TagValues("Uno", "Band", null, null, null, "Rock", 4, null));
    // goBack marks a successful save; the file is then reread from disk rather than taken from the
    // presenter.
    assertEquals("back", shown.get(1));
    AudioFile saved = AudioFileIO.read(file);
    assertArrayEquals(new String[] {"Uno", "Band", "Rock", "4"}, new String[] {saved.getTag().getFirst(FieldKey.TITLE),
        saved.getTag().getFirst(FieldKey.ARTIST), saved.getTag().getFirst(FieldKey.GENRE), saved.getTag().getFirst(FieldKey.TRACK)});
    presenter.detachView(view);
  }
}
