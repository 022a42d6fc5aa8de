/*
 * Checks the track, playlist and equalizer preset repositories on a fresh test database. Both
 * schedulers use the trampoline, so most streams emit during the call that triggers them. Rows are
 * inserted directly through the database queries, and the tests read them back through repository
 * streams to check joins, re-emission, constraints and the switch to a custom preset.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import io.reactivex.Scheduler;
import io.reactivex.observers.TestObserver;
import io.reactivex.schedulers.Schedulers;
import java.util.List;
import java.util.concurrent.TimeUnit;
import kotlin.Unit;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class RepositoriesTest {
  private final SchedulerSource schedulers = new SchedulerSource() {
    @Override public Scheduler io() { return Schedulers.trampoline(); }
    @Override public Scheduler main() { return Schedulers.trampoline(); }
  };
  private AppDatabase db;

  @Before
  public void open() {
    db = TestDatabase.open();
  }

  /**
   * Inserts an audio file titled Song plus the media id and returns its row id.
   */
  private long insertTrack(long mediaId) {
    db.queries().insertAudioFile(mediaId, "/m/" + mediaId, mediaId + ".mp3", "Song " + mediaId, 0L,
        Duration.fromMillis(1000), null, null, 1, 10L, 20L, 30L);
    return db.queries().getLastInsertId().executeAsOne();
  }

  @Test
  public void tracksComeWithTheirArtistsAndReEmitAfterAnInsert() {
    // Subscribing before the insert makes the first value the empty list. The single later value
    // shows that three inserts inside one transaction cause only one re-emission.
    TestObserver<List<Track>> tracks = new TrackRepository(db, schedulers).getAllTracks().test();
    db.transaction(false, tx -> {
      long track = insertTrack(5);
      db.queries().insertArtist("Band", "band");
      db.queries().insertAudioArtist(track, db.queries().getLastInsertId().executeAsOne(), 1);
      return Unit.INSTANCE;
    });
    tracks.assertValueCount(2);
    assertTrue(tracks.values().get(0).isEmpty());
    Track track = tracks.values().get(1).get(0);
    assertEquals("Song 5", track.getTitle());
    assertEquals("Band", track.getArtist());
  }

  @Test
  public void playlistsAreCreatedFilledAndDeleted() {
    PlaylistSongRepository playlists = new PlaylistSongRepository(db, schedulers);
    long id = playlists.create("Mix").blockingGet();
    // A second playlist with the same name fails with DatabaseException, an empty song list fails
    // with IllegalArgumentException, and the same track added twice counts as two songs.
    assertThrows(DatabaseException.class, () -> playlists.create("Mix").blockingGet());
    long track = insertTrack(1);
    playlists.insertSongs(id, List.of(track, track)).blockingAwait();
    assertThrows(IllegalArgumentException.class, () -> playlists.insertSongs(id, List.of()).blockingAwait());
    assertEquals(2, playlists.getPlaylist(id).blockingFirst().trackCount);
    List<WeightedSong> songs = new TrackRepository(db, schedulers).getPlaylistSongs(id).blockingFirst();
    assertEquals(2, songs.size());
    playlists.delete(id).blockingAwait();
    assertTrue(playlists.getPlaylists().blockingFirst().isEmpty());
  }

  @Test
  public void applyingBandsToAPresetSwitchesToTheCustomCopy() throws Exception {
    EqualizerPresetRepository presets = new EqualizerPresetRepository(db, schedulers, RuntimeEnvironment.getApplication());
    presets.saveCurrentPresetId(1);
    TestObserver<List<BandSetting>> bands = presets.observeCurrentPresetBands().test();
    // awaitCount waits for the first list, in which preset 1 has band 3 at level 3.0.
    bands.awaitCount(1);
    float bass0 = bands.values().get(0).get(0).getLevel();
    assertEquals(3.0f, bands.values().get(0).get(3).getLevel(), 0f);
    // Changing one band switches the current preset id to the custom one. The new bands may reach
    // the stream later, so the loop polls up to 100 times at 20 ms each, about two seconds.
    presets.applyBandsAsync(List.of(new BandSetting(3, 2.5f))).blockingAwait();
    assertEquals(PresetType.CUSTOM.getId(), presets.getCurrentPresetId());
    for (int i = 0; i < 100 && !hasCustomCopy(bands.values(), bass0); i++) {
      TimeUnit.MILLISECONDS.sleep(20);
    }
    assertTrue(hasCustomCopy(bands.values(), bass0));
  }

  /**
   * A custom copy is a list with band 3 at 2.5 and band 0 still at the original preset's level,
   * which shows the other bands are carried over rather than reset.
   */
  private static boolean hasCustomCopy(List<List<BandSetting>> emitted, float bass0) {
    for (List<BandSetting> list : emitted) {
      if (list.get(3).getLevel() == 2.5f && list.get(0).getLevel() == bass0) {
        return true;
      }
    }
    return false;
  }
}
