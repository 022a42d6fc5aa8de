package unnamed;

import android.os.IInterface;

/**
 * Binder callback that receives the answer to an app set request.
 */
public interface AppSetCallback extends IInterface {
}
