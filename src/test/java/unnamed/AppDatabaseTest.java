/*
 * Checks the SQLDelight database: the seeded schema, how typed columns read back, which writes
 * notify which queries, and how the playlist, queue and preset tables behave. Each test opens a
 * new in-memory database with column adapters for ints, durations and float preset levels. The
 * last test covers the Track and WeightedSong model types without the database.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.os.Parcel;
import app.cash.sqldelight.Query;
import app.cash.sqldelight.adapter.primitive.FloatColumnAdapter;
import app.cash.sqldelight.adapter.primitive.IntColumnAdapter;
import app.cash.sqldelight.driver.android.AndroidSqliteDriver;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AppDatabaseTest {
  private AppDatabase db;

  @Before
  public void open() {
    // A null name makes the database in-memory, so each test starts from the seed data alone.
    AndroidSqliteDriver driver = new AndroidSqliteDriver(AppDatabase.Schema.INSTANCE,
        RuntimeEnvironment.getApplication(), null);
    IntColumnAdapter ints = IntColumnAdapter.INSTANCE;
    db = new AppDatabase(driver, new AlbumViewAdapters(ints, ints),
        new AudioFileAdapters(new DurationColumnAdapter(), ints, ints, ints),
        new PresetEntity.Adapter(ints, FloatColumnAdapter.INSTANCE), new GenreAdapters(ints),
        new PlaylistAdapters(ints));
  }

  /**
   * Inserts an audio file with year 2001, track number 3 and disc 2 and a null title, and returns
   * its row id.
   */
  private long insertTrack(long mediaId, long millis) {
    db.queries().insertAudioFile(mediaId, "/music/" + mediaId + ".mp3", mediaId + ".mp3", null, 0L,
        Duration.fromMillis(millis), 2001, 3, 2, 1000L, 10L, 20L);
    return db.queries().getLastInsertId().executeAsOne();
  }

  @Test
  public void createsTheSchemaAndSeedsPresetsAndPlaceholders() {
    List<PresetEntity> presets = db.getPresetDao().getAll().executeAsList();
    // A new database already holds 15 presets, one genre and no track rows.
    assertEquals(15, presets.size());
    assertEquals("custom", presets.get(0).getName());
    assertEquals(PresetType.CUSTOM.getId(), presets.get(0).getId());
    assertEquals("bass", db.getPresetDao().getById(1).executeAsOne().getName());
    // Preset 1 has 10 bands.
    assertEquals(10, db.getPresetDao().getPreset(1).executeAsList().size());
    assertEquals(1, db.queries().getAllGenres(Genre::new).executeAsList().size());
    assertEquals(0, db.queries().getAllTrackRows().executeAsList().size());
  }

  @Test
  public void insertedTrackReadsBackWithItsRawDuration() {
    long id = insertTrack(7L, 185_000L);
    TrackDraft draft = db.queries().getAllTrackRows().executeAsOne();
    assertEquals(id, draft.getId());
    assertEquals(7L, draft.getMediaId());
    assertEquals(Duration.fromMillis(185_000L), draft.getDuration());
    // The title was inserted as null and reads back as the file name "7.mp3".
    assertEquals("7.mp3", draft.getTitle());
    assertEquals(Integer.valueOf(3), draft.getTrackNumber());
    assertEquals(2, draft.getDiscNumber());
    assertEquals(Integer.valueOf(2001), draft.getYear());
  }

  @Test
  public void writesNotifyTheQueriesOfTheirTables() {
    AtomicInteger calls = new AtomicInteger();
    Query<TrackDraft> tracks = db.queries().getAllTrackRows();
    // The listener fires when a write touches a table this query reads.
    tracks.addListener(calls::incrementAndGet);
    insertTrack(1L, 1000L);
    db.getPlaylistQueries().insertPlaylist("Mix");
    // Only the audio file insert triggers it; creating a playlist does not reach the track query.
    assertEquals(1, calls.get());
  }

  @Test
  public void playlistEntriesKeepTheirOrderAndCount() {
    long track = insertTrack(1L, 90_000L);
    db.getPlaylistQueries().insertPlaylist("Mix");
    long playlist = db.queries().getLastInsertId().executeAsOne();
    db.getPlaylistQueries().insertPlaylistAudio(playlist, track);
    // The same track is added twice, and both entries are kept.
    db.getPlaylistQueries().insertPlaylistAudio(playlist, track);
    List<TrackRow> rows = db.getPlaylistQueries().getPlaylistAudios(playlist).executeAsList();
    assertEquals(2, rows.size());
    // The second entry has weight 1, so weights count from 0 in insertion order.
    assertEquals(1L, rows.get(1).getWeight());
    assertEquals(2, rows.get(1).getDiscNumber());
    assertEquals(Duration.fromMillis(90_000L), rows.get(1).getDuration());
    assertEquals(2, ((Playlist) db.getPlaylistQueries().getPlaylist(playlist, SinglePlaylistRowConstructor.INSTANCE).executeAsOne()).trackCount);
    // Deleting the entry of weight 0 leaves a track count of 1.
    db.getPlaylistQueries().deletePlaylistAudio(playlist, 0L);
    assertEquals(1, ((Playlist) db.getPlaylistQueries().getAllPlaylists(AllPlaylistsRowConstructor.INSTANCE).executeAsOne()).trackCount);
  }

  @Test
  public void queueKeepsShuffledAndOrderedItemsApart() {
    long track = insertTrack(1L, 1000L);
    PlaybackQueueQueries queue = db.getQueueDao();
    // The flag picks the shuffled or the ordered list, so the item appears only in the list for
    // true.
    queue.insertItem(track, true);
    assertEquals(track, queue.getQueue(true).executeAsOne().getId());
    assertTrue(queue.getQueue(false).executeAsList().isEmpty());
    queue.clear();
    assertTrue(queue.getQueue(true).executeAsList().isEmpty());
  }

  @Test
  public void setBandChangesOnlyTheCustomPreset() {
    // The level comes first and the band index second; only the custom preset's band 3 changes,
    // and preset 1 keeps 3.0 there.
    db.getPresetDao().setBand(2.5f, 3);
    assertEquals(2.5f, db.getPresetDao().getPreset(PresetType.CUSTOM.getId()).executeAsList().get(3).getLevel(), 0f);
    assertEquals(3.0f, db.getPresetDao().getPreset(1).executeAsList().get(3).getLevel(), 0f);
  }

  @Test
  public void trackSurvivesAParcelInsideWeightedSong() {
    // The second artist has no name and is left out of the details, which read "A - Album".
    List<Artist> artists = List.of(new Artist(1, "A", "a", 5), new Artist(0, null, null, 0));
    Track track = new Track(1, 2, "T", artists, 3, "Album", null, 1, "/p", Duration.fromMillis(5), 2001, 6, 7, null);
    assertEquals("A - Album", track.getDetails());
    Parcel parcel = Parcel.obtain();
    new WeightedSong(track, 4).writeToParcel(parcel, 0);
    // The parcel must be rewound to the start before the CREATOR can read back what was written.
    parcel.setDataPosition(0);
    assertEquals(new WeightedSong(track, 4), WeightedSong.CREATOR.createFromParcel(parcel));
    Track bare = new Track(1, 2, "T", Collections.emptyList(), 3, null, null, 1, "/p", 0, null, 6, 7, null);
    // With no artists and no album, details are null rather than an empty string.
    assertNull(bare.getDetails());
  }
}
