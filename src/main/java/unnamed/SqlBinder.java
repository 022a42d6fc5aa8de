/*
 * Binds null, double, string or long values to indexed parameters, and can be closed.
 */
package unnamed;

import java.io.Closeable;

public interface SqlBinder extends Closeable{
    public void bindNull(final int index);
    public void bindDouble(final int index,double it);
    public void bindString(final int index,String it);
    public void bindLong(final int index,long it);
}
