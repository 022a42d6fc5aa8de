/*
 * Turns one SQLDelight cursor row into an object by reading twelve columns in order, decoding four
 * of them through column adapters taken from the PlaybackQueueQueries instance, and passing all
 * twelve to the twelve-argument mapper, whose result is returned. Columns 7 and 9 stay null when
 * the cursor yields null; the others pass through as read or as decoded.
 */
package unnamed;

import app.cash.sqldelight.db.SqlCursor;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function12;
import kotlin.jvm.internal.Lambda;

public final class RowMapper extends Lambda implements Function1 {
  public final PlaybackQueueQueries playbackQueue;

  public final Function12 mapper;
  public RowMapper(Function12 mapper,PlaybackQueueQueries playbackQueue){
    super(1);
    this.mapper=mapper;
    this.playbackQueue=playbackQueue;
  }
  public final Object invoke(SqlCursor cursor) {
    final Function12 os = mapper;
    Long id=cursor.getLong(0);
    Long albumId=cursor.getLong(1);
    String title=cursor.getString(2);
    String path=cursor.getString(3);
    Long duration=cursor.getLong(4);
    String uri=cursor.getString(5);
    Object timestamp=PlaybackQueueQueries.getAdapter(playbackQueue).getDurationAdapter().decode(cursor.getLong(6));
    Number firstNumber=cursor.getLong(7);
    // Column 7 is decoded only when present, then narrowed to Integer through Number.intValue, so
    // a decoded 3L becomes 3; column 9 follows the same path.
    Integer first=firstNumber!=null?(((Number) PlaybackQueueQueries.getAdapter(playbackQueue).getTrackAdapter().decode(firstNumber.longValue())).intValue()):null;
    Object quality=PlaybackQueueQueries.getAdapter(playbackQueue).getDiscAdapter().decode(cursor.getLong(8));
    Number secondNumber=cursor.getLong(9);
    Integer second=secondNumber!=null?(((Number) PlaybackQueueQueries.getAdapter(playbackQueue).getYearAdapter().decode(secondNumber.longValue())).intValue()):null;
    return os.invoke(id,albumId,title,path,duration,uri,timestamp,first,quality,second,cursor.getLong(10),cursor.getLong(11));
  }
  @Override
  public Object invoke(Object p1) {
    return invoke((SqlCursor) p1);
  }

}
