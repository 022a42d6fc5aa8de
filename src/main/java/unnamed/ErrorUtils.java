package unnamed;

import android.os.RemoteException;

import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.Status;

public final class ErrorUtils {
    /**
     * A failed binder call becomes a REMOTE_EXCEPTION status carrying the exception's message.
     */
    public static Status fromException(RemoteException e) {
        return new Status(CommonStatusCodes.REMOTE_EXCEPTION, e.getLocalizedMessage());
    }
}
