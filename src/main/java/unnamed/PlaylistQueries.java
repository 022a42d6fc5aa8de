/*
 * Runs the playlist SQL through a SqlDelight driver and tells listening queries when tables
 * change. Each write builds a binder for its parameters, executes the statement, then calls
 * notifyQueries with a notifier that names the touched tables. Each read returns a Query that
 * pairs a cursor mapper with its SQL and re-runs when a table it registered on is notified. The
 * mapper classes reach the adapters through the static accessors. Entries within a playlist are
 * ordered by audio_weight, which the insert computes and the delete uses as the entry key.
 */
package unnamed;

import app.cash.sqldelight.Query;
import app.cash.sqldelight.QueryKt;
import app.cash.sqldelight.TransacterImpl;
import app.cash.sqldelight.db.QueryResult;
import app.cash.sqldelight.db.SqlCursor;
import app.cash.sqldelight.db.SqlDriver;
import app.cash.sqldelight.db.SqlPreparedStatement;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function13;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Lambda;

public final class PlaylistQueries extends TransacterImpl {
  /**
   * Supplies the int adapter both playlist mappers use to decode the third Playlist column.
   */
  public final PlaylistAdapters columnAdapters;

  /**
   * Adapters that PlaylistAudiosMapper uses for the duration, track, disc and year columns.
   */
  public final AudioFileAdapters queries;

  public PlaylistQueries(SqlDriver driver, PlaylistAdapters columnAdapters,
      AudioFileAdapters queries) {
    super(driver);
    this.columnAdapters = columnAdapters;
    this.queries = queries;
  }

  public final void insertPlaylist(String title) {
    // Each write passes the same identifier to execute and to notifyQueries.
    getDriver().execute(-86159353, "INSERT INTO Playlist(title) VALUES (?)", 1, new InsertPlaylistBinder(title));
    // PlaylistTableNotifier names only Playlist, so getAllPlaylists and getPlaylist are notified,
    // while getPlaylistAudios, which does not listen on Playlist, is not.
    notifyQueries(-86159353, PlaylistTableNotifier.INSTANCE);
  }

  public final void deletePlaylist(long id) {
    getDriver().execute(1233262006, "DELETE FROM Playlist WHERE _id = ?", 1, new DeletePlaylistBinder(id));
    // Notifies both Playlist and PlaylistAudios, so track lists open on the deleted playlist are
    // notified as well.
    notifyQueries(1233262006, PlaylistDeleteNotifier.INSTANCE);
  }

  public final <T> Query<T> getAllPlaylists(
      Function3<? super Long, ? super String, ? super Integer, ? extends T> mapper) {
    // Listens on Playlist only; the file name and label form the query's toString.
    return QueryKt.Query(1514951869, new String[] { "Playlist" }, getDriver(), "Playlist.sq", "getAllPlaylists", "SELECT * FROM Playlist", new AllPlaylistsMapper(mapper, this));
  }

  public final <T> Query<T> getPlaylist(long id,
      Function3<? super Long, ? super String, ? super Integer, ? extends T> mapper) {
    // An id with no matching row gives an empty result, not an error.
    return new PlaylistQuery<>(id, new PlaylistMapper(mapper, this));
  }

  public final Query<TrackRow> getPlaylistAudios(long playlistId) {
    // Uses TrackViewMapper, so each row becomes a TrackRow.
    return getPlaylistAudios(playlistId, TrackViewMapper.INSTANCE);
  }

  public final <T> Query<T> getPlaylistAudios(long playlistId, Function13<? super Long, ? super Long, ? super String, ? super String, ? super Long, ? super String, ? super Duration, ? super Integer, ? super Integer, ? super Integer, ? super Long, ? super Long, ? super Long, ? extends T> mapper) {
    return new PlaylistAudiosQuery<>(playlistId, new PlaylistAudiosMapper(mapper, this));
  }

  public final void insertPlaylistAudio(long playlistId, long audioId) {
    // The new entry's weight is MAX(audio_weight)+1 within the same playlist, or 0 when the
    // playlist has no entries. Example: existing weights 0, 1 and 4 give 5; an empty playlist
    // gives 0.
    getDriver().execute(7964571, "INSERT INTO PlaylistAudios(playlist_id, audio_id, audio_weight)\nVALUES(\n    ?,\n    ?,\n    (\n      SELECT\n        CASE\n            WHEN weight IS NULL THEN 0\n            ELSE weight + 1\n        END\n      FROM\n        (SELECT MAX(audio_weight) AS weight FROM PlaylistAudios WHERE playlist_id = ?)\n    )\n)", 3, new InsertPlaylistAudioBinder(playlistId, audioId));
    notifyQueries(7964571, PlaylistAudiosTablesNotifier.INSTANCE);
  }

  public final void deletePlaylistAudio(long playlistId, long audioWeight) {
    // Entries are deleted by weight rather than audio id, so a track added twice is removed one
    // position at a time. Weights are not renumbered: deleting 1 from 0, 1, 2 leaves 0 and 2, and
    // the next insert gets 3.
    getDriver().execute(403578670, "DELETE FROM PlaylistAudios WHERE playlist_id = ? AND audio_weight = ?", 2, new DeletePlaylistAudioBinder(playlistId, audioWeight));
    notifyQueries(403578670, PlaylistAudioDeleteNotifier.INSTANCE);
  }

  // Static accessors used by the row mappers.
  public static final AudioFileAdapters getQueries(PlaylistQueries playlistQueries) {
    return playlistQueries.queries;
  }

  public static final SqlDriver getDriver(PlaylistQueries playlistQueries) {
    return playlistQueries.getDriver();
  }

  public static final PlaylistAdapters getColumnAdapters(PlaylistQueries playlistQueries) {
    return playlistQueries.columnAdapters;
  }

  /**
   * Read query for the tracks of one playlist, built as an inner class so it uses this object's
   * driver. The row mapper given at construction turns each cursor row into T.
   */
  public final class PlaylistAudiosQuery<T> extends Query<T> {
    public final long playlistId;

    public PlaylistAudiosQuery(long playlistId,
        Function1<? super SqlCursor, ? extends T> mapper) {
      super(mapper);
      this.playlistId = playlistId;
    }

    /**
     * The mapper argument is the result builder supplied by Query, for example for executeAsList,
     * which walks the cursor and applies the row mapper. The local binder reads playlistId when
     * the statement runs.
     */
    @Override
    public <R> QueryResult<R> execute(
        Function1<? super SqlCursor, ? extends QueryResult<R>> mapper) {
      final class PlaylistIdBinder extends Lambda implements Function1 {
        public PlaylistIdBinder() {
          super(1);
        }

        public final void bind(SqlPreparedStatement statement) {
          statement.bindLong(0, getPlaylistId());
        }

        @Override
        public Object invoke(Object o) {
          bind((SqlPreparedStatement) o);
          return Unit.INSTANCE;
        }
      }

      // PlaylistAudiosMapper reads columns by index from 0 to 12, so the column order of TrackView
      // followed by audio_weight must stay in step with it.
      return getDriver().executeQuery(1315482892, "SELECT\n    TrackView.*,\n    PlaylistAudios.audio_weight\nFROM PlaylistAudios\nJOIN TrackView ON PlaylistAudios.audio_id = TrackView._id\nWHERE PlaylistAudios.playlist_id = ?\nORDER BY PlaylistAudios.audio_weight", mapper, 1, new PlaylistIdBinder());
    }

    @Override
    public void addListener(Query.Listener listener) {
      // Registers on the tables this read depends on; the list must match removeListener. A write
      // that notifies none of these names leaves the result unchanged until the next manual
      // execution.
      getDriver().addListener(new String[] { "AudioFile", "Album", "PlaylistAudios" }, listener);
    }

    @Override
    public void removeListener(Query.Listener listener) {
      getDriver().removeListener(new String[] { "AudioFile", "Album", "PlaylistAudios" }, listener);
    }

    @Override
    public String toString() {
      return "Playlist.sq:getPlaylistAudios";
    }

    public final long getPlaylistId() {
      return this.playlistId;
    }
  }

  /**
   * Read query for the single Playlist row with the given _id, following the same pattern as
   * PlaylistAudiosQuery but listening only on Playlist.
   */
  public final class PlaylistQuery<T> extends Query<T> {
    public final long playlistId;

    public PlaylistQuery(long playlistId, Function1<? super SqlCursor, ? extends T> mapper) {
      super(mapper);
      this.playlistId = playlistId;
    }

    @Override
    public <R> QueryResult<R> execute(
        Function1<? super SqlCursor, ? extends QueryResult<R>> mapper) {
      final class PlaylistIdBinder extends Lambda implements Function1 {
        public PlaylistIdBinder() {
          super(1);
        }

        public final void bind(SqlPreparedStatement statement) {
          statement.bindLong(0, getPlaylistId());
        }

        @Override
        public Object invoke(Object o) {
          bind((SqlPreparedStatement) o);
          return Unit.INSTANCE;
        }
      }

      return getDriver().executeQuery(1192097999, "SELECT * FROM Playlist WHERE _id = ?", mapper, 1, new PlaylistIdBinder());
    }

    @Override
    public void addListener(Query.Listener listener) {
      getDriver().addListener(new String[] { "Playlist" }, listener);
    }

    @Override
    public void removeListener(Query.Listener listener) {
      getDriver().removeListener(new String[] { "Playlist" }, listener);
    }

    @Override
    public String toString() {
      return "Playlist.sq:getPlaylist";
    }

    public final long getPlaylistId() {
      return this.playlistId;
    }
  }
}
