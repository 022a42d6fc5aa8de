/*
 * Binder stub base for IObjectWrapper, passing its interface descriptor string to BaseBinder.
 */
package unnamed;

import android.os.IInterface;

public interface IObjectWrapper extends IInterface {
    public abstract class Stub extends BaseBinder implements IObjectWrapper {
        public Stub() {
            super("com.google.android.gms.dynamic.IObjectWrapper");
        }
    }
}
