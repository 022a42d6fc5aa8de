/*
 * Binds an audio id to parameter 0 and a shuffled-queue flag to parameter 1 of a SQLDelight
 * statement; invoke lets it serve as a one-argument function by casting its argument and returning
 * Unit.
 */
package unnamed;

import app.cash.sqldelight.db.SqlPreparedStatement;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class BindItemArgs extends Lambda implements Function1 {
  public final long audioId;

  public final boolean inShuffledQueue;

  public BindItemArgs(long audioId, boolean inShuffledQueue) {
    super(1);
    this.audioId = audioId;
    this.inShuffledQueue = inShuffledQueue;
  }

  public final void bind(SqlPreparedStatement statement) {
    statement.bindLong(0, audioId);
    statement.bindBoolean(1, inShuffledQueue);
  }

  @Override
  public Object invoke(Object statement) {
    bind((SqlPreparedStatement) statement);
    return Unit.INSTANCE;
  }
}
