/*
 * Client-side binder proxy for the app-set service: requestAppSet writes the interface token, the
 * request params and the callback binder into one parcel and sends it as transaction code 1.
 */
package unnamed;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

public final class AppSetServiceProxy extends BinderProxy {
    public AppSetServiceProxy(IBinder iBinder) {
        super(iBinder, "com.google.android.gms.appset.internal.IAppSetService");
    }

    public final void requestAppSet(AppSetRequestParams params, AppSetCallback callback) throws RemoteException {
        Parcel parcel = obtainParcel();
        ParcelUtil.writeParcelable(parcel, params);
        ParcelUtil.writeStrongInterface(parcel, callback);
        // Any remote exception is thrown inside transactAndRead; otherwise the reply carries
        // nothing to read and is recycled at once.
        transactAndRead(1, parcel).recycle();
    }
}
