/*
 * Reads column values by index as boxed types, with next moving between rows.
 */
package unnamed;

import app.cash.sqldelight.db.QueryResult;

public interface RowCursor {
    Double getDouble(int index);
    Boolean getBoolean(int index);
    String getString(int index);
    Long getLong(int index);
    QueryResult<Boolean> next();
}
