/*
 * Binds the title parameter of the playlist insert. invoke casts its argument to a prepared
 * statement, writes the title at index 0 and returns Unit.
 */
package unnamed;

import app.cash.sqldelight.db.SqlPreparedStatement;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class InsertPlaylistBinder extends Lambda implements Function1 {
  public final String title;

  public InsertPlaylistBinder(String title) {
    super(1);
    this.title = title;
  }

  public final void bind(SqlPreparedStatement statement) {
    statement.bindString(0, this.title);
  }

  @Override
  public Object invoke(Object o) {
    bind((SqlPreparedStatement) o);
    return Unit.INSTANCE;
  }
}
