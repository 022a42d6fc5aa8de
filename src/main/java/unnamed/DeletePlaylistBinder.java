/*
 * Binds the single id parameter of a playlist delete statement. invoke casts its argument to a
 * prepared statement, writes the id at index 0 and returns Unit.
 */
package unnamed;

import app.cash.sqldelight.db.SqlPreparedStatement;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class DeletePlaylistBinder extends Lambda implements Function1 {
  public final long id;

  public DeletePlaylistBinder(long id) {
    super(1);
    this.id = id;
  }

  public final void bind(SqlPreparedStatement statement) {
    statement.bindLong(0, this.id);
  }

  @Override
  public Object invoke(Object o) {
    bind((SqlPreparedStatement) o);
    return Unit.INSTANCE;
  }
}
