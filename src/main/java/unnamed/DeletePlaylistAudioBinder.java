/*
 * Binds the two parameters of a playlist-entry delete: invoking it with a prepared statement
 * writes the playlist id and then the entry weight, and returns Unit.
 */
package unnamed;

import app.cash.sqldelight.db.SqlPreparedStatement;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class DeletePlaylistAudioBinder extends Lambda implements Function1 {
  public final long playlistId;

  public final long audioWeight;

  public DeletePlaylistAudioBinder(long playlistId, long audioWeight) {
    super(1);
    this.playlistId = playlistId;
    this.audioWeight = audioWeight;
  }

  public final void bind(SqlPreparedStatement statement) {
    // Index order must match the placeholders in the DELETE text, playlist_id at 0 and
    // audio_weight at 1.
    statement.bindLong(0, this.playlistId);
    statement.bindLong(1, this.audioWeight);
  }

  @Override
  public Object invoke(Object o) {
    bind((SqlPreparedStatement) o);
    return Unit.INSTANCE;
  }
}
