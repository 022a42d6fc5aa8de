/*
 * Base for binder client proxies. obtainParcel starts a request parcel stamped with the interface
 * descriptor, the caller writes its arguments, and transactAndRead sends the parcel and returns
 * the reply. transactAndRead always recycles the request parcel, and the caller must recycle the
 * returned reply.
 */
package unnamed;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public class BinderProxy implements IInterface {
    public final String descriptor;
    public final IBinder binder;

    public BinderProxy(IBinder binder, String descriptor) {
        this.binder = binder;
        this.descriptor = descriptor;
    }

    @Override
    public final IBinder asBinder() {
        return this.binder;
    }

    public final Parcel obtainParcel() {
        Parcel request = Parcel.obtain();
        request.writeInterfaceToken(this.descriptor);
        return request;
    }

    public final Parcel transactAndRead(int code, Parcel parcel) throws RemoteException {
        Parcel reply = Parcel.obtain();
        try {
            // Flags 0 makes a blocking two-way call, so the reply is filled in when transact
            // returns.
            this.binder.transact(code, parcel, reply, 0);
            // Rethrows any exception that the remote side wrote into the reply.
            reply.readException();
            return reply;
        } catch (RuntimeException e) {
            // On a runtime failure the reply is recycled here, because the caller never receives
            // it.
            reply.recycle();
            throw e;
        } finally {
            parcel.recycle();
        }
    }
}
