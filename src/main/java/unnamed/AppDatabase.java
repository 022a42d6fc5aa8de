/*
 * Sets up the app's SQLite database on SQLDelight. AppDatabase passes one SqlDriver to
 * TransacterImpl and to four query objects, so their statements share that driver. The column
 * adapters are shared too: the AudioFile adapters go to the queue, playlist and storage queries
 * alike. The nested Schema builds every table, view, index and trigger in one pass. It then seeds
 * equalizer presets, artist roles and placeholder rows with id 0. Counter columns such as
 * num_tracks and num_albums are kept by SQL triggers rather than Java code, so they stay correct
 * only for the kinds of row change those triggers watch.
 */
package unnamed;

import app.cash.sqldelight.TransacterImpl;
import app.cash.sqldelight.db.AfterVersion;
import app.cash.sqldelight.db.QueryResult;
import app.cash.sqldelight.db.SqlDriver;
import app.cash.sqldelight.db.SqlSchema;
import kotlin.Unit;

/**
 * DaoProvider is satisfied by returning the four query objects built once in the constructor,
 * while TransacterImpl adds transaction calls on the same driver.
 */
public final class AppDatabase extends TransacterImpl implements DaoProvider {
  /**
   * Built from the driver and the AudioFile adapters only, and handed out by getQueueDao.
   */
  public final PlaybackQueueQueries queueDao;

  /**
   * Only this query object receives the AlbumView and Genre adapters, and it is handed out through
   * queries() rather than a getter named after the field.
   */
  public final StorageQueries storageQueries;

  /**
   * Receives the Playlist and AudioFile adapters, and is handed out by getPlaylistQueries.
   */
  public final PlaylistQueries playlistQueries;

  /**
   * Receives only PresetEntity.Adapter, and is handed out by getPresetDao.
   */
  public final PresetDao presetDao;

  /**
   * Every field is final and assigned here once per instance, so the getters return the same
   * non-null objects for the life of this AppDatabase. The tables the queries read are the ones
   * Schema.create builds on a driver.
   */
  public AppDatabase(
      SqlDriver driver,
      AlbumViewAdapters AlbumViewAdaptersAdapter,
      AudioFileAdapters AudioFileAdaptersAdapter,
      PresetEntity.Adapter PresetAdapterAdapter,
      GenreAdapters GenreAdaptersAdapter,
      PlaylistAdapters PlaylistAdapterAdapter) {
    // Java requires this call first; TransacterImpl keeps the driver it uses to run transactions.
    super(driver);
    // None of these constructors receives another query object, so the order of the four
    // assignments does not matter here; only the adapters given to each differ.
    presetDao = new PresetDao(driver, PresetAdapterAdapter);
    queueDao = new PlaybackQueueQueries(driver,
        AudioFileAdaptersAdapter);
    playlistQueries = new PlaylistQueries(driver,
        PlaylistAdapterAdapter, AudioFileAdaptersAdapter);
    // Three adapter sets go in here, covering the AudioFile rows and the AlbumView and Genre
    // results.
    storageQueries = new StorageQueries(driver,
        AudioFileAdaptersAdapter,
        AlbumViewAdaptersAdapter, GenreAdaptersAdapter);
  }

  /**
   * Each getter returns the field set in the constructor, so repeated calls give the same
   * instance.
   */
  @Override
  public PlaybackQueueQueries getQueueDao() {
    return queueDao;
  }

  /**
   * Named queries() instead of after its type; it returns the StorageQueries built with the
   * AudioFile, AlbumView and Genre adapters.
   */
  @Override
  public StorageQueries queries() {
    return storageQueries;
  }

  /**
   * Same instance on every call; it is built with the Playlist adapter plus the shared AudioFile
   * adapters.
   */
  @Override
  public PlaylistQueries getPlaylistQueries() {
    return playlistQueries;
  }

  /**
   * Returns the single PresetDao created in the constructor.
   */
  @Override
  public PresetDao getPresetDao() {
    return presetDao;
  }

  /** Database schema: creates tables, views, triggers and indexes and seeds the default rows. */
  public static final class Schema implements SqlSchema {
    /**
     * Schema keeps no state, so this one shared instance can serve any driver.
     */
    public static final Schema INSTANCE = new Schema();

    // Schema version
    @Override
    public long getVersion() {
      // SQLDelight drivers compare this number with the version stored in the database to choose
      // between create and migrate; raising it would make migrate run with the older stored value
      // as oldVersion.
      return 1;
    }

    /**
     * Runs createTables and wraps its Unit return in a QueryResult for the SqlSchema contract.
     * This is meant for an empty database: no CREATE here has IF NOT EXISTS, so SQLite raises an
     * error if any table, view, index or trigger already exists.
     */
    @Override
    public QueryResult create(SqlDriver driver) {
      return QueryResults.value(createTables(driver));
    }

    /**
     * Hands the version pair and AfterVersion callbacks to migrateTables and wraps the result the
     * same way create does.
     */
    @Override
    public QueryResult migrate(SqlDriver driver, long oldVersion, long newVersion,
        AfterVersion[] args) {
      return QueryResults.value(migrateTables(driver, oldVersion, newVersion, args));
    }

    /**
     * Runs the statements one at a time in this order. Each execute call has a null identifier,
     * zero parameters and no binder, because none of the SQL has placeholders. If a statement
     * fails part way through, the earlier ones stay applied unless the caller has wrapped create
     * in a transaction.
     */
    public Object createTables(SqlDriver driver) {
      // Preset ids are AUTOINCREMENT and are seeded explicitly as 0 to 14 below. SQLite therefore
      // records 14 as the largest id, and the first preset inserted without an id gets 15. Because
      // title is UNIQUE, a new preset titled "rock" would be rejected.
      driver.execute(null, "CREATE TABLE Preset(\n"
          + "    _id INTEGER NOT NULL PRIMARY KEY AUTOINCREMENT,\n"
          + "    title TEXT NOT NULL UNIQUE,\n"
          + "    is_predefined INTEGER NOT NULL\n"
          + ")", 0, null);
      // Each band belongs to a preset through preset_id, and with foreign keys enforced, deleting
      // a Preset removes its bands. The UNIQUE key spans all three columns, so only an exact
      // repeat conflicts: (1, 3, 3.0) twice is rejected, while (1, 3, 2.0) beside it is accepted.
      driver.execute(null, "CREATE TABLE Band(\n"
          + "    preset_id INTEGER NOT NULL,\n"
          + "    ordinal INTEGER NOT NULL,\n"
          + "    gain REAL NOT NULL DEFAULT 0,\n"
          + "    FOREIGN KEY(preset_id) REFERENCES Preset(_id) ON DELETE CASCADE,\n"
          + "    UNIQUE(preset_id, ordinal, gain)\n"
          + ")", 0, null);
      // The queue table has no key and no uniqueness, so the same audio_id can be stored more than
      // once. is_in_shuffled_queue is an INTEGER because SQLite has no boolean type. Its foreign
      // key names AudioFile, which is created further down; SQLite checks foreign key targets only
      // when rows change, so this order is accepted.
      driver.execute(null, "CREATE TABLE PlaybackQueueAudio(\n"
          + "    audio_id INTEGER NOT NULL,\n"
          + "    is_in_shuffled_queue INTEGER NOT NULL,\n"
          + "    FOREIGN KEY(audio_id) REFERENCES AudioFile(_id) ON DELETE CASCADE\n"
          + ")", 0, null);
      // num_tracks starts at 0 and is moved by the two PlaylistAudios triggers created below.
      driver.execute(null, "CREATE TABLE Playlist(\n"
          + "    _id INTEGER NOT NULL PRIMARY KEY AUTOINCREMENT,\n"
          + "    title TEXT NOT NULL UNIQUE,\n"
          + "    num_tracks INTEGER NOT NULL DEFAULT 0\n"
          + ")", 0, null);
      // ON CONFLICT FAIL applies to (playlist_id, audio_weight). A second row with weight 3 in
      // playlist 7 stops that statement with an error but keeps the rows it already wrote, and the
      // failed row fires no insert trigger. The same audio_id may still appear twice in one
      // playlist under different weights.
      driver.execute(null, "CREATE TABLE PlaylistAudios(\n"
          + "    playlist_id INTEGER NOT NULL,\n"
          + "    audio_id INTEGER NOT NULL,\n"
          + "    audio_weight INTEGER NOT NULL,\n"
          + "    FOREIGN KEY(playlist_id) REFERENCES Playlist(_id) ON DELETE CASCADE,\n"
          + "    FOREIGN KEY(audio_id) REFERENCES AudioFile(_id) ON DELETE CASCADE,\n"
          + "    UNIQUE (playlist_id, audio_weight) ON CONFLICT FAIL\n"
          + ")", 0, null);
      // native_id is UNIQUE, so there is at most one row per native id. album_id is required, and
      // with foreign keys on, RESTRICT blocks deleting an album that still has tracks. disc
      // defaults to 1 and duration to 0 when an insert leaves them out. Deleting a track cascades
      // to its queue, playlist, artist and genre link rows.
      driver.execute(null, "CREATE TABLE AudioFile(\n"
          + "    _id INTEGER NOT NULL PRIMARY KEY AUTOINCREMENT,\n"
          + "    native_id INTEGER NOT NULL UNIQUE,\n"
          + "    path TEXT,\n"
          + "    filename TEXT,\n"
          + "    title TEXT,\n"
          + "    album_id INTEGER NOT NULL,\n"
          + "    duration INTEGER NOT NULL DEFAULT 0,\n"
          + "    year INTEGER,\n"
          + "    track INTEGER,\n"
          + "    disc INTEGER NOT NULL DEFAULT 1,\n"
          + "    size INTEGER NOT NULL,\n"
          + "    date_added INTEGER NOT NULL,\n"
          + "    date_modified INTEGER NOT NULL,\n"
          + "    FOREIGN KEY(album_id) REFERENCES Album(_id) ON DELETE RESTRICT\n"
          + ")", 0, null);
      // SQLite treats NULLs as distinct in UNIQUE(title, sort_title), so several artists with a
      // NULL title can coexist, including the seeded row 0. num_tracks is recounted by the
      // AudioArtists triggers, and num_albums is moved by the Album triggers.
      driver.execute(null, "CREATE TABLE Artist(\n"
          + "    _id INTEGER NOT NULL PRIMARY KEY AUTOINCREMENT,\n"
          + "    title TEXT,\n"
          + "    sort_title TEXT,\n"
          + "    num_tracks INTEGER NOT NULL DEFAULT 0,\n"
          + "    num_albums INTEGER NOT NULL DEFAULT 0,\n"
          + "    date_added INTEGER NOT NULL,\n"
          + "    UNIQUE(title, sort_title)\n"
          + ")", 0, null);
      // Role rows 0, 1 and 2 are seeded at the end of createTables. The artist track-count
      // triggers count only links whose role_id is 1.
      driver.execute(null, "CREATE TABLE Role(\n"
          + "    _id INTEGER NOT NULL PRIMARY KEY AUTOINCREMENT,\n"
          + "    description TEXT NOT NULL\n"
          + ")", 0, null);
      // With foreign keys on, RESTRICT stops an artist being deleted while an album points at it.
      // UNIQUE(title, artist_id) again lets NULL titles repeat. num_tracks follows AudioFile
      // inserts, deletes and album_id updates through triggers.
      driver.execute(null, "CREATE TABLE Album(\n"
          + "    _id INTEGER NOT NULL PRIMARY KEY AUTOINCREMENT,\n"
          + "    title TEXT,\n"
          + "    artist_id INTEGER NOT NULL,\n"
          + "    year INTEGER,\n"
          + "    num_tracks INTEGER NOT NULL DEFAULT 0,\n"
          + "    date_added INTEGER NOT NULL,\n"
          + "    FOREIGN KEY(artist_id) REFERENCES Artist(_id) ON DELETE RESTRICT,\n"
          + "    UNIQUE(title, artist_id)\n"
          + ")", 0, null);
      // Genre titles may be NULL and need not be unique; num_tracks is moved by the AudioGenres
      // triggers.
      driver.execute(null, "CREATE TABLE Genre(\n"
          + "    _id INTEGER NOT NULL PRIMARY KEY AUTOINCREMENT,\n"
          + "    title TEXT,\n"
          + "    num_tracks INTEGER NOT NULL DEFAULT 0\n"
          + ")", 0, null);
      // ON CONFLICT IGNORE drops a repeated (audio, artist, role) triple without an error, and an
      // ignored row fires no AFTER INSERT trigger. One track can link the same artist under
      // several roles, for example role 1 and role 2, as separate rows.
      driver.execute(null, "CREATE TABLE AudioArtists(\n"
          + "    audio_id INTEGER NOT NULL,\n"
          + "    artist_id INTEGER NOT NULL,\n"
          + "    role_id INTEGER NOT NULL,\n"
          + "    FOREIGN KEY(audio_id) REFERENCES AudioFile(_id) ON DELETE CASCADE,\n"
          + "    FOREIGN KEY(artist_id) REFERENCES Artist(_id) ON DELETE RESTRICT,\n"
          + "    FOREIGN KEY(role_id) REFERENCES Role(_id) ON DELETE RESTRICT,\n"
          + "    UNIQUE(audio_id, artist_id, role_id) ON CONFLICT IGNORE\n"
          + ")", 0, null);
      // A repeated (audio_id, genre_id) pair is skipped silently, so a genre's counter rises at
      // most once per track.
      driver.execute(null, "CREATE TABLE AudioGenres(\n"
          + "    audio_id INTEGER NOT NULL,\n"
          + "    genre_id INTEGER NOT NULL,\n"
          + "    FOREIGN KEY(audio_id) REFERENCES AudioFile(_id) ON DELETE CASCADE,\n"
          + "    FOREIGN KEY(genre_id) REFERENCES Genre(_id) ON DELETE RESTRICT,\n"
          + "    UNIQUE(audio_id, genre_id) ON CONFLICT IGNORE\n"
          + ")", 0, null);
      // The CASE gives the stored title when there is one, otherwise the filename, and NULL when
      // both are NULL; a NULL title with filename "a.mp3" yields "a.mp3". The LEFT JOIN keeps a
      // track even when its album row is missing, with album_title NULL in that case.
      driver.execute(null, "CREATE VIEW TrackView AS\n"
          + "SELECT\n"
          + "    Audio._id AS _id,\n"
          + "    Audio.native_id,\n"
          + "    Audio.path,\n"
          + "    CASE\n"
          + "        WHEN Audio.title IS NULL THEN Audio.filename\n"
          + "        WHEN Audio.title NOT NULL THEN Audio.title\n"
          + "    END AS title,\n"
          + "    Audio.album_id AS album_id,\n"
          + "    Album.title AS album_title,\n"
          + "    Audio.duration,\n"
          + "    Audio.track,\n"
          + "    Audio.disc,\n"
          + "    Audio.year,\n"
          + "    Audio.date_added,\n"
          + "    Audio.date_modified\n"
          + "FROM AudioFile AS Audio\n"
          + "LEFT JOIN Album ON Album._id = Audio.album_id", 0, null);
      // Pairs each album with its artist's title, sort title and date_added under artist_-prefixed
      // names. The LEFT JOIN keeps an album whose artist row is absent, with those columns NULL.
      driver.execute(null, "CREATE VIEW AlbumView AS\n"
          + "SELECT\n"
          + "    Album._id,\n"
          + "    Album.title,\n"
          + "    Album.artist_id,\n"
          + "    Artist.title AS artist_title,\n"
          + "    Artist.sort_title AS artist_sort_title,\n"
          + "    Artist.date_added AS artist_date_added,\n"
          + "    Album.num_tracks,\n"
          + "    Album.year,\n"
          + "    Album.date_added\n"
          + "FROM Album\n"
          + "LEFT JOIN Artist ON Artist._id = Album.artist_id", 0, null);
      // Each inserted link adds one to its playlist's counter; starting from the default 0, a
      // playlist reads 3 after three inserts.
      driver.execute(null, "CREATE TRIGGER UpdatePlaylistTracksNumberOnInsertTrigger\n"
          + "AFTER INSERT ON PlaylistAudios\n"
          + "BEGIN\n"
          + "    UPDATE Playlist SET\n"
          + "        num_tracks = num_tracks + 1 WHERE _id = new.playlist_id;\n"
          + "END", 0, null);
      // Mirrors the insert trigger, subtracting one from the playlist named in the removed row.
      driver.execute(null, "CREATE TRIGGER UpdatePlaylistTracksNumberOnDeleteTrigger\n"
          + "AFTER DELETE ON PlaylistAudios\n"
          + "BEGIN\n"
          + "    UPDATE Playlist SET\n"
          + "        num_tracks = num_tracks - 1 WHERE _id = old.playlist_id;\n"
          + "END", 0, null);
      // This composite index on (title, filename) serves lookups and sorting by title and, among
      // equal titles, by filename.
      driver.execute(null, "CREATE INDEX AudioFileTitle ON AudioFile(title, filename)", 0, null);
      // Single-column title indexes on Album, Artist and Genre support lookups and sorting by
      // title on those tables.
      driver.execute(null, "CREATE INDEX AlbumTitle ON Album(title)", 0, null);
      driver.execute(null, "CREATE INDEX ArtistTitle ON Artist(title)", 0, null);
      driver.execute(null, "CREATE INDEX GenreTitle ON Genre(title)", 0, null);
      // Recounts rather than adding one: the new total is the number of distinct tracks that link
      // this artist with role 1. If artist 5 is linked to track 10 as role 1 and as role 2, the
      // count for that track is still 1. A new link under role 0 or 2 alone leaves the total as it
      // was.
      driver.execute(null, "CREATE TRIGGER UpdateArtistTracksNumberOnInsertTrigger\n"
          + "AFTER INSERT ON AudioArtists\n"
          + "BEGIN\n"
          + "    UPDATE Artist SET\n"
          + "        num_tracks = (SELECT count(DISTINCT audio_id) FROM AudioArtists WHERE artist_id = new.artist_id AND role_id = 1)\n"
          + "    WHERE _id = new.artist_id;\n"
          + "END", 0, null);
      // Recounts the same way after a link is deleted. Removing a role 2 link leaves the total
      // unchanged, and removing the only role 1 link for a track lowers it by one.
      driver.execute(null, "CREATE TRIGGER UpdateArtistTracksNumberOnDeleteTrigger\n"
          + "AFTER DELETE ON AudioArtists\n"
          + "BEGIN\n"
          + "    UPDATE Artist SET\n"
          + "        num_tracks = (SELECT count(DISTINCT audio_id) FROM AudioArtists WHERE artist_id = old.artist_id AND role_id = 1)\n"
          + "    WHERE _id = old.artist_id;\n"
          + "END", 0, null);
      // Adds one album to the artist named by the new row. The seeded Album 0 fires this trigger
      // too, so placeholder artist 0 ends createTables with num_albums 1.
      driver.execute(null, "CREATE TRIGGER UpdateArtistAlbumsNumberOnInsertTrigger\n"
          + "AFTER INSERT ON Album\n"
          + "BEGIN\n"
          + "    UPDATE Artist SET\n"
          + "        num_albums = num_albums + 1 WHERE _id = new.artist_id;\n"
          + "END", 0, null);
      // Mirrors the insert trigger, using the deleted row's artist_id.
      driver.execute(null, "CREATE TRIGGER UpdateArtistAlbumsNumberOnDeleteTrigger\n"
          + "AFTER DELETE ON Album\n"
          + "BEGIN\n"
          + "    UPDATE Artist SET\n"
          + "        num_albums = num_albums - 1 WHERE _id = old.artist_id;\n"
          + "END", 0, null);
      // Album, Genre, Playlist and artist album counters move by one, and only on insert and
      // delete, save the Album counters, which also follow a track's album_id on UPDATE. Any other
      // UPDATE that moves a row to another parent changes neither counter.
      driver.execute(null, "CREATE TRIGGER UpdateAlbumTracksNumberOnInsertTrigger\n"
          + "AFTER INSERT ON AudioFile\n"
          + "BEGIN\n"
          + "    UPDATE Album SET\n"
          + "        num_tracks = num_tracks + 1 WHERE Album._id = new.album_id;\n"
          + "END", 0, null);
      // Lowers the old album's counter by one when a track row is deleted.
      driver.execute(null, "CREATE TRIGGER UpdateAlbumTracksNumberOnDeleteTrigger\n"
          + "AFTER DELETE ON AudioFile\n"
          + "BEGIN\n"
          + "    UPDATE Album SET\n"
          + "        num_tracks = num_tracks - 1 WHERE Album._id = old.album_id;\n"
          + "END", 0, null);
      // Fires whenever album_id appears in an UPDATE's SET list, even when its value does not
      // change. Moving a track from album 2 to album 3 turns counts 4 and 6 into 3 and 7. Setting
      // album 2 to 2 subtracts one and adds it back, leaving 4.
      driver.execute(null, "CREATE TRIGGER UpdateAlbumTracksNumberOnUpdateTrigger\n"
          + "AFTER UPDATE OF album_id ON AudioFile\n"
          + "BEGIN\n"
          + "    UPDATE Album SET\n"
          + "        num_tracks = num_tracks - 1 WHERE Album._id = old.album_id;\n"
          + "    UPDATE Album SET\n"
          + "        num_tracks = num_tracks + 1 WHERE Album._id = new.album_id;\n"
          + "END", 0, null);
      // Adds one to the genre of each new link that was not ignored as a duplicate.
      driver.execute(null, "CREATE TRIGGER UpdateGenreTracksNumberOnInsertTrigger\n"
          + "AFTER INSERT ON AudioGenres\n"
          + "BEGIN\n"
          + "    UPDATE Genre SET\n"
          + "        num_tracks = num_tracks + 1 WHERE Genre._id = new.genre_id;\n"
          + "END", 0, null);
      // Mirrors the insert trigger, using old.genre_id.
      driver.execute(null, "CREATE TRIGGER UpdateGenreTracksNumberOnDeleteTrigger\n"
          + "AFTER DELETE ON AudioGenres\n"
          + "BEGIN\n"
          + "    UPDATE Genre SET\n"
          + "        num_tracks = num_tracks - 1 WHERE Genre._id = old.genre_id;\n"
          + "END", 0, null);
      // Predefined equalizer presets, ten bands each
      driver.execute(null, "INSERT INTO Preset(_id, title, is_predefined) VALUES (0, \"custom\", 1)", 0, null);
      // Preset 0 gets ten bands, ordinals 0 to 9, all with gain 0. Every seeded preset repeats
      // this shape, and each Preset row is written before its bands so preset_id already exists
      // when foreign keys are enforced.
      driver.execute(null, "INSERT INTO Band(preset_id, ordinal, gain) VALUES (0, 0, 0)", 0, null);
      driver.execute(null, "INSERT INTO Band(preset_id, ordinal, gain) VALUES (0, 1, 0)", 0, null);
      driver.execute(null, "INSERT INTO Band(preset_id, ordinal, gain) VALUES (0, 2, 0)", 0, null);
      driver.execute(null, "INSERT INTO Band(preset_id, ordinal, gain) VALUES (0, 3, 0)", 0, null);
      driver.execute(null, "INSERT INTO Band(preset_id, ordinal, gain) VALUES (0, 4, 0)", 0, null);
      driver.execute(null, "INSERT INTO Band(preset_id, ordinal, gain) VALUES (0, 5, 0)", 0, null);
      driver.execute(null, "INSERT INTO Band(preset_id, ordinal, gain) VALUES (0, 6, 0)", 0, null);
      driver.execute(null, "INSERT INTO Band(preset_id, ordinal, gain) VALUES (0, 7, 0)", 0, null);
      driver.execute(null, "INSERT INTO Band(preset_id, ordinal, gain) VALUES (0, 8, 0)", 0, null);
      driver.execute(null, "INSERT INTO Band(preset_id, ordinal, gain) VALUES (0, 9, 0)", 0, null);
      // Every seeded preset has is_predefined 1. From here on, each block writes ten gains for one
      // preset, starting at ordinal 0.
      driver.execute(null, "INSERT INTO Preset(_id, title, is_predefined) VALUES (1, \"bass\", 1)", 0, null);
      driver.execute(null, "INSERT INTO Band(preset_id, ordinal, gain) VALUES (1, 0, 1)", 0, null);
      driver.execute(null, "INSERT INTO Band(preset_id, ordinal, gain) VALUES (1, 1, 5.8)", 0, null);
      driver.execute(null, "INSERT INTO Band(preset_id, ordinal, gain) VALUES (1, 2, 5.8)", 0, null);
      driver.execute(null, "INSERT INTO Band(preset_id, ordinal, gain) VALUES (1, 3, 3.0)", 0, null);
      driver.execute(null, "INSERT INTO Band(preset_id, ordinal, gain) VALUES (1, 4, 0)", 0, null);
      driver.execute(null, "INSERT INTO Band(preset_id, ordinal, gain) VALUES (1, 5, -1.5)", 0, null);
      driver.execute(null, "INSERT INTO Band(preset_id, ordinal, gain) VALUES (1, 6, -1.5)", 0, null);
      driver.execute(null, "INSERT INTO Band(preset_id, ordinal, gain) VALUES (1, 7, 0)", 0, null);
      driver.execute(null, "INSERT INTO Band(preset_id, ordinal, gain) VALUES (1, 8, 0)", 0, null);
      driver.execute(null, "INSERT INTO Band(preset_id, ordinal, gain) VALUES (1, 9, 0)", 0, null);
      // Preset 2 holds the highest seeded gain, 13.8 at ordinal 0.
      driver.execute(null, "INSERT INTO Preset(_id, title, is_predefined) VALUES (2, \"bass extreme\", 1)", 0, null);
      driver.execute(null, "INSERT INTO Band(preset_id, ordinal, gain) VALUES (2, 0, 13.8)", 0, null);
      driver.execute(null, "INSERT INTO Band(preset_id, ordinal, gain) VALUES (2, 1, 12.6)", 0, null);
      driver.execute(null, "INSERT INTO Band(preset_id, ordinal, gain) VALUES (2, 2, 6.3)", 0, null);
      driver.execute(null, "INSERT INTO Band(preset_id, ordinal, gain) VALUES (2, 3, 0)", 0, null);
      driver.execute(null, "INSERT INTO Band(preset_id, ordinal, gain) VALUES (2, 4, -1.5)", 0, null);
      driver.execute(null, "INSERT INTO Band(preset_id, ordinal, gain) VALUES (2, 5, -1.5)", 0, null);
      driver.execute(null, "INSERT INTO Band(preset_id, ordinal, gain) VALUES (2, 6, 0)", 0, null);
      driver.execute(null, "INSERT INTO Band(preset_id, ordinal, gain) VALUES (2, 7, 0)", 0, null);
      driver.execute(null, "INSERT INTO Band(preset_id, ordinal, gain) VALUES (2, 8, 0)", 0, null);
      driver.execute(null, "INSERT INTO Band(preset_id, ordinal, gain) VALUES (2, 9, 0)", 0, null);
      driver.execute(null, "INSERT INTO Preset(_id, title, is_predefined) VALUES (3, \"bass and treble\", 1)", 0, null);
      driver.execute(null, "INSERT INTO Band(preset_id, ordinal, gain) VALUES (3, 0, 5.8)", 0, null);
      driver.execute(null, "INSERT INTO Band(preset_id, ordinal, gain) VALUES (3, 1, 5.8)", 0, null);
      driver.execute(null, "INSERT INTO Band(preset_id, ordinal, gain) VALUES (3, 2, 3.0)", 0, null);
      driver.execute(null, "INSERT INTO Band(preset_id, ordinal, gain) VALUES (3, 3, 0)", 0, null);
      driver.execute(null, "INSERT INTO Band(preset_id, ordinal, gain) VALUES (3, 4, -1.5)", 0, null);
      driver.execute(null, "INSERT INTO Band(preset_id, ordinal, gain) VALUES (3, 5, -1.5)", 0, null);
      driver.execute(null, "INSERT INTO Band(preset_id, ordinal, gain) VALUES (3, 6, 0)", 0, null);
      driver.execute(null, "INSERT INTO Band(preset_id, ordinal, gain) VALUES (3, 7, 1.5)", 0, null);
      driver.execute(null, "INSERT INTO Band(preset_id, ordinal, gain) VALUES (3, 8, 5.8)", 0, null);
      driver.execute(null, "INSERT INTO Band(preset_id, ordinal, gain) VALUES (3, 9, 5.8)", 0, null);
      driver.execute(null, "INSERT INTO Preset(_id, title, is_predefined) VALUES (4, \"treble\", 1)", 0, null);
      driver.execute(null, "INSERT INTO Band(preset_id, ordinal, gain) VALUES (4, 0, -3.0)", 0, null);
      driver.execute(null, "INSERT INTO Band(preset_id, ordinal, gain) VALUES (4, 1, -3.0)", 0, null);
      driver.execute(null, "INSERT INTO Band(preset_id, ordinal, gain) VALUES (4, 2, -3.0)", 0, null);
      driver.execute(null, "INSERT INTO Band(preset_id, ordinal, gain) VALUES (4, 3, -3.0)", 0, null);
      driver.execute(null, "INSERT INTO Band(preset_id, ordinal, gain) VALUES (4, 4, -1.5)", 0, null);
      driver.execute(null, "INSERT INTO Band(preset_id, ordinal, gain) VALUES (4, 5, -1.5)", 0, null);
      driver.execute(null, "INSERT INTO Band(preset_id, ordinal, gain) VALUES (4, 6, 0)", 0, null);
      driver.execute(null, "INSERT INTO Band(preset_id, ordinal, gain) VALUES (4, 7, 6.3)", 0, null);
      driver.execute(null, "INSERT INTO Band(preset_id, ordinal, gain) VALUES (4, 8, 9.6)", 0, null);
      driver.execute(null, "INSERT INTO Band(preset_id, ordinal, gain) VALUES (4, 9, 12.3)", 0, null);
      // Preset 5 repeats preset 0's all-zero bands under another title; the Band UNIQUE key allows
      // this because preset_id differs.
      driver.execute(null, "INSERT INTO Preset(_id, title, is_predefined) VALUES (5, \"flat\", 1)", 0, null);
      driver.execute(null, "INSERT INTO Band(preset_id, ordinal, gain) VALUES (5, 0, 0)", 0, null);
      driver.execute(null, "INSERT INTO Band(preset_id, ordinal, gain) VALUES (5, 1, 0)", 0, null);
      driver.execute(null, "INSERT INTO Band(preset_id, ordinal, gain) VALUES (5, 2, 0)", 0, null);
      driver.execute(null, "INSERT INTO Band(preset_id, ordinal, gain) VALUES (5, 3, 0)", 0, null);
      driver.execute(null, "INSERT INTO Band(preset_id, ordinal, gain) VALUES (5, 4, 0)", 0, null);
      driver.execute(null, "INSERT INTO Band(preset_id, ordinal, gain) VALUES (5, 5, 0)", 0, null);
      driver.execute(null, "INSERT INTO Band(preset_id, ordinal, gain) VALUES (5, 6, 0)", 0, null);
      driver.execute(null, "INSERT INTO Band(preset_id, ordinal, gain) VALUES (5, 7, 0)", 0, null);
      driver.execute(null, "INSERT INTO Band(preset_id, ordinal, gain) VALUES (5, 8, 0)", 0, null);
      driver.execute(null, "INSERT INTO Band(preset_id, ordinal, gain) VALUES (5, 9, 0)", 0, null);
      driver.execute(null, "INSERT INTO Preset(_id, title, is_predefined) VALUES (6, \"classical\", 1)", 0, null);
      driver.execute(null, "INSERT INTO Band(preset_id, ordinal, gain) VALUES (6, 0, 1)", 0, null);
      driver.execute(null, "INSERT INTO Band(preset_id, ordinal, gain) VALUES (6, 1, 0)", 0, null);
      driver.execute(null, "INSERT INTO Band(preset_id, ordinal, gain) VALUES (6, 2, 0)", 0, null);
      driver.execute(null, "INSERT INTO Band(preset_id, ordinal, gain) VALUES (6, 3, 0)", 0, null);
      driver.execute(null, "INSERT INTO Band(preset_id, ordinal, gain) VALUES (6, 4, 0)", 0, null);
      driver.execute(null, "INSERT INTO Band(preset_id, ordinal, gain) VALUES (6, 5, 5)", 0, null);
      driver.execute(null, "INSERT INTO Band(preset_id, ordinal, gain) VALUES (6, 6, 0)", 0, null);
      driver.execute(null, "INSERT INTO Band(preset_id, ordinal, gain) VALUES (6, 7, -3.0)", 0, null);
      driver.execute(null, "INSERT INTO Band(preset_id, ordinal, gain) VALUES (6, 8, -3.0)", 0, null);
      driver.execute(null, "INSERT INTO Band(preset_id, ordinal, gain) VALUES (6, 9, -4.5)", 0, null);
      driver.execute(null, "INSERT INTO Preset(_id, title, is_predefined) VALUES (7, \"dance\", 1)", 0, null);
      driver.execute(null, "INSERT INTO Band(preset_id, ordinal, gain) VALUES (7, 0, 5.8)", 0, null);
      driver.execute(null, "INSERT INTO Band(preset_id, ordinal, gain) VALUES (7, 1, 3.2)", 0, null);
      driver.execute(null, "INSERT INTO Band(preset_id, ordinal, gain) VALUES (7, 2, 2.1)", 0, null);
      driver.execute(null, "INSERT INTO Band(preset_id, ordinal, gain) VALUES (7, 3, 0)", 0, null);
      driver.execute(null, "INSERT INTO Band(preset_id, ordinal, gain) VALUES (7, 4, 0)", 0, null);
      driver.execute(null, "INSERT INTO Band(preset_id, ordinal, gain) VALUES (7, 5, -2.7)", 0, null);
      driver.execute(null, "INSERT INTO Band(preset_id, ordinal, gain) VALUES (7, 6, -2.0)", 0, null);
      driver.execute(null, "INSERT INTO Band(preset_id, ordinal, gain) VALUES (7, 7, -2.2)", 0, null);
      driver.execute(null, "INSERT INTO Band(preset_id, ordinal, gain) VALUES (7, 8, -0.6)", 0, null);
      driver.execute(null, "INSERT INTO Band(preset_id, ordinal, gain) VALUES (7, 9, -0.1)", 0, null);
      driver.execute(null, "INSERT INTO Preset(_id, title, is_predefined) VALUES (8, \"rock\", 1)", 0, null);
      driver.execute(null, "INSERT INTO Band(preset_id, ordinal, gain) VALUES (8, 0, 5.8)", 0, null);
      driver.execute(null, "INSERT INTO Band(preset_id, ordinal, gain) VALUES (8, 1, 3.2)", 0, null);
      driver.execute(null, "INSERT INTO Band(preset_id, ordinal, gain) VALUES (8, 2, 1.3)", 0, null);
      driver.execute(null, "INSERT INTO Band(preset_id, ordinal, gain) VALUES (8, 3, -3.0)", 0, null);
      driver.execute(null, "INSERT INTO Band(preset_id, ordinal, gain) VALUES (8, 4, -2.3)", 0, null);
      driver.execute(null, "INSERT INTO Band(preset_id, ordinal, gain) VALUES (8, 5, 2.2)", 0, null);
      driver.execute(null, "INSERT INTO Band(preset_id, ordinal, gain) VALUES (8, 6, 3.6)", 0, null);
      driver.execute(null, "INSERT INTO Band(preset_id, ordinal, gain) VALUES (8, 7, 5.8)", 0, null);
      driver.execute(null, "INSERT INTO Band(preset_id, ordinal, gain) VALUES (8, 8, 5.8)", 0, null);
      driver.execute(null, "INSERT INTO Band(preset_id, ordinal, gain) VALUES (8, 9, 5.8)", 0, null);
      driver.execute(null, "INSERT INTO Preset(_id, title, is_predefined) VALUES (9, \"techno\", 1)", 0, null);
      driver.execute(null, "INSERT INTO Band(preset_id, ordinal, gain) VALUES (9, 0, 5.8)", 0, null);
      driver.execute(null, "INSERT INTO Band(preset_id, ordinal, gain) VALUES (9, 1, 5.8)", 0, null);
      driver.execute(null, "INSERT INTO Band(preset_id, ordinal, gain) VALUES (9, 2, 0)", 0, null);
      driver.execute(null, "INSERT INTO Band(preset_id, ordinal, gain) VALUES (9, 3, -2.9)", 0, null);
      driver.execute(null, "INSERT INTO Band(preset_id, ordinal, gain) VALUES (9, 4, -2.1)", 0, null);
      driver.execute(null, "INSERT INTO Band(preset_id, ordinal, gain) VALUES (9, 5, 0)", 0, null);
      driver.execute(null, "INSERT INTO Band(preset_id, ordinal, gain) VALUES (9, 6, 3.6)", 0, null);
      driver.execute(null, "INSERT INTO Band(preset_id, ordinal, gain) VALUES (9, 7, 7.4)", 0, null);
      driver.execute(null, "INSERT INTO Band(preset_id, ordinal, gain) VALUES (9, 8, 7.7)", 0, null);
      driver.execute(null, "INSERT INTO Band(preset_id, ordinal, gain) VALUES (9, 9, 7.5)", 0, null);
      driver.execute(null, "INSERT INTO Preset(_id, title, is_predefined) VALUES (10, \"live\", 1)", 0, null);
      driver.execute(null, "INSERT INTO Band(preset_id, ordinal, gain) VALUES (10, 0, -4.5)", 0, null);
      driver.execute(null, "INSERT INTO Band(preset_id, ordinal, gain) VALUES (10, 1, -3.8)", 0, null);
      driver.execute(null, "INSERT INTO Band(preset_id, ordinal, gain) VALUES (10, 2, 2.2)", 0, null);
      driver.execute(null, "INSERT INTO Band(preset_id, ordinal, gain) VALUES (10, 3, 2.2)", 0, null);
      driver.execute(null, "INSERT INTO Band(preset_id, ordinal, gain) VALUES (10, 4, -2.2)", 0, null);
      driver.execute(null, "INSERT INTO Band(preset_id, ordinal, gain) VALUES (10, 5, 2.2)", 0, null);
      driver.execute(null, "INSERT INTO Band(preset_id, ordinal, gain) VALUES (10, 6, 2.1)", 0, null);
      driver.execute(null, "INSERT INTO Band(preset_id, ordinal, gain) VALUES (10, 7, 1.5)", 0, null);
      driver.execute(null, "INSERT INTO Band(preset_id, ordinal, gain) VALUES (10, 8, 1.5)", 0, null);
      driver.execute(null, "INSERT INTO Band(preset_id, ordinal, gain) VALUES (10, 9, 1.5)", 0, null);
      driver.execute(null, "INSERT INTO Preset(_id, title, is_predefined) VALUES (11, \"middle\", 1)", 0, null);
      driver.execute(null, "INSERT INTO Band(preset_id, ordinal, gain) VALUES (11, 0, -4.5)", 0, null);
      driver.execute(null, "INSERT INTO Band(preset_id, ordinal, gain) VALUES (11, 1, -4.5)", 0, null);
      driver.execute(null, "INSERT INTO Band(preset_id, ordinal, gain) VALUES (11, 2, -1.5)", 0, null);
      driver.execute(null, "INSERT INTO Band(preset_id, ordinal, gain) VALUES (11, 3, 1.5)", 0, null);
      driver.execute(null, "INSERT INTO Band(preset_id, ordinal, gain) VALUES (11, 4, 4.5)", 0, null);
      driver.execute(null, "INSERT INTO Band(preset_id, ordinal, gain) VALUES (11, 5, 4.5)", 0, null);
      driver.execute(null, "INSERT INTO Band(preset_id, ordinal, gain) VALUES (11, 6, 1.5)", 0, null);
      driver.execute(null, "INSERT INTO Band(preset_id, ordinal, gain) VALUES (11, 7, 0)", 0, null);
      driver.execute(null, "INSERT INTO Band(preset_id, ordinal, gain) VALUES (11, 8, -5.5)", 0, null);
      driver.execute(null, "INSERT INTO Band(preset_id, ordinal, gain) VALUES (11, 9, -6.0)", 0, null);
      driver.execute(null, "INSERT INTO Preset(_id, title, is_predefined) VALUES (12, \"pop\", 1)", 0, null);
      driver.execute(null, "INSERT INTO Band(preset_id, ordinal, gain) VALUES (12, 0, 1.5)", 0, null);
      driver.execute(null, "INSERT INTO Band(preset_id, ordinal, gain) VALUES (12, 1, 4.5)", 0, null);
      driver.execute(null, "INSERT INTO Band(preset_id, ordinal, gain) VALUES (12, 2, 5.8)", 0, null);
      driver.execute(null, "INSERT INTO Band(preset_id, ordinal, gain) VALUES (12, 3, 3.0)", 0, null);
      driver.execute(null, "INSERT INTO Band(preset_id, ordinal, gain) VALUES (12, 4, 1.5)", 0, null);
      driver.execute(null, "INSERT INTO Band(preset_id, ordinal, gain) VALUES (12, 5, 0)", 0, null);
      driver.execute(null, "INSERT INTO Band(preset_id, ordinal, gain) VALUES (12, 6, 0)", 0, null);
      driver.execute(null, "INSERT INTO Band(preset_id, ordinal, gain) VALUES (12, 7, 0)", 0, null);
      driver.execute(null, "INSERT INTO Band(preset_id, ordinal, gain) VALUES (12, 8, 1.5)", 0, null);
      driver.execute(null, "INSERT INTO Band(preset_id, ordinal, gain) VALUES (12, 9, 3.0)", 0, null);
      driver.execute(null, "INSERT INTO Preset(_id, title, is_predefined) VALUES (13, \"soft\", 1)", 0, null);
      driver.execute(null, "INSERT INTO Band(preset_id, ordinal, gain) VALUES (13, 0, 5.5)", 0, null);
      driver.execute(null, "INSERT INTO Band(preset_id, ordinal, gain) VALUES (13, 1, 2.5)", 0, null);
      driver.execute(null, "INSERT INTO Band(preset_id, ordinal, gain) VALUES (13, 2, 0.9)", 0, null);
      driver.execute(null, "INSERT INTO Band(preset_id, ordinal, gain) VALUES (13, 3, -2.6)", 0, null);
      // Integer literals such as -5 are stored as REAL -5.0 because of the gain column's REAL
      // affinity.
      driver.execute(null, "INSERT INTO Band(preset_id, ordinal, gain) VALUES (13, 4, -5)", 0, null);
      driver.execute(null, "INSERT INTO Band(preset_id, ordinal, gain) VALUES (13, 5, -10.6)", 0, null);
      driver.execute(null, "INSERT INTO Band(preset_id, ordinal, gain) VALUES (13, 6, -12.4)", 0, null);
      // -13.3 at ordinal 7 is the lowest gain among the seeded presets.
      driver.execute(null, "INSERT INTO Band(preset_id, ordinal, gain) VALUES (13, 7, -13.3)", 0, null);
      driver.execute(null, "INSERT INTO Band(preset_id, ordinal, gain) VALUES (13, 8, -10.6)", 0, null);
      driver.execute(null, "INSERT INTO Band(preset_id, ordinal, gain) VALUES (13, 9, -6.7)", 0, null);
      // Once this block finishes, Band holds 150 rows: ten for each of the fifteen presets 0 to
      // 14.
      driver.execute(null, "INSERT INTO Preset(_id, title, is_predefined) VALUES (14, \"soft treble\", 1)", 0, null);
      driver.execute(null, "INSERT INTO Band(preset_id, ordinal, gain) VALUES (14, 0, 0)", 0, null);
      driver.execute(null, "INSERT INTO Band(preset_id, ordinal, gain) VALUES (14, 1, 0)", 0, null);
      driver.execute(null, "INSERT INTO Band(preset_id, ordinal, gain) VALUES (14, 2, -4.5)", 0, null);
      driver.execute(null, "INSERT INTO Band(preset_id, ordinal, gain) VALUES (14, 3, -4.5)", 0, null);
      driver.execute(null, "INSERT INTO Band(preset_id, ordinal, gain) VALUES (14, 4, -4.5)", 0, null);
      driver.execute(null, "INSERT INTO Band(preset_id, ordinal, gain) VALUES (14, 5, -4.5)", 0, null);
      driver.execute(null, "INSERT INTO Band(preset_id, ordinal, gain) VALUES (14, 6, -3)", 0, null);
      driver.execute(null, "INSERT INTO Band(preset_id, ordinal, gain) VALUES (14, 7, 0)", 0, null);
      driver.execute(null, "INSERT INTO Band(preset_id, ordinal, gain) VALUES (14, 8, 4.5)", 0, null);
      driver.execute(null, "INSERT INTO Band(preset_id, ordinal, gain) VALUES (14, 9, 4.5)", 0, null);
      // Placeholder rows with id 0 and the artist roles
      driver.execute(null, "INSERT INTO Artist(_id, title, date_added) VALUES (0, NULL, 0)", 0, null);
      // Explicit ids fix which role_id values AudioArtists rows must use. Role is AUTOINCREMENT,
      // so a later role inserted without an id gets 3.
      driver.execute(null, "INSERT INTO Role(_id, description) VALUES (0, \"ALBUM ARTIST\")", 0, null);
      driver.execute(null, "INSERT INTO Role(_id, description) VALUES (1, \"ARTIST\")", 0, null);
      driver.execute(null, "INSERT INTO Role(_id, description) VALUES (2, \"COMPOSER\")", 0, null);
      // Artist 0 is inserted first so that artist_id 0 resolves. date_added comes from
      // strftime('%s','now'), the current Unix time in seconds as text, which INTEGER affinity
      // stores as a number. num_tracks stays at its default of 0.
      driver.execute(null, "INSERT INTO Album(_id, title, artist_id, date_added) VALUES (0, NULL, 0, strftime('%s', 'now'))", 0, null);
      // Genre 0 has a NULL title and the default num_tracks of 0, giving genre_id 0 a row to
      // reference.
      driver.execute(null, "INSERT INTO Genre(_id, title) VALUES (0, NULL)", 0, null);
      // Unit is returned only to fit the Object-returning path through create.
      return Unit.INSTANCE;
    }

    /**
     * Runs no SQL for any version pair and returns Unit, so migrate leaves an existing database as
     * it is. With getVersion returning 1 there is no earlier version to step from.
     */
    public Object migrateTables(SqlDriver driver, long oldVersion, long newVersion,
        AfterVersion... args) {
      return Unit.INSTANCE;
    }
  }
}
