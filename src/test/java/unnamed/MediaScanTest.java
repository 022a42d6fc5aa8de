/*
 * Tests how MediaStorage copies MediaStore audio into the database and reports changes.
 * MediaFolderProvider is registered over a temporary folder, so the tiny WAV files that wav()
 * writes and tags are all the sync sees. The sync() helper subscribes to the change stream before
 * starting the work, then waits for the first emitted batch and returns it. The repositories read
 * through trampoline schedulers, while the storage's own work runs on Dispatchers.IO.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.provider.MediaStore;
import io.reactivex.Scheduler;
import io.reactivex.observers.TestObserver;
import io.reactivex.schedulers.Schedulers;
import java.io.File;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.List;
import java.util.Set;
import java.util.stream.Collectors;
import kotlinx.coroutines.Dispatchers;
import org.jaudiotagger.audio.AudioFile;
import org.jaudiotagger.audio.AudioFileIO;
import org.jaudiotagger.tag.FieldKey;
import org.jaudiotagger.tag.Tag;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MediaScanTest {
  @Rule public TemporaryFolder folder = new TemporaryFolder();
  private final SchedulerSource schedulers = new SchedulerSource() {
    @Override public Scheduler io() { return Schedulers.trampoline(); }
    @Override public Scheduler main() { return Schedulers.trampoline(); }
  };
  private final Context context = RuntimeEnvironment.getApplication();
  private AppDatabase db;
  private MediaStorage storage;

  @Before
  public void setUp() {
    db = TestDatabase.open();
    MediaFolderProvider.register(folder.getRoot());
    // The method reference makes each dispatcher request return Dispatchers.IO.
    DispatcherProvider dispatchers = Dispatchers::getIO;
    storage = new MediaStorage(context, new MediaStoreMediaProvider(context, dispatchers), new ListDiffer(),
        dispatchers, new TagReader(dispatchers), new TagMapper(), db);
  }

  /** Writes a PCM WAV of 8000 samples a second tagged with title, artist, album, genre, year and track. */
  private File wav(String name, int samples, String... tags) throws Exception {
    File file = new File(folder.getRoot(), name);
    // A 44-byte header is followed by one byte per 8-bit mono sample. The RIFF size, 36 plus
    // samples, is the file length minus 8. The fmt chunk gives 16 bytes, PCM format 1, one
    // channel, 8000 samples and 8000 bytes a second, and a block of 1 byte. So 800 samples last
    // 0.1 s.
    ByteBuffer b = ByteBuffer.allocate(44 + samples).order(ByteOrder.LITTLE_ENDIAN);
    b.put("RIFF".getBytes(StandardCharsets.US_ASCII)).putInt(36 + samples).put("WAVEfmt ".getBytes(StandardCharsets.US_ASCII))
        .putInt(16).putShort((short) 1).putShort((short) 1).putInt(8000).putInt(8000).putShort((short) 1)
        .putShort((short) 8).put("data".getBytes(StandardCharsets.US_ASCII)).putInt(samples);
    Files.write(file.toPath(), b.array());
    AudioFile audio = AudioFileIO.read(file);
    // Values fill the keys in order, so passing fewer leaves the later fields unset.
    Tag tag = audio.getTagOrCreateAndSetDefault();
    FieldKey[] keys = {FieldKey.TITLE, FieldKey.ARTIST, FieldKey.ALBUM, FieldKey.GENRE, FieldKey.YEAR, FieldKey.TRACK};
    for (int i = 0; i < tags.length; i++) {
      tag.setField(keys[i], tags[i]);
    }
    // commit writes the tag into the file, which changes its size.
    audio.commit();
    return file;
  }

  private List<MediaChanges.Change> sync(MediaChanges.ChangeType type, Runnable start) {
    TestObserver<List<MediaChanges.Change>> changes = storage.observeChanges(type).test();
    start.run();
    // Only the first emitted batch is returned, and any later batches are ignored.
    return changes.awaitCount(1).values().get(0);
  }

  @Test
  public void syncStoresTracksArtistsAlbumsAndGenresAndDropsRemovedFiles() throws Exception {
    // The genre "Rock/Pop" becomes two genres, the date gives year 2001, and "3" gives the track
    // number.
    wav("a.wav", 800, "One", "Band", "First", "Rock/Pop", "2001-05-01", "3");
    File second = wav("b.wav", 800, "Two", "Solo", "Second", "Rock");

    List<MediaChanges.Change> added = sync(MediaChanges.ChangeType.All, () -> storage.synchronize(false));
    assertEquals(2, added.size());
    List<Track> tracks = new TrackRepository(db, schedulers).getAllTracks().blockingFirst();
    // Each file has 800 samples, so 100 ms. b.wav has no year or track number, so those read null.
    assertEquals("[One 2001 3 100, Two null null 100]", tracks.stream()
        .map(t -> t.getTitle() + " " + t.getYear() + " " + t.getTrackNumber() + " " + Duration.toMillis(t.getDuration()))
        .sorted().collect(Collectors.toList()).toString());
    assertEquals("[Band, Solo]", names(new ArtistRepository(db, schedulers).getArtists().blockingFirst(), Artist::getName));
    assertEquals("[First, Second]", names(new AlbumsSource(db, schedulers).getAlbums().blockingFirst(), Album::getName));
    // Rock from both files ends up as a single genre.
    assertEquals("[Pop, Rock]", names(new GenreRepository(db, schedulers).getGenres().blockingFirst(), Genre::getName));

    MediaStoreObserver observer = new MediaStoreObserver(context, storage);
    // The observer watches the audio URI. The notify plus idling the main looper delivers the
    // change, which starts a sync that must report the removal.
    observer.startObserving();
    List<MediaChanges.Change> removed = sync(MediaChanges.ChangeType.Removed, () -> {
      second.delete();
      context.getContentResolver().notifyChange(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, null);
      shadowOf(Looper.getMainLooper()).idle();
    });
    observer.stopObserving();
    long id = tracks.stream().filter(t -> t.getTitle().equals("Two")).findFirst().get().getId();
    // The only change reported is the removal of b.wav's track id.
    assertEquals(List.of(new MediaChanges.Change(id, MediaChanges.ChangeType.Removed)), removed);
    // Album Second held only the deleted track, so it is gone.
    assertEquals("[First]", names(new AlbumsSource(db, schedulers).getAlbums().blockingFirst(), Album::getName));

    // The new file reuses artist Solo and album name Second, and each is listed once afterwards.
    wav("c.wav", 800, "Three", "Solo", "Second");
    sync(MediaChanges.ChangeType.All, () -> storage.synchronize(false));
    assertEquals("[First, Second]", names(new AlbumsSource(db, schedulers).getAlbums().blockingFirst(), Album::getName));
    assertEquals("[Band, Solo]", names(new ArtistRepository(db, schedulers).getArtists().blockingFirst(), Artist::getName));
  }

  @Test
  public void aQuickSyncUpdatesFilesWhoseSizeChangedAndADeepSyncEveryFile() throws Exception {
    wav("a.wav", 800, "One");
    wav("b.wav", 800, "Two");
    sync(MediaChanges.ChangeType.All, () -> storage.synchronize(false));
    // Rewrites a.wav at double size with new tags and leaves b.wav untouched.
    wav("a.wav", 1600, "One again", "Band", "First", "Rock", "1999", "7");

    List<MediaChanges.Change> changed = sync(MediaChanges.ChangeType.All, () -> storage.synchronize(false));
    // The quick sync reports a single Changed entry, for a.wav, whose size changed.
    assertEquals(List.of(MediaChanges.ChangeType.Changed), changed.stream().map(MediaChanges.Change::getType).collect(Collectors.toList()));
    Track track = new TrackRepository(db, schedulers).getAllTracks().blockingFirst().stream()
        .filter(t -> t.getId() == changed.get(0).getId()).findFirst().get();
    // 1600 samples at 8000 a second is 200 ms.
    assertEquals("One again 1999 7 200", track.getTitle() + " " + track.getYear() + " " + track.getTrackNumber() + " " + Duration.toMillis(track.getDuration()));
    // A deep sync reports both files as Changed even though neither changed since the last sync.
    assertEquals(2, sync(MediaChanges.ChangeType.Changed, () -> storage.synchronize(true)).size());
  }

  @Test
  public void tagTextIsParsedAndSplit() {
    TagMapper mapper = new TagMapper();
    // "3/12" keeps the part before the slash, the date gives its year, and "x" gives null.
    assertEquals(Integer.valueOf(3), mapper.parseTrackNumber("3/12"));
    assertEquals(Integer.valueOf(2001), mapper.parseYear("2001-05-01"));
    assertEquals(null, mapper.parseDiscNumber("x"));
    // A leading "The " is dropped and the rest is lower-cased.
    assertEquals("band", mapper.sortName("The Band"));
    // Names split on ";" only, so AC/DC stays whole, and the empty piece after the last ";" is
    // dropped. Genres split on both "/" and ";".
    assertEquals(Set.of("AC/DC", "Band"), mapper.splitNames("AC/DC; Band;"));
    assertEquals(Set.of("Rock", "Pop", "Jazz"), mapper.splitGenres("Rock/Pop;Jazz"));
  }

  /**
   * Drops null names and sorts, so the result does not depend on query order.
   */
  private static <T> String names(List<T> items, java.util.function.Function<T, String> name) {
    return items.stream().map(name).filter(n -> n != null).sorted().collect(Collectors.toList()).toString();
  }
}
