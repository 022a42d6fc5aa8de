/*
 * Turns one row of the single-playlist query into a caller-chosen object. Column 0 is read as a
 * long and column 1 as a string. Column 2 is decoded through the int column adapter, and the three
 * values go to the stored mapper.
 */
package unnamed;

import app.cash.sqldelight.db.SqlCursor;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Lambda;

public final class PlaylistMapper extends Lambda implements Function1 {
  public final Function3 mapper;

  public final PlaylistQueries playlistQueries;

  public PlaylistMapper(Function3 mapper, PlaylistQueries playlistQueries) {
    super(1);
    this.mapper = mapper;
    this.playlistQueries = playlistQueries;
  }

  public final Object invoke(SqlCursor cursor) {
    return this.mapper.invoke(cursor.getLong(0), cursor.getString(1), PlaylistQueries.getColumnAdapters(this.playlistQueries).getIntColumnAdapter().decode(cursor.getLong(2)));
  }

  @Override
  public Object invoke(Object o) {
    return invoke((SqlCursor) o);
  }
}
