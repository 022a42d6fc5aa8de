/*
 * Runs SQL against a music library database through a SqlDriver, covering audio files, albums,
 * artists, genres and the AudioArtists and AudioGenres link tables. Read methods return Query
 * objects that pair fixed or argument-dependent SQL with a row mapper. The mapper reads cursor
 * columns by position, decodes some of them through the three adapter sets held on the instance,
 * and passes the values to a caller's FunctionN; some methods supply their own mapper that yields
 * TrackDraft, AlbumArtistPair or Long values. Write methods execute one statement with a binder
 * that fills placeholders in order, then call notifyQueries with a lambda naming the touched
 * tables. Listenable queries register on table-name keys, so a write reaches only the listeners
 * registered on keys it names.
 */
package unnamed;

import app.cash.sqldelight.ExecutableQuery;
import app.cash.sqldelight.Query;
import app.cash.sqldelight.Query.Listener;
import app.cash.sqldelight.QueryKt;
import app.cash.sqldelight.TransacterImpl;
import app.cash.sqldelight.db.QueryResult;
import app.cash.sqldelight.db.SqlCursor;
import app.cash.sqldelight.db.SqlDriver;
import app.cash.sqldelight.db.SqlPreparedStatement;
import java.util.Collection;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function12;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function4;
import kotlin.jvm.functions.Function5;
import kotlin.jvm.functions.Function9;
import kotlin.jvm.internal.Lambda;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Extends TransacterImpl, which supplies the getDriver(), notifyQueries and createArguments calls
 * used below. Each write here is a single statement, so grouping several writes atomically is left
 * to the inherited transaction methods.
 */
public final class StorageQueries extends TransacterImpl {
  /**
   * Shared by every TrackView mapper and by both audio-file binders: duration, track, disc and
   * year values pass through it on their way into and out of the database.
   */
  public final AudioFileAdapters audioFileAdapters;

  /**
   * Used by the four AlbumView mappers to decode column 6 with the album_type adapter and the
   * nullable column 7 with the num_tracks adapter.
   */
  public final AlbumViewAdapters albumAdapters;

  /**
   * Used by the two Genre mappers to decode column 2 with the track-count adapter.
   */
  public final GenreAdapters genreAdapters;

  /**
   * Stores the adapter sets without checking them. Mappers and binders read them through this
   * instance only when a row is decoded or a statement is bound, so a null set shows up only at
   * that point, as a NullPointerException.
   */
  public StorageQueries(SqlDriver driver, AudioFileAdapters audioFileAdapters,
      AlbumViewAdapters albumAdapters, GenreAdapters genreAdapters) {
    // Hands the driver to TransacterImpl; every query and statement in this class reaches it
    // through getDriver().
    super(driver);
    this.audioFileAdapters = audioFileAdapters;
    this.albumAdapters = albumAdapters;
    this.genreAdapters = genreAdapters;
  }

  /**
   * Builds a listenable query for the TrackView rows whose album_id equals id, sorted by track.
   * The mapper receives the twelve view columns in order, with duration, track, disc and year
   * already decoded. Nothing is read until the query is executed, and each execution binds the id
   * captured here.
   */
  public final <T> Query<T> getAlbumTracks(long id, @NotNull Function12<? super Long, ? super
      Long, ? super String, ? super String, ? super Long, ? super String, ? super Duration, ?
      super Integer, ? super Integer, ? super Integer, ? super Long, ? super Long, ? extends T>
      mapper) {
    // The row mapper is created once per Query and reused on every execution and re-execution.
    return new GetAlbumTracks<T>(id, new AlbumTracksMapper(mapper, this));
  }

  /**
   * Reads every AlbumView row with no ORDER BY, so rows come back in whatever order SQLite
   * returns. The mapper gets nine values: the seventh is decoded by the album_type adapter and the
   * eighth is a nullable int from the num_tracks adapter.
   */
  public final <T> Query<T> getAllAlbums(@NotNull Function9<? super Long, ? super String, ? super
      Long, ? super String, ? super String, ? super Long, ? super Integer, ? super Integer, ? super
      Long, ? extends T> mapper) {
    // QueryKt.Query takes a fixed statement identifier, the table keys to listen on, the driver,
    // the file and label names shown by toString, the SQL and the row mapper. There are no
    // arguments to bind, so no inner Query class is needed.
    return QueryKt.Query(-1866038945, new String[] { "Album", "Artist" }, getDriver(), "Storage.sq", "getAllAlbums", "SELECT * FROM AlbumView", new AllAlbumsMapper(mapper, this));
  }

  /**
   * Lists artists sorted by sort_title, which insertArtist fills from strippedTitle, so the order
   * follows the sort key and not the display title. Columns arrive as _id, title, sort_title,
   * date_added.
   */
  public final <T> Query<T> getAllArtists(@NotNull Function4<? super Long, ? super String, ? super
      String, ? super Long, ? extends T> mapper) {
    return QueryKt.Query(-1824585743, new String[] { "Artist" }, getDriver(), "Storage.sq", "getAllArtists", "SELECT _id, title, sort_title, date_added FROM Artist ORDER BY sort_title", new AllArtistsMapper(mapper));
  }

  /**
   * Sorts on title IS NULL DESC first: a NULL title evaluates to 1 and comes ahead of the 0 of
   * named genres, and named genres then sort by title. Example: genres NULL, Rock and Jazz come
   * back as NULL, Jazz, Rock. Column 2 is decoded through genreAdapters before it reaches the
   * mapper.
   */
  public final <T> Query<T> getAllGenres(@NotNull Function3<? super Long, ? super String, ? super
      Integer, ? extends T> mapper) {
    return QueryKt.Query(-1700374325, new String[] { "Genre" }, getDriver(), "Storage.sq", "getAllGenres", "SELECT * FROM Genre ORDER BY Genre.title IS NULL DESC, Genre.title", new AllGenresMapper(mapper, this));
  }

  /**
   * Runs the same query as getAllTracks and turns each row into a TrackDraft through one shared
   * mapper instance; the TrackDraft's last argument is always null here.
   */
  public final @NotNull Query<TrackDraft> getAllTrackRows() {
    // The shared mapper has no state, so one INSTANCE serves every call.
    return getAllTracks(AllTrackRowsMapper.INSTANCE);
  }

  /**
   * Returns every TrackView row, unordered. The query listens on AudioFile and Album, so writes
   * that notify either key reach its listeners.
   */
  public final <T> Query<T> getAllTracks(@NotNull Function12<? super Long, ? super Long, ? super
      String, ? super String, ? super Long, ? super String, ? super Duration, ? super Integer, ?
      super Integer, ? super Integer, ? super Long, ? super Long, ? extends T> mapper) {
    return QueryKt.Query(-1316591101, new String[] { "AudioFile", "Album" }, getDriver(), "Storage.sq", "getAllTracks", "SELECT * FROM TrackView", new AllTracksMapper(mapper, this));
  }

  /**
   * Filters on _id, so the result has zero or one row; an unknown id gives an empty result rather
   * than an error.
   */
  public final <T> Query<T> getArtist(long id, @NotNull Function4<? super Long, ? super String, ?
      super String, ? super Long, ? extends T> mapper) {
    return new GetArtist<T>(id, new ArtistMapper(mapper));
  }

  /**
   * Returns the albums for which the artist holds role 0 on at least one track, one row per album,
   * ordered by AlbumView.year. See GetArtistAlbums for the join.
   */
  public final <T> Query<T> getArtistAlbums(long id, @NotNull Function9<? super Long, ? super
      String, ? super Long, ? super String, ? super String, ? super Long, ? super Integer, ? super
      Integer, ? super Long, ? extends T> mapper) {
    return new GetArtistAlbums<T>(id, new ArtistAlbumsMapper(mapper, this));
  }

  /**
   * TrackDraft form of getArtistTracks for the given artist id.
   */
  public final @NotNull Query<TrackDraft> getArtistTrackRows(long artistId) {
    return getArtistTracks(artistId, ArtistTrackRowsMapper.INSTANCE);
  }

  /**
   * Returns the tracks where the artist holds role 1, ordered by TrackView.year. Unlike
   * getArtistAlbums, rows are not grouped, so each matching link row yields one track row.
   */
  public final <T> Query<T> getArtistTracks(long id, @NotNull Function12<? super Long, ? super
      Long, ? super String, ? super String, ? super Long, ? super String, ? super Duration, ?
      super Integer, ? super Integer, ? super Integer, ? super Long, ? super Long, ? extends T>
      mapper) {
    return new GetArtistTracks<T>(id, new ArtistTracksMapper(mapper, this));
  }

  /**
   * Yields the album and artist titles as an AlbumArtistPair, or no row when the album is missing
   * or either title is NULL.
   */
  public final @NotNull Query<AlbumArtistPair> getAudioAlbumInfo(long albumId) {
    return getAudioAlbumInfoMapped(albumId, AlbumArtistPairFactory.INSTANCE);
  }

  /**
   * The mapper receives the album title first and the artist title second. Both are non-null
   * because the SQL filters NULL titles out.
   */
  public final <T> Query<T> getAudioAlbumInfoMapped(long albumId, @NotNull Function2<? super
      String, ? super String, ? extends T> mapper) {
    return new GetAudioAlbumInfo<T>(albumId, new AudioAlbumInfoMapper(mapper));
  }

  /**
   * Looks up one genre by _id; the mapper's third argument is the decoded track count.
   */
  public final <T> Query<T> getGenre(long id, @NotNull Function3<? super Long, ? super String, ?
      super Integer, ? extends T> mapper) {
    return new GetGenre<T>(id, new GenreMapper(mapper, this));
  }

  /**
   * TrackDraft form of getGenreTracks.
   */
  public final @NotNull Query<TrackDraft> getGenreTrackRows(long genreId) {
    return getGenreTracks(genreId, GenreTrackRowsMapper.INSTANCE);
  }

  /**
   * Returns the tracks linked to the genre through AudioGenres, ordered by title ascending.
   */
  public final <T> Query<T> getGenreTracks(long id, @NotNull Function12<? super Long, ? super
      Long, ? super String, ? super String, ? super Long, ? super String, ? super Duration, ?
      super Integer, ? super Integer, ? super Integer, ? super Long, ? super Long, ? extends T>
      mapper) {
    return new GetGenreTracks<T>(id, new GenreTracksMapper(mapper, this));
  }

  /**
   * last_insert_rowid() reports the rowid of the latest successful INSERT on the same database
   * connection, and 0 if there has been none yet. Call it right after insertAlbum, insertArtist,
   * insertAudioFile or insertGenre, and inside the same transaction when other writes may run in
   * between. It returns an ExecutableQuery with no table keys, so nothing can listen to it.
   */
  public final @NotNull ExecutableQuery<Long> getLastInsertId() {
    return QueryKt.Query(367275952, getDriver(), "Storage.sq", "getLastInsertId", "SELECT last_insert_rowid()", LastInsertIdMapper.INSTANCE);
  }

  /**
   * Returns _id, native_id, path, size and date_modified for each AudioFile row, ordered by
   * native_id. No adapters apply, so every value reaches the mapper as stored.
   */
  public final <T> Query<T> getStoredAudioInfo(@NotNull Function5<? super Long, ? super Long, ?
      super String, ? super Long, ? super Long, ? extends T> mapper) {
    return QueryKt.Query(1171948091, new String[] { "AudioFile" }, getDriver(), "Storage.sq", "getStoredAudioInfo", "SELECT\n    _id,\n    native_id,\n    path,\n    size,\n    date_modified\nFROM AudioFile\nORDER BY native_id", new StoredAudioInfoMapper(mapper));
  }

  /**
   * Returns the artists linked to the audio file with role 1 only. Links with other roles, such as
   * the role 0 that getArtistAlbums reads, are excluded.
   */
  public final <T> Query<T> getTrackArtists(long audioId, @NotNull Function4<? super Long, ? super
      String, ? super String, ? super Long, ? extends T> mapper) {
    return new GetTrackArtists<T>(audioId, new TrackArtistsMapper(mapper));
  }

  /**
   * Inserts an album whose date_added SQLite sets to the current Unix time in seconds, so the
   * caller passes no timestamp. A null title is stored as NULL, which findAlbumId can still match
   * through IS. Listeners on Album and Artist are notified afterwards.
   */
  public final void insertAlbum(@Nullable String title, long artistId) {
    // The same identifier is passed to notifyQueries below. The 2 tells the driver how many
    // placeholders the binder fills.
    getDriver().execute(671095302, "INSERT INTO Album(title, artist_id, date_added) VALUES (?, ?, strftime('%s', 'now'))", 2, new InsertAlbumBinder(title, artistId));
    notifyQueries(671095302, InsertAlbumTables.INSTANCE);
  }

  /**
   * title is the display name and strippedTitle fills sort_title, the column that getAllArtists
   * and searchArtists order by. date_added comes from strftime at insert time.
   */
  public final void insertArtist(@Nullable String title, @Nullable String strippedTitle) {
    getDriver().execute(-664815984, "INSERT INTO Artist(title, sort_title, date_added) VALUES (?, ?, strftime('%s', 'now'))", 2, new InsertArtistBinder(title, strippedTitle));
    notifyQueries(-664815984, InsertArtistTables.INSTANCE);
  }

  /**
   * Binds twelve values in INSERT column order, encoding duration, year, track and disc through
   * audioFileAdapters. Unlike insertAlbum and insertArtist, date_added comes from the caller here.
   * Album and AudioFile listeners are notified, and the new row's _id can be read from
   * getLastInsertId on the same connection.
   */
  public final void insertAudioFile(long nativeId, @NotNull String path, @NotNull String filename,
      @Nullable String title, long album_id, long duration, @Nullable Integer year, @Nullable
      Integer track, int disc, long size, long date_added, long date_modified) {
    getDriver().execute(-1825430903, "INSERT INTO AudioFile(\n        native_id,\n        path,\n        filename,\n        title,\n        album_id,\n        duration,\n        year,\n        track,\n        disc,\n        size,\n        date_added,\n        date_modified\n) VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)", 12, new InsertAudioFileBinder(nativeId, path, filename, title, album_id, this, duration, year, track, disc, size, date_added, date_modified));
    notifyQueries(-1825430903, InsertAudioFileTables.INSTANCE);
  }

  /**
   * Inserts one genre. A null title becomes NULL, which findGenreId matches with IS and
   * getAllGenres lists first.
   */
  public final void insertGenre(@Nullable String title) {
    getDriver().execute(676439322, "INSERT INTO Genre(title) VALUES (?)", 1, new InsertGenreBinder(title));
    notifyQueries(676439322, InsertGenreTables.INSTANCE);
  }

  /**
   * Removes albums whose num_tracks is 0 or less, except the row with _id 0, which stays whatever
   * its count. Example: albums 0, 5 and 7 with counts 0, 0 and 3 leave albums 0 and 7. Album,
   * Artist and AudioFile listeners are notified.
   */
  public final void deleteEmptyAlbums() {
    // Zero parameters and a null binder, so nothing is bound.
    getDriver().execute(265296956, "DELETE FROM Album WHERE num_tracks <= 0  AND _id != 0", 0, null);
    notifyQueries(265296956, DeleteEmptyAlbumsTables.INSTANCE);
  }

  /**
   * An artist is removed only when both num_tracks and num_albums are 0 or less and its _id is not
   * 0. An artist with no tracks but one album is kept.
   */
  public final void deleteEmptyArtists() {
    getDriver().execute(-177682252, "DELETE FROM Artist WHERE num_tracks <= 0 AND num_albums <= 0 AND _id != 0", 0, null);
    notifyQueries(-177682252, DeleteEmptyArtistsTables.INSTANCE);
  }

  /**
   * Applies the rule of deleteEmptyAlbums to Genre: num_tracks at or below 0 and _id not 0.
   * Listeners on AudioGenres and Genre are notified.
   */
  public final void deleteEmptyGenres() {
    getDriver().execute(430961576, "DELETE FROM Genre WHERE num_tracks <= 0  AND _id != 0", 0, null);
    notifyQueries(430961576, DeleteEmptyGenresTables.INSTANCE);
  }

  /**
   * Matches AlbumView titles that contain query anywhere; SearchAlbums shows how the pattern is
   * built.
   */
  public final <T> Query<T> searchAlbums(@NotNull String query, @NotNull Function9<? super Long, ?
      super String, ? super Long, ? super String, ? super String, ? super Long, ? super Integer, ?
      super Integer, ? super Long, ? extends T> mapper) {
    return new SearchAlbums<T>(query, new SearchAlbumsMapper(mapper, this));
  }

  /**
   * Substring match on artist title, ordered by sort_title.
   */
  public final <T> Query<T> searchArtists(@NotNull String query, @NotNull Function4<? super Long,
      ? super String, ? super String, ? super Long, ? extends T> mapper) {
    return new SearchArtists<T>(query, new SearchArtistsMapper(mapper));
  }

  /**
   * Matches titles exactly against any of the given names. The collection is kept by reference and
   * read at each execution, so changing it afterwards changes later results and the placeholder
   * count.
   */
  public final <T> Query<T> searchArtistsByNames(@NotNull Collection<String> names,
      @NotNull Function4<? super Long, ? super String, ? super String, ? super Long, ? extends T>
      mapper) {
    return new SearchArtistsByNames<T>(names, new SearchArtistsByNamesMapper(mapper));
  }

  /**
   * TrackDraft form of searchTracks.
   */
  public final @NotNull Query<TrackDraft> searchTrackRows(@NotNull String query) {
    return searchTracks(query, SearchTrackRowsMapper.INSTANCE);
  }

  /**
   * Substring match on TrackView title, with no ordering.
   */
  public final <T> Query<T> searchTracks(@NotNull String query, @NotNull Function12<? super Long, ?
      super Long, ? super String, ? super String, ? super Long, ? super String, ? super Duration,
      ? super Integer, ? super Integer, ? super Integer, ? super Long, ? super Long, ? extends T>
      mapper) {
    return new SearchTracks<T>(query, new SearchTracksMapper(mapper, this));
  }

  /**
   * Overwrites eight AudioFile columns of the row whose _id is audioId; native_id, path, filename
   * and date_added keep their stored values. An unknown audioId updates nothing and raises no
   * error. Only AudioFile listeners are notified, so queries keyed only on Album or Artist are not
   * told.
   */
  public final void updateAudioFile(@Nullable String title, long album_id, long duration, @Nullable
      Integer year, @Nullable Integer track, int disc, long size, long date_modified, long audioId) {
    getDriver().execute(1312718457, "UPDATE AudioFile SET\n    title = ?,\n    album_id = ?,\n    duration = ?,\n    year = ?,\n    track = ?,\n    disc = ?,\n    size = ?,\n    date_modified = ?\nWHERE AudioFile._id = ?", 9, new UpdateAudioFileBinder(title, album_id, this, duration, year, track, disc, size, date_modified, audioId));
    notifyQueries(1312718457, UpdateAudioFileTables.INSTANCE);
  }

  /**
   * Links an audio file to an artist under roleId. The queries in this class read role 0 for album
   * listings and role 1 for track artists. Artist and AudioArtists listeners are notified.
   */
  public final void insertAudioArtist(long audioId, long artistId, long roleId) {
    getDriver().execute(1513597580, "INSERT INTO AudioArtists(audio_id, artist_id, role_id) VALUES (?, ?, ?)", 3, new InsertAudioArtistBinder(audioId, artistId, roleId));
    notifyQueries(1513597580, InsertAudioArtistTables.INSTANCE);
  }

  /**
   * Links an audio file to a genre; AudioGenres and Genre listeners are notified.
   */
  public final void insertAudioGenre(long audioId, long genreId) {
    getDriver().execute(-638762594, "INSERT INTO AudioGenres(audio_id, genre_id) VALUES (?, ?)", 2, new InsertAudioGenreBinder(audioId, genreId));
    notifyQueries(-638762594, InsertAudioGenreTables.INSTANCE);
  }

  /**
   * Removes every artist link of the audio file, whatever its role. An audio file with no links
   * deletes nothing.
   */
  public final void deleteAudioArtists(long audioId) {
    getDriver().execute(314265363, "DELETE FROM AudioArtists WHERE audio_id = ?", 1, new DeleteAudioArtistsBinder(audioId));
    notifyQueries(314265363, DeleteAudioArtistsTables.INSTANCE);
  }

  /**
   * Removes every genre link of the audio file.
   */
  public final void deleteAudioGenres(long audioId) {
    getDriver().execute(-523000471, "DELETE FROM AudioGenres WHERE audio_id = ?", 1, new DeleteAudioGenresBinder(audioId));
    notifyQueries(-523000471, DeleteAudioGenresTables.INSTANCE);
  }

  /**
   * Deletes one AudioFile row by _id and notifies the six table keys listed in
   * DeleteAudioFileTables.
   */
  public final void deleteAudioFile(long audioId) {
    getDriver().execute(-329854672, "DELETE FROM AudioFile WHERE _id = ?", 1, new DeleteAudioFileBinder(audioId));
    notifyQueries(-329854672, DeleteAudioFileTables.INSTANCE);
  }

  /**
   * Returns the _id of the albums matching both title and artistId; a null title selects albums
   * whose title is NULL.
   */
  public final @NotNull Query<Long> findAlbumId(@Nullable String title, long artistId) {
    return new FindAlbumId<Long>(title, artistId, FindAlbumIdMapper.INSTANCE);
  }

  /**
   * Looks up artist ids by title, ignoring letter case.
   */
  public final @NotNull Query<Long> findArtistId(@Nullable String title) {
    return new FindArtistId<Long>(title, FindArtistIdMapper.INSTANCE);
  }

  /**
   * Looks up genre ids by title. Unlike findArtistId, the SQL adds no COLLATE clause.
   */
  public final @NotNull Query<Long> findGenreId(@Nullable String title) {
    return new FindGenreId<Long>(title, FindGenreIdMapper.INSTANCE);
  }

  /**
   * Reads one AlbumView row by _id with the same nine-column mapper layout as getAllAlbums.
   */
  public final <T> Query<T> getAlbum(long id, @NotNull Function9<? super Long, ? super String, ?
      super Long, ? super String, ? super String, ? super Long, ? super Integer, ? super Integer, ?
      super Long, ? extends T> mapper) {
    return new GetAlbum<T>(id, new AlbumMapper(mapper, this));
  }

  /**
   * Returns native_id, not _id, for every audio file of the album, in no set order.
   */
  public final @NotNull Query<Long> getAlbumTrackDocumentIds(long albumId) {
    return new GetAlbumTrackDocumentIds<Long>(albumId, AlbumTrackDocumentIdsMapper.INSTANCE);
  }

  /**
   * TrackDraft form of getAlbumTracks.
   */
  public final @NotNull Query<TrackDraft> getAlbumTrackRows(long id) {
    return getAlbumTracks(id, AlbumTrackRowsMapper.INSTANCE);
  }

  /**
   * Turns one AlbumView row into the nine arguments of the caller's Function9. AlbumMapper,
   * ArtistAlbumsMapper and SearchAlbumsMapper read the same positions, so a change to the view's
   * column order must be mirrored in all four.
   */
  private static final class AllAlbumsMapper extends Lambda implements Function1 {
    /**
     * The caller's function; its return value becomes the result for the row.
     */
    final Function9 $mapper;

    /**
     * Gives access to albumAdapters while decoding.
     */
    final StorageQueries queries;

    AllAlbumsMapper(Function9 $mapper, StorageQueries queries) {
      super(1);
      this.$mapper = $mapper;
      this.queries = queries;
    }

    /**
     * Reads columns 0 to 8 strictly by position. Column 6 goes through the album_type adapter
     * without a null check, and column 7 may be NULL.
     */
    public final Object invoke(@NotNull SqlCursor cursor) {
      Function9 receiver$0 = $mapper;
      Long p1 = cursor.getLong(0);
      String p2 = cursor.getString(1);
      Long p3 = cursor.getLong(2);
      String p4 = cursor.getString(3);
      String p5 = cursor.getString(4);
      Long p6 = cursor.getLong(5);
      Object p7v1 = queries.albumAdapters.getAlbum_typeAdapter().decode(cursor.getLong(6));
      Integer p8v1 = null;
      // cursor.getLong returns null for SQL NULL, so the num_tracks adapter runs only on non-null
      // values and a NULL count reaches the mapper as null. The adapter's result is narrowed with
      // intValue, so a value above Integer.MAX_VALUE, such as 2147483648, would arrive as
      // -2147483648.
      Number nullableVal0 = cursor.getLong(7);
      if (nullableVal0 != null) {
        long howToDecodeNullableNumber = nullableVal0.longValue();
        p8v1 = ((Number) queries.albumAdapters.getNum_tracksAdapter().decode(howToDecodeNullableNumber)).intValue();
      }
      Integer p8 = p8v1;
      Long p9 = cursor.getLong(8);
      return receiver$0.invoke(p1, p2, p3, p4, p5, p6, p7v1, p8, p9);
    }

    @Override
    public Object invoke(Object o) {
      // Bridges the untyped Function1 call; anything other than a SqlCursor throws
      // ClassCastException.
      return invoke((SqlCursor) o);
    }
  }

  /**
   * Maps the four Artist columns _id, title, sort_title and date_added in the order getAllArtists
   * selects them, without adapters.
   */
  private static final class AllArtistsMapper extends Lambda implements Function1 {
    final Function4 $mapper;

    AllArtistsMapper(Function4 $mapper) {
      super(1);
      this.$mapper = $mapper;
    }

    public final Object invoke(@NotNull SqlCursor cursor) {
      Function4 receiver$0 = $mapper;
      Long p1 = cursor.getLong(0);
      String p2 = cursor.getString(1);
      String p3 = cursor.getString(2);
      Long p4 = cursor.getLong(3);
      return receiver$0.invoke(p1, p2, p3, p4);
    }

    @Override
    public Object invoke(Object o) {
      return invoke((SqlCursor) o);
    }
  }

  /**
   * Maps Genre's three columns; column 2 passes through genreAdapters before the caller sees it.
   */
  private static final class AllGenresMapper extends Lambda implements Function1 {
    final Function3 $mapper;

    final StorageQueries queries;

    AllGenresMapper(Function3 $mapper, StorageQueries queries) {
      super(1);
      this.$mapper = $mapper;
      this.queries = queries;
    }

    public final Object invoke(@NotNull SqlCursor cursor) {
      Function3 receiver$0 = $mapper;
      Long p1 = cursor.getLong(0);
      String p2 = cursor.getString(1);
      // The count column is decoded with no null branch, unlike the nullable album count.
      Object p3 = queries.genreAdapters.getTrackCountAdapter().decode(cursor.getLong(2));
      return receiver$0.invoke(p1, p2, p3);
    }

    @Override
    public Object invoke(Object o) {
      return invoke((SqlCursor) o);
    }
  }

  /**
   * Turns one TrackView row into twelve arguments: id, native_id, path, filename, album_id, title,
   * duration, track, disc, year, size and date_modified. The four other TrackView mappers repeat
   * this layout, and the TrackDraft mappers rely on the same positions.
   */
  private static final class AllTracksMapper extends Lambda implements Function1 {
    final Function12 $mapper;

    final StorageQueries queries;

    AllTracksMapper(Function12 $mapper, StorageQueries queries) {
      super(1);
      this.$mapper = $mapper;
      this.queries = queries;
    }

    /**
     * Positions 6 to 9 are decoded through adapters; the other positions pass through as read.
     */
    public final Object invoke(@NotNull SqlCursor cursor) {
      Function12 receiver$0 = $mapper;
      Long p1 = cursor.getLong(0);
      Long p2 = cursor.getLong(1);
      String p3 = cursor.getString(2);
      String p4 = cursor.getString(3);
      Long p5 = cursor.getLong(4);
      String p6 = cursor.getString(5);
      // Duration is decoded from the stored long into whatever type the adapter produces; the
      // TrackDraft mappers later cast it to Duration.
      Object p7 = queries.audioFileAdapters.getDurationAdapter().decode(cursor.getLong(6));
      Integer p8v1 = null;
      // A NULL track number stays null. Otherwise the adapter's result is narrowed to int.
      Number nullableVal0 = cursor.getLong(7);
      if (nullableVal0 != null) {
        long howToDecodeNullableNumber = nullableVal0.longValue();
        p8v1 = ((Number) queries.audioFileAdapters.getTrackAdapter().decode(howToDecodeNullableNumber)).intValue();
      }
      Integer p8 = p8v1;
      // Disc is decoded with no null branch, so the column is expected to hold a value.
      Object p9 = queries.audioFileAdapters.getDiscAdapter().decode(cursor.getLong(8));
      Integer p10v1 = null;
      // Year follows the same null rule as the track number at position 7.
      Number nullableVal1 = cursor.getLong(9);
      if (nullableVal1 != null) {
        long howToDecodeNullableNumber0 = nullableVal1.longValue();
        p10v1 = ((Number) queries.audioFileAdapters.getYearAdapter().decode(howToDecodeNullableNumber0)).intValue();
      }
      Integer p10 = p10v1;
      Long p11 = cursor.getLong(10);
      Long p12 = cursor.getLong(11);
      return receiver$0.invoke(p1, p2, p3, p4, p5, p6, p7, p8, p9, p10, p11, p12);
    }

    @Override
    public Object invoke(Object o) {
      return invoke((SqlCursor) o);
    }
  }

  /**
   * Maps the rows of getArtistAlbums. SELECT AlbumView.* keeps the AlbumView column order, so the
   * nine positions of AllAlbumsMapper apply.
   */
  private static final class ArtistAlbumsMapper extends Lambda implements Function1 {
    final Function9 $mapper;

    final StorageQueries queries;

    ArtistAlbumsMapper(Function9 $mapper, StorageQueries queries) {
      super(1);
      this.$mapper = $mapper;
      this.queries = queries;
    }

    public final Object invoke(@NotNull SqlCursor cursor) {
      Function9 receiver$0 = $mapper;
      Long p1 = cursor.getLong(0);
      String p2 = cursor.getString(1);
      Long p3 = cursor.getLong(2);
      String p4 = cursor.getString(3);
      String p5 = cursor.getString(4);
      Long p6 = cursor.getLong(5);
      Object p7v1 = queries.albumAdapters.getAlbum_typeAdapter().decode(cursor.getLong(6));
      Integer p8v1 = null;
      Number nullableVal0 = cursor.getLong(7);
      if (nullableVal0 != null) {
        long num_tracks = nullableVal0.longValue();
        p8v1 = ((Number) queries.albumAdapters.getNum_tracksAdapter().decode(num_tracks)).intValue();
      }
      Integer p8 = p8v1;
      Long p9 = cursor.getLong(8);
      return receiver$0.invoke(p1, p2, p3, p4, p5, p6, p7v1, p8, p9);
    }

    @Override
    public Object invoke(Object o) {
      return invoke((SqlCursor) o);
    }
  }

  /**
   * Maps the zero-or-one-row result of getArtist with the same layout as AllArtistsMapper.
   */
  private static final class ArtistMapper extends Lambda implements Function1 {
    final Function4 $mapper;

    ArtistMapper(Function4 $mapper) {
      super(1);
      this.$mapper = $mapper;
    }

    public final Object invoke(@NotNull SqlCursor cursor) {
      Function4 receiver$0 = $mapper;
      Long p1 = cursor.getLong(0);
      String p2 = cursor.getString(1);
      String p3 = cursor.getString(2);
      Long p4 = cursor.getLong(3);
      return receiver$0.invoke(p1, p2, p3, p4);
    }

    @Override
    public Object invoke(Object o) {
      return invoke((SqlCursor) o);
    }
  }

  /**
   * Maps getArtistTracks rows. SELECT TrackView.* keeps the twelve-column TrackView order.
   */
  private static final class ArtistTracksMapper extends Lambda implements Function1 {
    final Function12 $mapper;

    final StorageQueries queries;

    ArtistTracksMapper(Function12 $mapper, StorageQueries queries) {
      super(1);
      this.$mapper = $mapper;
      this.queries = queries;
    }

    public final Object invoke(@NotNull SqlCursor cursor) {
      Function12 receiver$0 = $mapper;
      Long p1 = cursor.getLong(0);
      Long p2 = cursor.getLong(1);
      String p3 = cursor.getString(2);
      String p4 = cursor.getString(3);
      Long p5 = cursor.getLong(4);
      String p6 = cursor.getString(5);
      Object p7 = queries.audioFileAdapters.getDurationAdapter().decode(cursor.getLong(6));
      Integer p8v1 = null;
      Number nullableVal0 = cursor.getLong(7);
      if (nullableVal0 != null) {
        long howToDecodeNullableNumber = nullableVal0.longValue();
        p8v1 = ((Number) queries.audioFileAdapters.getTrackAdapter().decode(howToDecodeNullableNumber)).intValue();
      }
      Integer p8 = p8v1;
      Object p9 = queries.audioFileAdapters.getDiscAdapter().decode(cursor.getLong(8));
      Integer p10v1 = null;
      Number nullableVal1 = cursor.getLong(9);
      if (nullableVal1 != null) {
        long howToDecodeNullableNumber0 = nullableVal1.longValue();
        p10v1 = ((Number) queries.audioFileAdapters.getYearAdapter().decode(howToDecodeNullableNumber0)).intValue();
      }
      Integer p10 = p10v1;
      Long p11 = cursor.getLong(10);
      Long p12 = cursor.getLong(11);
      return receiver$0.invoke(p1, p2, p3, p4, p5, p6, p7, p8, p9, p10, p11, p12);
    }

    @Override
    public Object invoke(Object o) {
      return invoke((SqlCursor) o);
    }
  }

  /**
   * A query whose SQL text depends on whether title is null. It keeps both arguments so that each
   * execution and re-execution binds the same values.
   */
  public final class FindAlbumId<T> extends Query<T> {
    public final String title;

    public final long artistId;

    public FindAlbumId(String title, long artistId,
        @NotNull Function1<? super SqlCursor, ? extends T> mapper) {
      super(mapper);
      this.title = title;
      this.artistId = artistId;
    }

    @Override
    @NotNull
    public <R> QueryResult<R> execute(@NotNull Function1<? super SqlCursor,
        ? extends QueryResult<R>> mapper) {
      // In SQL, = NULL is never true, so a null title switches the operator to IS. Example: a null
      // title gives WHERE title IS ? AND artist_id = ?, and the title "Blue" gives WHERE title = ?
      // AND artist_id = ?. Because the text varies, the driver gets a null identifier instead of a
      // fixed one.
      return getDriver().executeQuery(null, "SELECT _id FROM Album WHERE title " + (title == null ? "IS" : "=") + " ? AND artist_id = ?", mapper, 2, new Function1<SqlPreparedStatement, Unit>() {
        @Override
        public Unit invoke(@NotNull SqlPreparedStatement statement) {
          // bindString with a null title binds SQL NULL, which the IS form compares against.
          statement.bindString(0, title);
          statement.bindLong(1, artistId);
          return Unit.INSTANCE;
        }
      });
    }

    /**
     * Registers only on Album, the one table the SQL reads.
     */
    @Override
    public void addListener(@NotNull Listener listener) {
      getDriver().addListener(new String[] { "Album" }, listener);
    }

    @Override
    public void removeListener(@NotNull Listener listener) {
      getDriver().removeListener(new String[] { "Album" }, listener);
    }

    public final long getArtistId() {
      return artistId;
    }

    public final String getTitle() {
      return title;
    }

    /**
     * Label shown when the query is printed, naming the source file and the query.
     */
    @Override
    public String toString() {
      return "Storage.sq:findAlbumId";
    }
  }

  /**
   * Artist id lookup whose operator depends on whether title is null, as in FindAlbumId.
   */
  public final class FindArtistId<T> extends Query<T> {
    public final String title;

    public FindArtistId(String title, @NotNull Function1<? super SqlCursor, ? extends T> mapper) {
      super(mapper);
      this.title = title;
    }

    @Override
    @NotNull
    public <R> QueryResult<R> execute(@NotNull Function1<? super SqlCursor,
        ? extends QueryResult<R>> mapper) {
      // COLLATE NOCASE makes the comparison ignore ASCII letter case, so "abba" matches a stored
      // "ABBA". With a null title, the IS form matches artists whose title is NULL.
      return getDriver().executeQuery(null, "SELECT _id FROM Artist WHERE title " + (title == null ? "IS" : "=") + " ? COLLATE NOCASE", mapper, 1, new Function1<SqlPreparedStatement, Unit>() {
        @Override
        public Unit invoke(@NotNull SqlPreparedStatement statement) {
          statement.bindString(0, title);
          return Unit.INSTANCE;
        }
      });
    }

    @Override
    public void addListener(@NotNull Listener listener) {
      getDriver().addListener(new String[] { "Artist" }, listener);
    }

    @Override
    public void removeListener(@NotNull Listener listener) {
      getDriver().removeListener(new String[] { "Artist" }, listener);
    }

    public final String getTitle() {
      return title;
    }

    @Override
    public String toString() {
      return "Storage.sq:findArtistId";
    }
  }

  /**
   * Genre id lookup with the same null-dependent operator as the other Find queries.
   */
  public final class FindGenreId<T> extends Query<T> {
    public final String title;

    public FindGenreId(String title, @NotNull Function1<? super SqlCursor, ? extends T> mapper) {
      super(mapper);
      this.title = title;
    }

    @Override
    @NotNull
    public <R> QueryResult<R> execute(@NotNull Function1<? super SqlCursor,
        ? extends QueryResult<R>> mapper) {
      // No COLLATE clause is given, so matching uses the column's own collation.
      return getDriver().executeQuery(null, "SELECT _id FROM Genre WHERE title " + (title == null ? "IS" : "=") + " ?", mapper, 1, new Function1<SqlPreparedStatement, Unit>() {
        @Override
        public Unit invoke(@NotNull SqlPreparedStatement statement) {
          statement.bindString(0, title);
          return Unit.INSTANCE;
        }
      });
    }

    @Override
    public void addListener(@NotNull Listener listener) {
      getDriver().addListener(new String[] { "Genre" }, listener);
    }

    @Override
    public void removeListener(@NotNull Listener listener) {
      getDriver().removeListener(new String[] { "Genre" }, listener);
    }

    public final String getTitle() {
      return title;
    }

    @Override
    public String toString() {
      return "Storage.sq:findGenreId";
    }
  }

  /**
   * Reads a single album by _id from AlbumView and listens on Album and Artist, like the other
   * AlbumView queries.
   */
  public final class GetAlbum<T> extends Query<T> {
    public final long id;

    public GetAlbum(long id, @NotNull Function1<? super SqlCursor, ? extends T> mapper) {
      super(mapper);
      this.id = id;
    }

    @Override
    @NotNull
    public <R> QueryResult<R> execute(@NotNull Function1<? super SqlCursor,
        ? extends QueryResult<R>> mapper) {
      // The SQL is fixed, so a fixed identifier lets the driver reuse the prepared statement
      // across executions.
      return getDriver().executeQuery(2027033577, "SELECT * FROM AlbumView WHERE _id = ?", mapper, 1, new Function1<SqlPreparedStatement, Unit>() {
        @Override
        public Unit invoke(@NotNull SqlPreparedStatement statement) {
          statement.bindLong(0, id);
          return Unit.INSTANCE;
        }
      });
    }

    @Override
    public void addListener(@NotNull Listener listener) {
      getDriver().addListener(new String[] { "Album", "Artist" }, listener);
    }

    @Override
    public void removeListener(@NotNull Listener listener) {
      getDriver().removeListener(new String[] { "Album", "Artist" }, listener);
    }

    public final long getId() {
      return id;
    }

    @Override
    public String toString() {
      return "Storage.sq:getAlbum";
    }
  }

  /**
   * TrackView rows for one album; id is the album's _id.
   */
  public final class GetAlbumTracks<T> extends Query<T> {
    public final long id;

    public GetAlbumTracks(long id, @NotNull Function1<? super SqlCursor, ? extends T> mapper) {
      super(mapper);
      this.id = id;
    }

    @Override
    @NotNull
    public <R> QueryResult<R> execute(@NotNull Function1<? super SqlCursor,
        ? extends QueryResult<R>> mapper) {
      // Ascending ORDER BY track puts tracks with a NULL number first, because SQLite sorts NULL
      // before any value. Disc is not part of the order, so track 1 of disc 2 sits next to track 1
      // of disc 1.
      return getDriver().executeQuery(-452008495, "SELECT * FROM TrackView WHERE album_id = ? ORDER BY track", mapper, 1, new Function1<SqlPreparedStatement, Unit>() {
        @Override
        public Unit invoke(@NotNull SqlPreparedStatement statement) {
          statement.bindLong(0, id);
          return Unit.INSTANCE;
        }
      });
    }

    @Override
    public void addListener(@NotNull Listener listener) {
      // These keys match the tables that insertAudioFile, updateAudioFile and deleteAudioFile
      // notify, so those writes reach this query's listeners.
      getDriver().addListener(new String[] { "AudioFile", "Album" }, listener);
    }

    @Override
    public void removeListener(@NotNull Listener listener) {
      getDriver().removeListener(new String[] { "AudioFile", "Album" }, listener);
    }

    public final long getId() {
      return id;
    }

    @Override
    public String toString() {
      return "Storage.sq:getAlbumTracks";
    }
  }

  /**
   * Single artist by _id.
   */
  public final class GetArtist<T> extends Query<T> {
    public final long id;

    public GetArtist(long id, @NotNull Function1<? super SqlCursor, ? extends T> mapper) {
      super(mapper);
      this.id = id;
    }

    @Override
    @NotNull
    public <R> QueryResult<R> execute(@NotNull Function1<? super SqlCursor,
        ? extends QueryResult<R>> mapper) {
      return getDriver().executeQuery(-1580402419, "SELECT _id, title, sort_title, date_added FROM Artist WHERE _id = ?", mapper, 1, new Function1<SqlPreparedStatement, Unit>() {
        @Override
        public Unit invoke(@NotNull SqlPreparedStatement statement) {
          statement.bindLong(0, id);
          return Unit.INSTANCE;
        }
      });
    }

    @Override
    public void addListener(@NotNull Listener listener) {
      getDriver().addListener(new String[] { "Artist" }, listener);
    }

    @Override
    public void removeListener(@NotNull Listener listener) {
      getDriver().removeListener(new String[] { "Artist" }, listener);
    }

    public final long getId() {
      return id;
    }

    @Override
    public String toString() {
      return "Storage.sq:getArtist";
    }
  }

  /**
   * Albums on which an artist is linked to at least one track with role 0.
   */
  public final class GetArtistAlbums<T> extends Query<T> {
    public final long id;

    public GetArtistAlbums(long id, @NotNull Function1<? super SqlCursor, ? extends T> mapper) {
      super(mapper);
      this.id = id;
    }

    @Override
    @NotNull
    public <R> QueryResult<R> execute(@NotNull Function1<? super SqlCursor,
        ? extends QueryResult<R>> mapper) {
      // The join yields one row per linked track, and GROUP BY AlbumView._id folds those into one
      // row per album. Example: an artist linked with role 0 to 10 tracks on album 4 and 2 tracks
      // on album 9 gives two rows, albums 4 and 9, ordered by year.
      return getDriver().executeQuery(757757777, "SELECT AlbumView.*\nFROM AudioArtists\nJOIN AudioFile ON AudioFile._id = AudioArtists.audio_id\nJOIN AlbumView ON AlbumView._id = AudioFile.album_id\nWHERE AudioArtists.artist_id = ? AND role_id = 0 -- album artist\nGROUP BY AlbumView._id\nORDER BY AlbumView.year", mapper, 1, new Function1<SqlPreparedStatement, Unit>() {
        @Override
        public Unit invoke(@NotNull SqlPreparedStatement statement) {
          statement.bindLong(0, id);
          return Unit.INSTANCE;
        }
      });
    }

    @Override
    public void addListener(@NotNull Listener listener) {
      // Four keys, because the result depends on the link table, the audio files and the tables
      // behind AlbumView.
      getDriver().addListener(new String[] { "Album", "Artist", "AudioArtists", "AudioFile" }, listener);
    }

    @Override
    public void removeListener(@NotNull Listener listener) {
      getDriver().removeListener(new String[] { "Album", "Artist", "AudioArtists", "AudioFile" }, listener);
    }

    public final long getId() {
      return id;
    }

    @Override
    public String toString() {
      return "Storage.sq:getArtistAlbums";
    }
  }

  /**
   * Maps getAlbumTracks rows with the twelve-position TrackView layout of AllTracksMapper.
   */
  private static final class AlbumTracksMapper extends Lambda implements Function1 {
    final Function12 $mapper;

    final StorageQueries queries;

    AlbumTracksMapper(Function12 $mapper, StorageQueries queries) {
      super(1);
      this.$mapper = $mapper;
      this.queries = queries;
    }

    public final Object invoke(@NotNull SqlCursor cursor) {
      Function12 receiver$0 = $mapper;
      Long p1 = cursor.getLong(0);
      Long p2 = cursor.getLong(1);
      String p3 = cursor.getString(2);
      String p4 = cursor.getString(3);
      Long p5 = cursor.getLong(4);
      String p6 = cursor.getString(5);
      Object p7 = queries.audioFileAdapters.getDurationAdapter().decode(cursor.getLong(6));
      Integer p8v1 = null;
      Number nullableVal0 = cursor.getLong(7);
      if (nullableVal0 != null) {
        long howToDecodeNullableNumber = nullableVal0.longValue();
        p8v1 = ((Number) queries.audioFileAdapters.getTrackAdapter().decode(howToDecodeNullableNumber)).intValue();
      }
      Integer p8 = p8v1;
      Object p9 = queries.audioFileAdapters.getDiscAdapter().decode(cursor.getLong(8));
      Integer p10v1 = null;
      Number nullableVal1 = cursor.getLong(9);
      if (nullableVal1 != null) {
        long howToDecodeNullableNumber0 = nullableVal1.longValue();
        p10v1 = ((Number) queries.audioFileAdapters.getYearAdapter().decode(howToDecodeNullableNumber0)).intValue();
      }
      Integer p10 = p10v1;
      Long p11 = cursor.getLong(10);
      Long p12 = cursor.getLong(11);
      return receiver$0.invoke(p1, p2, p3, p4, p5, p6, p7, p8, p9, p10, p11, p12);
    }

    @Override
    public Object invoke(Object o) {
      return invoke((SqlCursor) o);
    }
  }

  /**
   * Tracks on which an artist holds role 1.
   */
  public final class GetArtistTracks<T> extends Query<T> {
    public final long id;

    public GetArtistTracks(long id, @NotNull Function1<? super SqlCursor, ? extends T> mapper) {
      super(mapper);
      this.id = id;
    }

    @Override
    @NotNull
    public <R> QueryResult<R> execute(@NotNull Function1<? super SqlCursor,
        ? extends QueryResult<R>> mapper) {
      // There is no GROUP BY, so a track linked twice to the same artist with role 1 would appear
      // twice.
      return getDriver().executeQuery(1307205621, "SELECT TrackView.*\nFROM AudioArtists\nJOIN TrackView ON TrackView._id = AudioArtists.audio_id\nWHERE artist_id = ? AND role_id = 1 -- artist\nORDER BY TrackView.year", mapper, 1, new Function1<SqlPreparedStatement, Unit>() {
        @Override
        public Unit invoke(@NotNull SqlPreparedStatement statement) {
          statement.bindLong(0, id);
          return Unit.INSTANCE;
        }
      });
    }

    @Override
    public void addListener(@NotNull Listener listener) {
      // Listens on AudioArtists as well as the TrackView tables, so insertAudioArtist and
      // deleteAudioArtists reach it.
      getDriver().addListener(new String[] { "AudioFile", "Album", "AudioArtists" }, listener);
    }

    @Override
    public void removeListener(@NotNull Listener listener) {
      getDriver().removeListener(new String[] { "AudioFile", "Album", "AudioArtists" }, listener);
    }

    public final long getId() {
      return id;
    }

    @Override
    public String toString() {
      return "Storage.sq:getArtistTracks";
    }
  }

  /**
   * Maps getAlbum's single AlbumView row with the same positions as AllAlbumsMapper.
   */
  private static final class AlbumMapper extends Lambda implements Function1 {
    final Function9 $mapper;

    final StorageQueries queries;

    AlbumMapper(Function9 $mapper, StorageQueries queries) {
      super(1);
      this.$mapper = $mapper;
      this.queries = queries;
    }

    public final Object invoke(@NotNull SqlCursor cursor) {
      Function9 receiver$0 = $mapper;
      Long p1 = cursor.getLong(0);
      String p2 = cursor.getString(1);
      Long p3 = cursor.getLong(2);
      String p4 = cursor.getString(3);
      String p5 = cursor.getString(4);
      Long p6 = cursor.getLong(5);
      Object p7v1 = queries.albumAdapters.getAlbum_typeAdapter().decode(cursor.getLong(6));
      Integer p8v1 = null;
      Number nullableVal0 = cursor.getLong(7);
      if (nullableVal0 != null) {
        long howToDecodeNullableNumber = nullableVal0.longValue();
        p8v1 = ((Number) queries.albumAdapters.getNum_tracksAdapter().decode(howToDecodeNullableNumber)).intValue();
      }
      Integer p8 = p8v1;
      Long p9 = cursor.getLong(8);
      return receiver$0.invoke(p1, p2, p3, p4, p5, p6, p7v1, p8, p9);
    }

    @Override
    public Object invoke(Object o) {
      return invoke((SqlCursor) o);
    }
  }

  /**
   * Album and artist titles for one album id.
   */
  public final class GetAudioAlbumInfo<T> extends Query<T> {
    public final long id;

    public GetAudioAlbumInfo(long id, @NotNull Function1<? super SqlCursor, ? extends T> mapper) {
      super(mapper);
      this.id = id;
    }

    @Override
    @NotNull
    public <R> QueryResult<R> execute(@NotNull Function1<? super SqlCursor,
        ? extends QueryResult<R>> mapper) {
      // The inner JOIN drops albums whose artist_id has no Artist row, and the NOT NULL tests drop
      // rows with a missing title, so each row returned carries two strings.
      return getDriver().executeQuery(63959117, "SELECT\n    Album.title AS albumTitle,\n    Artist.title AS artistTitle\nFROM Album\nJOIN Artist ON Artist._id = Album.artist_id\nWHERE Album._id = ? AND Album.title NOT NULL AND Artist.title NOT NULL", mapper, 1, new Function1<SqlPreparedStatement, Unit>() {
        @Override
        public Unit invoke(@NotNull SqlPreparedStatement statement) {
          statement.bindLong(0, id);
          return Unit.INSTANCE;
        }
      });
    }

    @Override
    public void addListener(@NotNull Listener listener) {
      getDriver().addListener(new String[] { "Album", "Artist" }, listener);
    }

    @Override
    public void removeListener(@NotNull Listener listener) {
      getDriver().removeListener(new String[] { "Album", "Artist" }, listener);
    }

    public final long getId() {
      return id;
    }

    @Override
    public String toString() {
      return "Storage.sq:getAudioAlbumInfo";
    }
  }

  /**
   * Default mapper for getAudioAlbumInfo; one shared instance builds an AlbumArtistPair from the
   * two titles.
   */
  private static final class AlbumArtistPairFactory extends Lambda<AlbumArtistPair> implements Function2<String, String, AlbumArtistPair> {
    public static final AlbumArtistPairFactory INSTANCE = new AlbumArtistPairFactory();

    AlbumArtistPairFactory() {
      super(2);
    }

    @Override
    public final AlbumArtistPair invoke(@NotNull String albumTitle, @NotNull String artistTitle) {
      return new AlbumArtistPair(albumTitle,
          artistTitle);
    }
  }

  /**
   * Tracks linked to one genre through AudioGenres.
   */
  public final class GetGenreTracks<T> extends Query<T> {
    public final long id;

    public GetGenreTracks(long id, @NotNull Function1<? super SqlCursor, ? extends T> mapper) {
      super(mapper);
      this.id = id;
    }

    @Override
    @NotNull
    public <R> QueryResult<R> execute(@NotNull Function1<? super SqlCursor,
        ? extends QueryResult<R>> mapper) {
      // Rows are not grouped, so a track linked to the genre twice would appear twice. Titles sort
      // ascending, with NULL titles first.
      return getDriver().executeQuery(-926363163, "SELECT TrackView.*\nFROM AudioGenres\nJOIN TrackView ON TrackView._id = AudioGenres.audio_id\nWHERE genre_id = ?\nORDER BY TrackView.title ASC", mapper, 1, new Function1<SqlPreparedStatement, Unit>() {
        @Override
        public Unit invoke(@NotNull SqlPreparedStatement statement) {
          statement.bindLong(0, id);
          return Unit.INSTANCE;
        }
      });
    }

    @Override
    public void addListener(@NotNull Listener listener) {
      // AudioGenres is one of the keys, so insertAudioGenre and deleteAudioGenres reach these
      // listeners.
      getDriver().addListener(new String[] { "AudioFile", "Album", "AudioGenres" }, listener);
    }

    @Override
    public void removeListener(@NotNull Listener listener) {
      getDriver().removeListener(new String[] { "AudioFile", "Album", "AudioGenres" }, listener);
    }

    public final long getId() {
      return id;
    }

    @Override
    public String toString() {
      return "Storage.sq:getGenreTracks";
    }
  }

  /**
   * Maps getGenreTracks rows with the twelve-position TrackView layout.
   */
  private static final class GenreTracksMapper extends Lambda implements Function1 {
    final Function12 $mapper;

    final StorageQueries queries;

    GenreTracksMapper(Function12 $mapper, StorageQueries queries) {
      super(1);
      this.$mapper = $mapper;
      this.queries = queries;
    }

    public final Object invoke(@NotNull SqlCursor cursor) {
      Function12 receiver$0 = $mapper;
      Long p1 = cursor.getLong(0);
      Long p2 = cursor.getLong(1);
      String p3 = cursor.getString(2);
      String p4 = cursor.getString(3);
      Long p5 = cursor.getLong(4);
      String p6 = cursor.getString(5);
      Object p7 = queries.audioFileAdapters.getDurationAdapter().decode(cursor.getLong(6));
      Integer p8v1 = null;
      Number nullableVal0 = cursor.getLong(7);
      if (nullableVal0 != null) {
        long howToDecodeNullableNumber = nullableVal0.longValue();
        p8v1 = ((Number) queries.audioFileAdapters.getTrackAdapter().decode(howToDecodeNullableNumber)).intValue();
      }
      Integer p8 = p8v1;
      Object p9 = queries.audioFileAdapters.getDiscAdapter().decode(cursor.getLong(8));
      Integer p10v1 = null;
      Number nullableVal1 = cursor.getLong(9);
      if (nullableVal1 != null) {
        long howToDecodeNullableNumber0 = nullableVal1.longValue();
        p10v1 = ((Number) queries.audioFileAdapters.getYearAdapter().decode(howToDecodeNullableNumber0)).intValue();
      }
      Integer p10 = p10v1;
      Long p11 = cursor.getLong(10);
      Long p12 = cursor.getLong(11);
      return receiver$0.invoke(p1, p2, p3, p4, p5, p6, p7, p8, p9, p10, p11, p12);
    }

    @Override
    public Object invoke(Object o) {
      return invoke((SqlCursor) o);
    }
  }

  /**
   * Passes columns 0 and 1, the album title and then the artist title, to the caller's Function2.
   */
  private static final class AudioAlbumInfoMapper extends Lambda implements Function1 {
    final Function2 $mapper;

    AudioAlbumInfoMapper(Function2 $mapper) {
      super(1);
      this.$mapper = $mapper;
    }

    public final Object invoke(@NotNull SqlCursor cursor) {
      Function2 receiver$0 = $mapper;
      String p1 = cursor.getString(0);
      String p2 = cursor.getString(1);
      return receiver$0.invoke(p1, p2);
    }

    @Override
    public Object invoke(Object o) {
      return invoke((SqlCursor) o);
    }
  }

  /**
   * Single genre by _id. The ORDER BY changes nothing on a result of at most one row.
   */
  public final class GetGenre<T> extends Query<T> {
    public final long id;

    public GetGenre(long id, @NotNull Function1<? super SqlCursor, ? extends T> mapper) {
      super(mapper);
      this.id = id;
    }

    @Override
    @NotNull
    public <R> QueryResult<R> execute(@NotNull Function1<? super SqlCursor,
        ? extends QueryResult<R>> mapper) {
      return getDriver().executeQuery(2032377597, "SELECT * FROM Genre WHERE _id = ? ORDER BY Genre.title", mapper, 1, new Function1<SqlPreparedStatement, Unit>() {
        @Override
        public Unit invoke(@NotNull SqlPreparedStatement statement) {
          statement.bindLong(0, id);
          return Unit.INSTANCE;
        }
      });
    }

    @Override
    public void addListener(@NotNull Listener listener) {
      getDriver().addListener(new String[] { "Genre" }, listener);
    }

    @Override
    public void removeListener(@NotNull Listener listener) {
      getDriver().removeListener(new String[] { "Genre" }, listener);
    }

    public final long getId() {
      return id;
    }

    @Override
    public String toString() {
      return "Storage.sq:getGenre";
    }
  }

  /**
   * Same layout as AllGenresMapper, used by getGenre.
   */
  private static final class GenreMapper extends Lambda implements Function1 {
    final Function3 $mapper;

    final StorageQueries queries;

    GenreMapper(Function3 $mapper, StorageQueries queries) {
      super(1);
      this.$mapper = $mapper;
      this.queries = queries;
    }

    public final Object invoke(@NotNull SqlCursor cursor) {
      Function3 receiver$0 = $mapper;
      Long p1 = cursor.getLong(0);
      String p2 = cursor.getString(1);
      Object p3 = queries.genreAdapters.getTrackCountAdapter().decode(cursor.getLong(2));
      return receiver$0.invoke(p1, p2, p3);
    }

    @Override
    public Object invoke(Object o) {
      return invoke((SqlCursor) o);
    }
  }

  /**
   * Maps getTrackArtists rows. The SQL selects Artist._id, title, sort_title and date_added in the
   * same order as the other artist queries, so the same four positions apply.
   */
  private static final class TrackArtistsMapper extends Lambda implements Function1 {
    final Function4 $mapper;

    TrackArtistsMapper(Function4 $mapper) {
      super(1);
      this.$mapper = $mapper;
    }

    public final Object invoke(@NotNull SqlCursor cursor) {
      Function4 receiver$0 = $mapper;
      Long p1 = cursor.getLong(0);
      String p2 = cursor.getString(1);
      String p3 = cursor.getString(2);
      Long p4 = cursor.getLong(3);
      return receiver$0.invoke(p1, p2, p3, p4);
    }

    @Override
    public Object invoke(Object o) {
      return invoke((SqlCursor) o);
    }
  }

  /**
   * Table keys for deleteEmptyArtists. Each name is passed to the callback that notifyQueries
   * supplies, and only listeners registered on one of these keys are told.
   */
  private static final class DeleteEmptyArtistsTables extends Lambda implements Function1 {
    public static final DeleteEmptyArtistsTables INSTANCE = new DeleteEmptyArtistsTables();

    DeleteEmptyArtistsTables() {
      super(1);
    }

    public final void invoke(@NotNull Function1<? super String, Unit> notifyQueries) {
      notifyQueries.invoke("Album");
      notifyQueries.invoke("Artist");
      notifyQueries.invoke("AudioArtists");
    }

    @Override
    public Object invoke(Object o) {
      // Entry point for untyped Function1 callers: casts the argument to the callback, runs it and
      // returns Unit.
      invoke((Function1) o);
      return Unit.INSTANCE;
    }
  }

  /**
   * Keys for insertAudioArtist: Artist and AudioArtists.
   */
  private static final class InsertAudioArtistTables extends Lambda implements Function1 {
    public static final InsertAudioArtistTables INSTANCE = new InsertAudioArtistTables();

    InsertAudioArtistTables() {
      super(1);
    }

    public final void invoke(@NotNull Function1<? super String, Unit> notifyQueries) {
      notifyQueries.invoke("Artist");
      notifyQueries.invoke("AudioArtists");
    }

    @Override
    public Object invoke(Object o) {
      invoke((Function1) o);
      return Unit.INSTANCE;
    }
  }

  /**
   * Key for updateAudioFile: only AudioFile, so track queries are told of the change but listeners
   * keyed only on Album are not.
   */
  private static final class UpdateAudioFileTables extends Lambda implements Function1 {
    public static final UpdateAudioFileTables INSTANCE = new UpdateAudioFileTables();

    UpdateAudioFileTables() {
      super(1);
    }

    public final void invoke(@NotNull Function1<? super String, Unit> notifyQueries) {
      notifyQueries.invoke("AudioFile");
    }

    @Override
    public Object invoke(Object o) {
      invoke((Function1) o);
      return Unit.INSTANCE;
    }
  }

  /**
   * Keys for insertAlbum: Album and Artist.
   */
  private static final class InsertAlbumTables extends Lambda implements Function1 {
    public static final InsertAlbumTables INSTANCE = new InsertAlbumTables();

    InsertAlbumTables() {
      super(1);
    }

    public final void invoke(@NotNull Function1<? super String, Unit> notifyQueries) {
      notifyQueries.invoke("Album");
      notifyQueries.invoke("Artist");
    }

    @Override
    public Object invoke(Object o) {
      invoke((Function1) o);
      return Unit.INSTANCE;
    }
  }

  /**
   * Returns column 0, the album's _id, as a Long.
   */
  private static final class FindAlbumIdMapper extends Lambda<Long> implements Function1<SqlCursor, Long> {
    public static final FindAlbumIdMapper INSTANCE = new FindAlbumIdMapper();

    FindAlbumIdMapper() {
      super(1);
    }

    @Override
    public final Long invoke(@NotNull SqlCursor cursor) {
      Long p1 = cursor.getLong(0);
      return p1;
    }
  }

  /**
   * Maps searchAlbums rows with the AlbumView layout of AllAlbumsMapper.
   */
  private static final class SearchAlbumsMapper extends Lambda implements Function1 {
    final Function9 $mapper;

    final StorageQueries queries;

    SearchAlbumsMapper(Function9 $mapper, StorageQueries queries) {
      super(1);
      this.$mapper = $mapper;
      this.queries = queries;
    }

    public final Object invoke(@NotNull SqlCursor cursor) {
      Function9 receiver$0 = $mapper;
      Long p1 = cursor.getLong(0);
      String p2 = cursor.getString(1);
      Long p3 = cursor.getLong(2);
      String p4 = cursor.getString(3);
      String p5 = cursor.getString(4);
      Long p6 = cursor.getLong(5);
      Object p7v1 = queries.albumAdapters.getAlbum_typeAdapter().decode(cursor.getLong(6));
      Integer p8v1 = null;
      Number nullableVal0 = cursor.getLong(7);
      if (nullableVal0 != null) {
        long num_tracks = nullableVal0.longValue();
        p8v1 = ((Number) queries.albumAdapters.getNum_tracksAdapter().decode(num_tracks)).intValue();
      }
      Integer p8 = p8v1;
      Long p9 = cursor.getLong(8);
      return receiver$0.invoke(p1, p2, p3, p4, p5, p6, p7v1, p8, p9);
    }

    @Override
    public Object invoke(Object o) {
      return invoke((SqlCursor) o);
    }
  }

  /**
   * Keys for deleteAudioArtists: Artist and AudioArtists.
   */
  private static final class DeleteAudioArtistsTables extends Lambda implements Function1 {
    public static final DeleteAudioArtistsTables INSTANCE = new DeleteAudioArtistsTables();

    DeleteAudioArtistsTables() {
      super(1);
    }

    public final void invoke(@NotNull Function1<? super String, Unit> notifyQueries) {
      notifyQueries.invoke("Artist");
      notifyQueries.invoke("AudioArtists");
    }

    @Override
    public Object invoke(Object o) {
      invoke((Function1) o);
      return Unit.INSTANCE;
    }
  }

  /**
   * Returns the artist's _id from column 0.
   */
  private static final class FindArtistIdMapper extends Lambda<Long> implements Function1<SqlCursor, Long> {
    public static final FindArtistIdMapper INSTANCE = new FindArtistIdMapper();

    FindArtistIdMapper() {
      super(1);
    }

    @Override
    public final Long invoke(@NotNull SqlCursor cursor) {
      Long p1 = cursor.getLong(0);
      return p1;
    }
  }

  /**
   * Shared mapper behind getAllTrackRows. It receives the twelve values that AllTracksMapper
   * decodes and builds a TrackDraft; the four other TrackRows mappers have the same body.
   */
  private static final class AllTrackRowsMapper extends Lambda implements Function12 {
    public static final AllTrackRowsMapper INSTANCE = new AllTrackRowsMapper();

    AllTrackRowsMapper() {
      super(12);
    }

    /**
     * Passes every field through unchanged and gives null as TrackDraft's last argument.
     */
    public final TrackDraft create(long id, long native_id, String path, String filename,
        long album_id, String title, long duration, Integer track, int disc, Integer year,
        long size, long date_modified) {
      return new TrackDraft(id, native_id,
          path,
          filename,
          album_id,
          title,
          duration,
          track,
          disc,
          year,
          size,
          date_modified, null);
    }

    @Override
    public Object invoke(Object id, Object native_id, Object path, Object filename,
        Object album_id, Object title, Object duration, Object track, Object disc, Object year,
        Object size, Object date_modified) {
      // Unboxes the decoded values: duration must be a Duration and is unboxed to a long, and disc
      // must be a Number, while track and year stay Integer and may be null. A null disc or
      // duration throws NullPointerException here, and a duration adapter that returns another
      // type throws ClassCastException.
      return create(((Number) id).longValue(), ((Number) native_id).longValue(), (String) path,
          (String) filename, ((Number) album_id).longValue(), (String) title,
          ((Duration) duration).unbox(), (Integer) track, ((Number) disc).intValue(),
          (Integer) year, ((Number) size).longValue(), ((Number) date_modified).longValue());
    }
  }

  /**
   * Keys for deleteEmptyAlbums: Album, Artist and AudioFile.
   */
  private static final class DeleteEmptyAlbumsTables extends Lambda implements Function1 {
    public static final DeleteEmptyAlbumsTables INSTANCE = new DeleteEmptyAlbumsTables();

    DeleteEmptyAlbumsTables() {
      super(1);
    }

    public final void invoke(@NotNull Function1<? super String, Unit> notifyQueries) {
      notifyQueries.invoke("Album");
      notifyQueries.invoke("Artist");
      notifyQueries.invoke("AudioFile");
    }

    @Override
    public Object invoke(Object o) {
      invoke((Function1) o);
      return Unit.INSTANCE;
    }
  }

  /**
   * Keys for deleteEmptyGenres: AudioGenres and Genre.
   */
  private static final class DeleteEmptyGenresTables extends Lambda implements Function1 {
    public static final DeleteEmptyGenresTables INSTANCE = new DeleteEmptyGenresTables();

    DeleteEmptyGenresTables() {
      super(1);
    }

    public final void invoke(@NotNull Function1<? super String, Unit> notifyQueries) {
      notifyQueries.invoke("AudioGenres");
      notifyQueries.invoke("Genre");
    }

    @Override
    public Object invoke(Object o) {
      invoke((Function1) o);
      return Unit.INSTANCE;
    }
  }

  /**
   * Key for insertArtist: Artist only.
   */
  private static final class InsertArtistTables extends Lambda implements Function1 {
    public static final InsertArtistTables INSTANCE = new InsertArtistTables();

    InsertArtistTables() {
      super(1);
    }

    public final void invoke(@NotNull Function1<? super String, Unit> notifyQueries) {
      notifyQueries.invoke("Artist");
    }

    @Override
    public Object invoke(Object o) {
      invoke((Function1) o);
      return Unit.INSTANCE;
    }
  }

  /**
   * Key for insertGenre: Genre only.
   */
  private static final class InsertGenreTables extends Lambda implements Function1 {
    public static final InsertGenreTables INSTANCE = new InsertGenreTables();

    InsertGenreTables() {
      super(1);
    }

    public final void invoke(@NotNull Function1<? super String, Unit> notifyQueries) {
      notifyQueries.invoke("Genre");
    }

    @Override
    public Object invoke(Object o) {
      invoke((Function1) o);
      return Unit.INSTANCE;
    }
  }

  /**
   * Mapper behind getAlbumTrackRows, with the same conversion as AllTrackRowsMapper.
   */
  private static final class AlbumTrackRowsMapper extends Lambda implements Function12 {
    public static final AlbumTrackRowsMapper INSTANCE = new AlbumTrackRowsMapper();

    AlbumTrackRowsMapper() {
      super(12);
    }

    public final TrackDraft create(long id, long native_id, String path, String filename,
        long album_id, String title, long duration, Integer track, int disc, Integer year,
        long size, long date_modified) {
      return new TrackDraft(id, native_id,
          path,
          filename,
          album_id,
          title,
          duration,
          track,
          disc,
          year,
          size,
          date_modified, null);
    }

    @Override
    public Object invoke(Object id, Object native_id, Object path, Object filename,
        Object album_id, Object title, Object duration, Object track, Object disc, Object year,
        Object size, Object date_modified) {
      return create(((Number) id).longValue(), ((Number) native_id).longValue(), (String) path,
          (String) filename, ((Number) album_id).longValue(), (String) title,
          ((Duration) duration).unbox(), (Integer) track, ((Number) disc).intValue(),
          (Integer) year, ((Number) size).longValue(), ((Number) date_modified).longValue());
    }
  }

  /**
   * Mapper behind getArtistTrackRows, with the same conversion as AllTrackRowsMapper.
   */
  private static final class ArtistTrackRowsMapper extends Lambda implements Function12 {
    public static final ArtistTrackRowsMapper INSTANCE = new ArtistTrackRowsMapper();

    ArtistTrackRowsMapper() {
      super(12);
    }

    public final TrackDraft create(long id, long native_id, String path, String filename,
        long album_id, String title, long duration, Integer track, int disc, Integer year,
        long size, long date_modified) {
      return new TrackDraft(id, native_id,
          path,
          filename,
          album_id,
          title,
          duration,
          track,
          disc,
          year,
          size,
          date_modified, null);
    }

    @Override
    public Object invoke(Object id, Object native_id, Object path, Object filename,
        Object album_id, Object title, Object duration, Object track, Object disc, Object year,
        Object size, Object date_modified) {
      return create(((Number) id).longValue(), ((Number) native_id).longValue(), (String) path,
          (String) filename, ((Number) album_id).longValue(), (String) title,
          ((Duration) duration).unbox(), (Integer) track, ((Number) disc).intValue(),
          (Integer) year, ((Number) size).longValue(), ((Number) date_modified).longValue());
    }
  }

  /**
   * Mapper behind getGenreTrackRows, with the same conversion as AllTrackRowsMapper.
   */
  private static final class GenreTrackRowsMapper extends Lambda implements Function12 {
    public static final GenreTrackRowsMapper INSTANCE = new GenreTrackRowsMapper();

    GenreTrackRowsMapper() {
      super(12);
    }

    public final TrackDraft create(long id, long native_id, String path, String filename,
        long album_id, String title, long duration, Integer track, int disc, Integer year,
        long size, long date_modified) {
      return new TrackDraft(id, native_id,
          path,
          filename,
          album_id,
          title,
          duration,
          track,
          disc,
          year,
          size,
          date_modified, null);
    }

    @Override
    public Object invoke(Object id, Object native_id, Object path, Object filename,
        Object album_id, Object title, Object duration, Object track, Object disc, Object year,
        Object size, Object date_modified) {
      return create(((Number) id).longValue(), ((Number) native_id).longValue(), (String) path,
          (String) filename, ((Number) album_id).longValue(), (String) title,
          ((Duration) duration).unbox(), (Integer) track, ((Number) disc).intValue(),
          (Integer) year, ((Number) size).longValue(), ((Number) date_modified).longValue());
    }
  }

  /**
   * Passes the five AudioFile columns of getStoredAudioInfo to the caller's Function5, with path
   * as a String and the rest as Longs.
   */
  private static final class StoredAudioInfoMapper extends Lambda implements Function1 {
    final Function5 $mapper;

    StoredAudioInfoMapper(Function5 $mapper) {
      super(1);
      this.$mapper = $mapper;
    }

    public final Object invoke(@NotNull SqlCursor cursor) {
      Function5 receiver$0 = $mapper;
      Long p1 = cursor.getLong(0);
      Long p2 = cursor.getLong(1);
      String p3 = cursor.getString(2);
      Long p4 = cursor.getLong(3);
      Long p5 = cursor.getLong(4);
      return receiver$0.invoke(p1, p2, p3, p4, p5);
    }

    @Override
    public Object invoke(Object o) {
      return invoke((SqlCursor) o);
    }
  }

  /**
   * Keys for insertAudioFile: Album and AudioFile.
   */
  private static final class InsertAudioFileTables extends Lambda implements Function1 {
    public static final InsertAudioFileTables INSTANCE = new InsertAudioFileTables();

    InsertAudioFileTables() {
      super(1);
    }

    public final void invoke(@NotNull Function1<? super String, Unit> notifyQueries) {
      notifyQueries.invoke("Album");
      notifyQueries.invoke("AudioFile");
    }

    @Override
    public Object invoke(Object o) {
      invoke((Function1) o);
      return Unit.INSTANCE;
    }
  }

  /**
   * native_id values of one album's tracks.
   */
  public final class GetAlbumTrackDocumentIds<T> extends Query<T> {
    public final long id;

    public GetAlbumTrackDocumentIds(long id, @NotNull Function1<? super SqlCursor, ? extends T> mapper) {
      super(mapper);
      this.id = id;
    }

    @Override
    @NotNull
    public <R> QueryResult<R> execute(@NotNull Function1<? super SqlCursor,
        ? extends QueryResult<R>> mapper) {
      // Reads only AudioFile, so no join is needed and only the AudioFile key is listened on.
      return getDriver().executeQuery(755688283, "SELECT AudioFile.native_id FROM AudioFile WHERE album_id = ?", mapper, 1, new Function1<SqlPreparedStatement, Unit>() {
        @Override
        public Unit invoke(@NotNull SqlPreparedStatement statement) {
          statement.bindLong(0, id);
          return Unit.INSTANCE;
        }
      });
    }

    @Override
    public void addListener(@NotNull Listener listener) {
      getDriver().addListener(new String[] { "AudioFile" }, listener);
    }

    @Override
    public void removeListener(@NotNull Listener listener) {
      getDriver().removeListener(new String[] { "AudioFile" }, listener);
    }

    public final long getId() {
      return id;
    }

    @Override
    public String toString() {
      return "Storage.sq:getAlbumTrackDocumentIds";
    }
  }

  /**
   * Returns column 0, native_id, for each row.
   */
  private static final class AlbumTrackDocumentIdsMapper extends Lambda<Long> implements Function1<SqlCursor,
      Long> {
    public static final AlbumTrackDocumentIdsMapper INSTANCE = new AlbumTrackDocumentIdsMapper();

    AlbumTrackDocumentIdsMapper() {
      super(1);
    }

    @Override
    public final Long invoke(@NotNull SqlCursor cursor) {
      Long p1 = cursor.getLong(0);
      return p1;
    }
  }

  /**
   * Keys for insertAudioGenre: AudioGenres and Genre.
   */
  private static final class InsertAudioGenreTables extends Lambda implements Function1 {
    public static final InsertAudioGenreTables INSTANCE = new InsertAudioGenreTables();

    InsertAudioGenreTables() {
      super(1);
    }

    public final void invoke(@NotNull Function1<? super String, Unit> notifyQueries) {
      notifyQueries.invoke("AudioGenres");
      notifyQueries.invoke("Genre");
    }

    @Override
    public Object invoke(Object o) {
      invoke((Function1) o);
      return Unit.INSTANCE;
    }
  }

  /**
   * Returns the genre's _id from column 0.
   */
  private static final class FindGenreIdMapper extends Lambda<Long> implements Function1<SqlCursor, Long> {
    public static final FindGenreIdMapper INSTANCE = new FindGenreIdMapper();

    FindGenreIdMapper() {
      super(1);
    }

    @Override
    public final Long invoke(@NotNull SqlCursor cursor) {
      Long p1 = cursor.getLong(0);
      return p1;
    }
  }

  /**
   * Maps searchArtists rows with the four-column artist layout.
   */
  private static final class SearchArtistsMapper extends Lambda implements Function1 {
    final Function4 $mapper;

    SearchArtistsMapper(Function4 $mapper) {
      super(1);
      this.$mapper = $mapper;
    }

    public final Object invoke(@NotNull SqlCursor cursor) {
      Function4 receiver$0 = $mapper;
      Long p1 = cursor.getLong(0);
      String p2 = cursor.getString(1);
      String p3 = cursor.getString(2);
      Long p4 = cursor.getLong(3);
      return receiver$0.invoke(p1, p2, p3, p4);
    }

    @Override
    public Object invoke(Object o) {
      return invoke((SqlCursor) o);
    }
  }

  /**
   * Maps searchArtistsByNames rows with the four-column artist layout.
   */
  private static final class SearchArtistsByNamesMapper extends Lambda implements Function1 {
    final Function4 $mapper;

    SearchArtistsByNamesMapper(Function4 $mapper) {
      super(1);
      this.$mapper = $mapper;
    }

    public final Object invoke(@NotNull SqlCursor cursor) {
      Function4 receiver$0 = $mapper;
      Long p1 = cursor.getLong(0);
      String p2 = cursor.getString(1);
      String p3 = cursor.getString(2);
      Long p4 = cursor.getLong(3);
      return receiver$0.invoke(p1, p2, p3, p4);
    }

    @Override
    public Object invoke(Object o) {
      return invoke((SqlCursor) o);
    }
  }

  /**
   * Returns the single value of last_insert_rowid().
   */
  private static final class LastInsertIdMapper extends Lambda<Long> implements Function1<SqlCursor, Long> {
    public static final LastInsertIdMapper INSTANCE = new LastInsertIdMapper();

    LastInsertIdMapper() {
      super(1);
    }

    @Override
    public final Long invoke(@NotNull SqlCursor cursor) {
      Long p1 = cursor.getLong(0);
      return p1;
    }
  }

  /**
   * Substring search over AlbumView titles; holds the raw search text.
   */
  public final class SearchAlbums<T> extends Query<T> {
    public final String query;

    public SearchAlbums(@NotNull String query, @NotNull Function1<? super SqlCursor, ? extends T>
        mapper) {
      super(mapper);
      this.query = query;
    }

    @Override
    @NotNull
    public <R> QueryResult<R> execute(@NotNull Function1<? super SqlCursor,
        ? extends QueryResult<R>> mapper) {
      // The pattern is built in SQL by adding % on each side of the text. Example: the query "ove"
      // becomes %ove% and matches "Love" and "Overture", since SQLite's LIKE ignores ASCII case by
      // default. An empty query becomes %% and matches every non-NULL title, and % or _ inside
      // query act as wildcards.
      return getDriver().executeQuery(-1304651044, "SELECT * FROM AlbumView WHERE title LIKE ('%' || ? || '%')", mapper, 1, new Function1<SqlPreparedStatement, Unit>() {
        @Override
        public Unit invoke(@NotNull SqlPreparedStatement statement) {
          statement.bindString(0, query);
          return Unit.INSTANCE;
        }
      });
    }

    /**
     * AlbumView draws on Album and Artist, so both keys are listened on.
     */
    @Override
    public void addListener(@NotNull Listener listener) {
      getDriver().addListener(new String[] { "Album", "Artist" }, listener);
    }

    @Override
    public void removeListener(@NotNull Listener listener) {
      getDriver().removeListener(new String[] { "Album", "Artist" }, listener);
    }

    public final String getQuery() {
      return query;
    }

    @Override
    public String toString() {
      return "Storage.sq:searchAlbums";
    }
  }

  /**
   * IN-list query whose placeholder count follows the size of the collection at execution time.
   */
  public final class SearchArtistsByNames<T> extends Query<T> {
    public final Collection<String> names;

    public SearchArtistsByNames(Collection<String> names, @NotNull Function1<? super SqlCursor,
        ? extends T> mapper) {
      super(mapper);
      this.names = names;
    }

    @Override
    @NotNull
    public <R> QueryResult<R> execute(@NotNull Function1<? super SqlCursor,
        ? extends QueryResult<R>> mapper) {
      // createArguments builds a parenthesized placeholder list sized to names, and the same size
      // is passed as the parameter count. Example: three names give a list of three placeholders
      // and three binds. The text varies with the size, so the identifier is null.
      return getDriver().executeQuery(null, new StringBuilder("SELECT _id, title, sort_title, date_added FROM Artist WHERE title IN ").append(createArguments(names.size())).append(" ORDER BY sort_title").toString(), mapper, names.size(), new Function1<SqlPreparedStatement, Unit>() {
        @Override
        public Unit invoke(@NotNull SqlPreparedStatement statement) {
          // Binds names in iteration order at indices 0 up to size minus 1. A duplicate name is
          // bound twice, but IN still matches each artist only once.
          int index = 0;
          for (String item : names) {
            statement.bindString(index, item);
            index += 1;
          }
          return Unit.INSTANCE;
        }
      });
    }

    @Override
    public void addListener(@NotNull Listener listener) {
      // Only Artist is read, so only that key is listened on.
      getDriver().addListener(new String[] { "Artist" }, listener);
    }

    @Override
    public void removeListener(@NotNull Listener listener) {
      getDriver().removeListener(new String[] { "Artist" }, listener);
    }

    public final Collection<String> getNames() {
      return names;
    }

    @Override
    public String toString() {
      return "Storage.sq:searchArtistsByNames";
    }
  }

  /**
   * Artists of one track that hold role 1.
   */
  public final class GetTrackArtists<T> extends Query<T> {
    public final long id;

    public GetTrackArtists(long id, @NotNull Function1<? super SqlCursor, ? extends T> mapper) {
      super(mapper);
      this.id = id;
    }

    @Override
    @NotNull
    public <R> QueryResult<R> execute(@NotNull Function1<? super SqlCursor,
        ? extends QueryResult<R>> mapper) {
      // Joins Artist to its AudioArtists links and keeps the links with role_id 1 for the given
      // audio_id; an artist linked twice with that role would appear twice.
      return getDriver().executeQuery(-1351228537, "SELECT Artist._id, Artist.title, Artist.sort_title, Artist.date_added\nFROM Artist\nJOIN AudioArtists ON AudioArtists.artist_id = Artist._id\nWHERE AudioArtists.role_id = 1 AND AudioArtists.audio_id = ?", mapper, 1, new Function1<SqlPreparedStatement, Unit>() {
        @Override
        public Unit invoke(@NotNull SqlPreparedStatement statement) {
          statement.bindLong(0, id);
          return Unit.INSTANCE;
        }
      });
    }

    @Override
    public void addListener(@NotNull Listener listener) {
      getDriver().addListener(new String[] { "Artist", "AudioArtists" }, listener);
    }

    @Override
    public void removeListener(@NotNull Listener listener) {
      getDriver().removeListener(new String[] { "Artist", "AudioArtists" }, listener);
    }

    public final long getId() {
      return id;
    }

    @Override
    public String toString() {
      return "Storage.sq:getTrackArtists";
    }
  }

  /**
   * Substring search over Artist titles.
   */
  public final class SearchArtists<T> extends Query<T> {
    public final String query;

    public SearchArtists(@NotNull String query, @NotNull Function1<? super SqlCursor, ? extends T>
        mapper) {
      super(mapper);
      this.query = query;
    }

    @Override
    @NotNull
    public <R> QueryResult<R> execute(@NotNull Function1<? super SqlCursor,
        ? extends QueryResult<R>> mapper) {
      // Uses the same %query% pattern as SearchAlbums, with results sorted by sort_title.
      return getDriver().executeQuery(-1601429996, "SELECT _id, title, sort_title, date_added FROM Artist WHERE title LIKE ('%' || ? || '%') ORDER BY sort_title", mapper, 1, new Function1<SqlPreparedStatement, Unit>() {
        @Override
        public Unit invoke(@NotNull SqlPreparedStatement statement) {
          statement.bindString(0, query);
          return Unit.INSTANCE;
        }
      });
    }

    @Override
    public void addListener(@NotNull Listener listener) {
      getDriver().addListener(new String[] { "Artist" }, listener);
    }

    @Override
    public void removeListener(@NotNull Listener listener) {
      getDriver().removeListener(new String[] { "Artist" }, listener);
    }

    public final String getQuery() {
      return query;
    }

    @Override
    public String toString() {
      return "Storage.sq:searchArtists";
    }
  }

  /**
   * Keys for deleteAudioGenres: AudioGenres and Genre.
   */
  private static final class DeleteAudioGenresTables extends Lambda implements Function1 {
    public static final DeleteAudioGenresTables INSTANCE = new DeleteAudioGenresTables();

    DeleteAudioGenresTables() {
      super(1);
    }

    public final void invoke(@NotNull Function1<? super String, Unit> notifyQueries) {
      notifyQueries.invoke("AudioGenres");
      notifyQueries.invoke("Genre");
    }

    @Override
    public Object invoke(Object o) {
      invoke((Function1) o);
      return Unit.INSTANCE;
    }
  }

  /**
   * Keys for deleteAudioFile. Besides the tables this class queries, it names PlaybackQueueAudio
   * and PlaylistAudios, so listeners on those keys are also told of the delete.
   */
  private static final class DeleteAudioFileTables extends Lambda implements Function1 {
    public static final DeleteAudioFileTables INSTANCE = new DeleteAudioFileTables();

    DeleteAudioFileTables() {
      super(1);
    }

    public final void invoke(@NotNull Function1<? super String, Unit> notifyQueries) {
      notifyQueries.invoke("Album");
      notifyQueries.invoke("AudioArtists");
      notifyQueries.invoke("AudioFile");
      notifyQueries.invoke("AudioGenres");
      notifyQueries.invoke("PlaybackQueueAudio");
      notifyQueries.invoke("PlaylistAudios");
    }

    @Override
    public Object invoke(Object o) {
      invoke((Function1) o);
      return Unit.INSTANCE;
    }
  }

  /**
   * Substring search over TrackView titles.
   */
  public final class SearchTracks<T> extends Query<T> {
    public final String query;

    public SearchTracks(@NotNull String query, @NotNull Function1<? super SqlCursor, ? extends T> mapper) {
      super(mapper);
      this.query = query;
    }

    @Override
    @NotNull
    public <R> QueryResult<R> execute(@NotNull Function1<? super SqlCursor,
        ? extends QueryResult<R>> mapper) {
      // Uses the same %query% pattern as SearchAlbums; the results have no ORDER BY.
      return getDriver().executeQuery(-755203200, "SELECT * FROM TrackView WHERE title LIKE ('%' || ? || '%')", mapper, 1, new Function1<SqlPreparedStatement, Unit>() {
        @Override
        public Unit invoke(@NotNull SqlPreparedStatement statement) {
          statement.bindString(0, query);
          return Unit.INSTANCE;
        }
      });
    }

    @Override
    public void addListener(@NotNull Listener listener) {
      getDriver().addListener(new String[] { "AudioFile", "Album" }, listener);
    }

    @Override
    public void removeListener(@NotNull Listener listener) {
      getDriver().removeListener(new String[] { "AudioFile", "Album" }, listener);
    }

    public final String getQuery() {
      return query;
    }

    @Override
    public String toString() {
      return "Storage.sq:searchTracks";
    }
  }

  /**
   * Maps searchTracks rows with the twelve-position TrackView layout.
   */
  private static final class SearchTracksMapper extends Lambda implements Function1 {
    final Function12 $mapper;

    final StorageQueries queries;

    SearchTracksMapper(Function12 $mapper, StorageQueries queries) {
      super(1);
      this.$mapper = $mapper;
      this.queries = queries;
    }

    public final Object invoke(@NotNull SqlCursor cursor) {
      Function12 receiver$0 = $mapper;
      Long p1 = cursor.getLong(0);
      Long p2 = cursor.getLong(1);
      String p3 = cursor.getString(2);
      String p4 = cursor.getString(3);
      Long p5 = cursor.getLong(4);
      String p6 = cursor.getString(5);
      Object p7 = queries.audioFileAdapters.getDurationAdapter().decode(cursor.getLong(6));
      Integer p8v1 = null;
      Number nullableVal0 = cursor.getLong(7);
      if (nullableVal0 != null) {
        long howToDecodeNullableNumber = nullableVal0.longValue();
        p8v1 = ((Number) queries.audioFileAdapters.getTrackAdapter().decode(howToDecodeNullableNumber)).intValue();
      }
      Integer p8 = p8v1;
      Object p9 = queries.audioFileAdapters.getDiscAdapter().decode(cursor.getLong(8));
      Integer p10v1 = null;
      Number nullableVal1 = cursor.getLong(9);
      if (nullableVal1 != null) {
        long howToDecodeNullableNumber0 = nullableVal1.longValue();
        p10v1 = ((Number) queries.audioFileAdapters.getYearAdapter().decode(howToDecodeNullableNumber0)).intValue();
      }
      Integer p10 = p10v1;
      Long p11 = cursor.getLong(10);
      Long p12 = cursor.getLong(11);
      return receiver$0.invoke(p1, p2, p3, p4, p5, p6, p7, p8, p9, p10, p11, p12);
    }

    @Override
    public Object invoke(Object o) {
      return invoke((SqlCursor) o);
    }
  }

  /**
   * Mapper behind searchTrackRows, with the same conversion as AllTrackRowsMapper.
   */
  private static final class SearchTrackRowsMapper extends Lambda implements Function12 {
    public static final SearchTrackRowsMapper INSTANCE = new SearchTrackRowsMapper();

    SearchTrackRowsMapper() {
      super(12);
    }

    public final TrackDraft create(long id, long native_id, String path, String filename,
        long album_id, String title, long duration, Integer track, int disc, Integer year,
        long size, long date_modified) {
      return new TrackDraft(id, native_id,
          path,
          filename,
          album_id,
          title,
          duration,
          track,
          disc,
          year,
          size,
          date_modified, null);
    }

    @Override
    public Object invoke(Object id, Object native_id, Object path, Object filename,
        Object album_id, Object title, Object duration, Object track, Object disc, Object year,
        Object size, Object date_modified) {
      return create(((Number) id).longValue(), ((Number) native_id).longValue(), (String) path,
          (String) filename, ((Number) album_id).longValue(), (String) title,
          ((Duration) duration).unbox(), (Integer) track, ((Number) disc).intValue(),
          (Integer) year, ((Number) size).longValue(), ((Number) date_modified).longValue());
    }
  }

  /**
   * Binds insertAlbum's two values: title at 0 and artistId at 1.
   */
  private static final class InsertAlbumBinder extends Lambda implements Function1 {
    final String $title;

    final long $artistId;

    InsertAlbumBinder(String $title, long $artistId) {
      super(1);
      this.$title = $title;
      this.$artistId = $artistId;
    }

    public final void bind(@NotNull SqlPreparedStatement statement) {
      // A null title binds SQL NULL.
      statement.bindString(0, $title);
      statement.bindLong(1, $artistId);
    }

    @Override
    public Object invoke(Object o) {
      bind((SqlPreparedStatement) o);
      return Unit.INSTANCE;
    }
  }

  /**
   * Binds title at 0 and the sort key at 1, matching Artist(title, sort_title).
   */
  private static final class InsertArtistBinder extends Lambda implements Function1 {
    final String $title;

    final String $sortTitle;

    InsertArtistBinder(String $title, String $sortTitle) {
      super(1);
      this.$title = $title;
      this.$sortTitle = $sortTitle;
    }

    public final void bind(@NotNull SqlPreparedStatement statement) {
      statement.bindString(0, $title);
      statement.bindString(1, $sortTitle);
    }

    @Override
    public Object invoke(Object o) {
      bind((SqlPreparedStatement) o);
      return Unit.INSTANCE;
    }
  }

  /**
   * Captures insertAudioFile's arguments and the instance, so its adapters are available when the
   * driver binds the statement.
   */
  private static final class InsertAudioFileBinder extends Lambda implements Function1 {
    final long $nativeId;

    final String $path;

    final String $filename;

    final String $title;

    final long $album_id;

    final StorageQueries queries;

    final long $duration;

    final Integer $year;

    final Integer $track;

    final int $disc;

    final long $size;

    final long $date_added;

    final long $date_modified;

    InsertAudioFileBinder(long $nativeId, String $path, String $filename, String $title, long $album_id,
      StorageQueries queries, long $duration, Integer $year, Integer $track, int $disc, long $size,
      long $date_added, long $date_modified) {
      super(1);
      this.$nativeId = $nativeId;
      this.$path = $path;
      this.$filename = $filename;
      this.$title = $title;
      this.$album_id = $album_id;
      this.queries = queries;
      this.$duration = $duration;
      this.$year = $year;
      this.$track = $track;
      this.$disc = $disc;
      this.$size = $size;
      this.$date_added = $date_added;
      this.$date_modified = $date_modified;
    }

    /**
     * Bind indices 0 to 11 follow the INSERT column list in order. Swapping two calls of the same
     * type stores values in the wrong columns with no error. duration is boxed into Duration
     * before encoding, and the adapter's result is cast to Long.
     */
    public final void bind(@NotNull SqlPreparedStatement statement) {
      statement.bindLong(0, $nativeId);
      statement.bindString(1, $path);
      statement.bindString(2, $filename);
      statement.bindString(3, $title);
      statement.bindLong(4, $album_id);
      statement.bindLong(5, (Long) queries.audioFileAdapters.getDurationAdapter().encode(Duration.box($duration)));
      // A null year binds SQL NULL and skips the adapter. Otherwise the encoded value is widened
      // to long; for example, year 1999 is encoded and bound at index 6.
      Number nullableVal0 = $year;
      Long p6v1 = null;
      if (nullableVal0 != null) {
        int p6 = nullableVal0.intValue();
        p6v1 = ((Number) queries.audioFileAdapters.getYearAdapter().encode(p6)).longValue();
      }
      Long p6 = p6v1;
      statement.bindLong(6, p6);
      Number nullableVal1 = $track;
      Long p7v1 = null;
      if (nullableVal1 != null) {
        int p7 = nullableVal1.intValue();
        p7v1 = ((Number) queries.audioFileAdapters.getTrackAdapter().encode(p7)).longValue();
      }
      Long p7 = p7v1;
      statement.bindLong(7, p7);
      // Disc has no null case: it is an int, encoded and cast to Long.
      statement.bindLong(8, (Long) queries.audioFileAdapters.getDiscAdapter().encode($disc));
      statement.bindLong(9, $size);
      statement.bindLong(10, $date_added);
      statement.bindLong(11, $date_modified);
    }

    @Override
    public Object invoke(Object o) {
      bind((SqlPreparedStatement) o);
      return Unit.INSTANCE;
    }
  }

  /**
   * Binds the genre title at index 0; a null title binds SQL NULL.
   */
  private static final class InsertGenreBinder extends Lambda implements Function1 {
    final String $title;

    InsertGenreBinder(String $title) {
      super(1);
      this.$title = $title;
    }

    public final void bind(@NotNull SqlPreparedStatement statement) {
      statement.bindString(0, $title);
    }

    @Override
    public Object invoke(Object o) {
      bind((SqlPreparedStatement) o);
      return Unit.INSTANCE;
    }
  }

  /**
   * Captures updateAudioFile's arguments; audioId fills the WHERE placeholder.
   */
  private static final class UpdateAudioFileBinder extends Lambda implements Function1 {
    final String $title;

    final long $album_id;

    final StorageQueries queries;

    final long $duration;

    final Integer $year;

    final Integer $track;

    final int $disc;

    final long $size;

    final long $date_modified;

    final long $audioId;

    UpdateAudioFileBinder(String $title, long $album_id, StorageQueries queries, long $duration,
      Integer $year, Integer $track, int $disc, long $size, long $date_modified, long $audioId) {
      super(1);
      this.$title = $title;
      this.$album_id = $album_id;
      this.queries = queries;
      this.$duration = $duration;
      this.$year = $year;
      this.$track = $track;
      this.$disc = $disc;
      this.$size = $size;
      this.$date_modified = $date_modified;
      this.$audioId = $audioId;
    }

    /**
     * Indices 0 to 7 follow the SET list in order, and index 8 is the WHERE id. Putting audioId at
     * any other index would update the wrong row or none.
     */
    public final void bind(@NotNull SqlPreparedStatement statement) {
      statement.bindString(0, $title);
      statement.bindLong(1, $album_id);
      // Duration is boxed and encoded as in insertAudioFile.
      statement.bindLong(2, (Long) queries.audioFileAdapters.getDurationAdapter().encode(Duration.box($duration)));
      // Year and track bind NULL when null and are otherwise encoded through their adapters, as on
      // insert.
      Number nullableVal0 = $year;
      Long p3v1 = null;
      if (nullableVal0 != null) {
        int p3 = nullableVal0.intValue();
        p3v1 = ((Number) queries.audioFileAdapters.getYearAdapter().encode(p3)).longValue();
      }
      Long p3 = p3v1;
      statement.bindLong(3, p3);
      Number nullableVal1 = $track;
      Long p4v1 = null;
      if (nullableVal1 != null) {
        int p4 = nullableVal1.intValue();
        p4v1 = ((Number) queries.audioFileAdapters.getTrackAdapter().encode(p4)).longValue();
      }
      Long p4 = p4v1;
      statement.bindLong(4, p4);
      statement.bindLong(5, (Long) queries.audioFileAdapters.getDiscAdapter().encode($disc));
      statement.bindLong(6, $size);
      statement.bindLong(7, $date_modified);
      statement.bindLong(8, $audioId);
    }

    @Override
    public Object invoke(Object o) {
      bind((SqlPreparedStatement) o);
      return Unit.INSTANCE;
    }
  }

  /**
   * Binds audio_id, artist_id and role_id at indices 0, 1 and 2.
   */
  private static final class InsertAudioArtistBinder extends Lambda implements Function1 {
    final long $audio_id;

    final long $artist_id;

    final long $role_id;

    InsertAudioArtistBinder(long $audio_id, long $artist_id, long $role_id) {
      super(1);
      this.$audio_id = $audio_id;
      this.$artist_id = $artist_id;
      this.$role_id = $role_id;
    }

    public final void bind(@NotNull SqlPreparedStatement statement) {
      statement.bindLong(0, $audio_id);
      statement.bindLong(1, $artist_id);
      statement.bindLong(2, $role_id);
    }

    @Override
    public Object invoke(Object o) {
      bind((SqlPreparedStatement) o);
      return Unit.INSTANCE;
    }
  }

  /**
   * Binds audio_id at 0 and genre_id at 1.
   */
  private static final class InsertAudioGenreBinder extends Lambda implements Function1 {
    final long $audio_id;

    final long $genre_id;

    InsertAudioGenreBinder(long $audio_id, long $genre_id) {
      super(1);
      this.$audio_id = $audio_id;
      this.$genre_id = $genre_id;
    }

    public final void bind(@NotNull SqlPreparedStatement statement) {
      statement.bindLong(0, $audio_id);
      statement.bindLong(1, $genre_id);
    }

    @Override
    public Object invoke(Object o) {
      bind((SqlPreparedStatement) o);
      return Unit.INSTANCE;
    }
  }

  /**
   * Binds the audio id for deleteAudioArtists.
   */
  private static final class DeleteAudioArtistsBinder extends Lambda implements Function1 {
    final long $audio_id;

    DeleteAudioArtistsBinder(long $audio_id) {
      super(1);
      this.$audio_id = $audio_id;
    }

    public final void bind(@NotNull SqlPreparedStatement statement) {
      statement.bindLong(0, $audio_id);
    }

    @Override
    public Object invoke(Object o) {
      bind((SqlPreparedStatement) o);
      return Unit.INSTANCE;
    }
  }

  /**
   * Binds the audio id for deleteAudioGenres.
   */
  private static final class DeleteAudioGenresBinder extends Lambda implements Function1 {
    final long $audio_id;

    DeleteAudioGenresBinder(long $audio_id) {
      super(1);
      this.$audio_id = $audio_id;
    }

    public final void bind(@NotNull SqlPreparedStatement statement) {
      statement.bindLong(0, $audio_id);
    }

    @Override
    public Object invoke(Object o) {
      bind((SqlPreparedStatement) o);
      return Unit.INSTANCE;
    }
  }

  /**
   * Binds the AudioFile _id for deleteAudioFile.
   */
  private static final class DeleteAudioFileBinder extends Lambda implements Function1 {
    final long $_id;

    DeleteAudioFileBinder(long $_id) {
      super(1);
      this.$_id = $_id;
    }

    public final void bind(@NotNull SqlPreparedStatement statement) {
      statement.bindLong(0, $_id);
    }

    @Override
    public Object invoke(Object o) {
      bind((SqlPreparedStatement) o);
      return Unit.INSTANCE;
    }
  }
}
