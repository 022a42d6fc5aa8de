/*
 * Binds the three parameters of the add-to-playlist insert. These are the playlist id, the audio
 * id, and the playlist id again for the weight subquery.
 */
package unnamed;

import app.cash.sqldelight.db.SqlPreparedStatement;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class InsertPlaylistAudioBinder extends Lambda implements Function1 {
  public final long playlistId;

  public final long audioId;

  public InsertPlaylistAudioBinder(long playlistId, long audioId) {
    super(1);
    this.playlistId = playlistId;
    this.audioId = audioId;
  }

  public final void bind(SqlPreparedStatement statement) {
    statement.bindLong(0, this.playlistId);
    statement.bindLong(1, this.audioId);
    // The repeated playlistId scopes the MAX(audio_weight) lookup to the same playlist, so the new
    // entry is placed after that playlist's last entry.
    statement.bindLong(2, this.playlistId);
  }

  @Override
  public Object invoke(Object o) {
    bind((SqlPreparedStatement) o);
    return Unit.INSTANCE;
  }
}
