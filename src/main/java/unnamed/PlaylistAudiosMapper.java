/*
 * Turns one joined playlist-track row into a caller-chosen object by reading thirteen columns by
 * index and passing them to a thirteen-argument mapper. Columns 6 to 9 go through the adapters
 * that PlaylistQueries exposes via getQueries. The rest are passed on as read.
 */
package unnamed;

import app.cash.sqldelight.db.SqlCursor;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function13;
import kotlin.jvm.internal.Lambda;

public final class PlaylistAudiosMapper extends Lambda implements Function1 {
  public final Function13 mapper;

  public final PlaylistQueries playlistQueries;

  public PlaylistAudiosMapper(Function13 mapper, PlaylistQueries playlistQueries) {
    super(1);
    this.mapper = mapper;
    this.playlistQueries = playlistQueries;
  }

  public final Object invoke(SqlCursor cursor) {
    Function13 rowMapper = this.mapper;
    Long playlistId = cursor.getLong(0);
    Long audioId = cursor.getLong(1);
    String title = cursor.getString(2);
    String artist = cursor.getString(3);
    Long albumId = cursor.getLong(4);
    String albumName = cursor.getString(5);
    // Column 6 is decoded with the duration adapter and passed as the seventh mapper argument,
    // which TrackViewMapper casts to Duration.
    Object addedTimestamp = PlaylistQueries.getQueries(this.playlistQueries).getDurationAdapter().decode(cursor.getLong(6));
    Number trackNumberValue = cursor.getLong(7);
    // Track number may be NULL in the row; it then stays null and the adapter is never called.
    // Otherwise the decoded value is narrowed with intValue, so a stored 3 arrives as Integer 3.
    Integer trackNumber = null;
    if (trackNumberValue != null) {
      PlaylistAudiosMapper playlistAudiosMapper = this;
      Number it = trackNumberValue;
      long longValue = it.longValue();
      trackNumber = ((Number) PlaylistQueries.getQueries(playlistAudiosMapper.playlistQueries).getTrackAdapter().decode(longValue)).intValue();
    }

    // Column 8 is decoded with the disc adapter and passed on without a null check.
    Object duration = PlaylistQueries.getQueries(this.playlistQueries).getDiscAdapter().decode(cursor.getLong(8));
    Number yearValue = cursor.getLong(9);
    // Same null handling as the track number: a NULL year stays null, and any other value is
    // decoded and narrowed to Integer.
    Integer year = null;
    if (yearValue != null) {
      PlaylistAudiosMapper playlistAudiosMapper = this;
      Number it = yearValue;
      long longValue = it.longValue();
      year = ((Number) PlaylistQueries.getQueries(playlistAudiosMapper.playlistQueries).getYearAdapter().decode(longValue)).intValue();
    }

    // Columns 10 to 12 are handed over as read from the cursor, with no adapter.
    return rowMapper.invoke(playlistId, audioId, title, artist, albumId, albumName, addedTimestamp, trackNumber, duration, year, cursor.getLong(10), cursor.getLong(11), cursor.getLong(12));
  }

  @Override
  public Object invoke(Object o) {
    return invoke((SqlCursor) o);
  }
}
