/*
 * Adapts an Android Cursor to SQLDelight's SqlCursor: next advances one row, and each typed getter
 * reads a column of the current row, returning null when that column holds SQL NULL.
 */
package unnamed;

import android.database.AbstractWindowedCursor;
import android.database.Cursor;
import android.database.CursorWindow;
import app.cash.sqldelight.db.QueryResult;
import app.cash.sqldelight.db.SqlCursor;

public final class AndroidCursor implements SqlCursor {
    public final Cursor cursor;

    public AndroidCursor(Cursor cursor, Long windowSize) {
        this.cursor = cursor;
        // The window size is applied only when non-null and the cursor is windowed; other cursors ignore
        // it.
        if (windowSize != null) {
            Cursor cursor2 = this.cursor;
            // The new window gets a null name and windowSize as its size, and replaces the
            // cursor's current window.
            if (cursor2 instanceof AbstractWindowedCursor) {
                ((AbstractWindowedCursor) cursor2).setWindow(new CursorWindow(null, windowSize));
            }
        }
    }

    @Override
    public QueryResult next() {
        // Wraps the answer from moveToNext, which is false once the cursor is past the last row;
        // the getters need a current row, so they follow a true result.
        return QueryResults.value(advanceCursor());
    }

    @Override
    public Double getDouble(int i) {
        return this.cursor.isNull(i) ? null : Double.valueOf(this.cursor.getDouble(i));
    }

    @Override
    public Boolean getBoolean(int i) {
        // Only the integer 1 reads as true; 0, 2 or -1 all read as false.
        return this.cursor.isNull(i) ? null : Boolean.valueOf(this.cursor.getLong(i) == 1);
    }

    @Override
    public String getString(int i) {
        return this.cursor.isNull(i) ? null : this.cursor.getString(i);
    }

    @Override
    public Long getLong(int i) {
        return this.cursor.isNull(i) ? null : Long.valueOf(this.cursor.getLong(i));
    }

    @Override
    public byte[] getBytes(int i) {
        return this.cursor.isNull(i) ? null : this.cursor.getBlob(i);
    }

    public Object advanceCursor() {
        return Boolean.valueOf(this.cursor.moveToNext());
    }
}
