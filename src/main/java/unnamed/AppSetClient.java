/*
 * Connects to the Google Play services app set service through GmsClient. It names the service by
 * its descriptor and start action and wraps the returned binder in an AppSetServiceProxy.
 * GmsClient calls these overrides while binding, so the strings must match the service side.
 */
package unnamed;

import android.content.Context;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;

import com.google.android.gms.common.Feature;
import com.google.android.gms.common.api.internal.ConnectionCallbacks;
import com.google.android.gms.common.api.internal.OnConnectionFailedListener;
import com.google.android.gms.common.internal.ClientSettings;
import com.google.android.gms.common.internal.GmsClient;

public final class AppSetClient extends GmsClient {
    public AppSetClient(Context context, Looper looper, ClientSettings clientSettings, ConnectionCallbacks connectionCallbacks, OnConnectionFailedListener connectionFailedListener) {
        super(context, looper, 300, clientSettings, connectionCallbacks, connectionFailedListener);
    }

    @Override
    public final boolean getUseDynamicLookup() {
        return true;
    }

    @Override
    public final String getServiceDescriptor() {
        return "com.google.android.gms.appset.internal.IAppSetService";
    }

    @Override
    public final String getStartServiceAction() {
        return "com.google.android.gms.appset.service.START";
    }

    @Override
    public final boolean usesClientTelemetry() {
        return true;
    }

    @Override
    public final IInterface createServiceInterface(IBinder binder) {
        if (binder == null) {
            return null;
        }
        // queryLocalInterface gives an object only when the service lives in this process. If that
        // object is already an AppSetServiceProxy it is reused; otherwise, including when it is
        // null, the raw binder is wrapped in a new proxy.
        IInterface local = binder.queryLocalInterface("com.google.android.gms.appset.internal.IAppSetService");
        return local instanceof AppSetServiceProxy ? (AppSetServiceProxy) local : new AppSetServiceProxy(binder);
    }

    @Override
    public final Feature[] getApiFeatures() {
        return AppSetFeatures.FEATURES;
    }

    @Override
    public final int getMinApkVersion() {
        return 212800000;
    }
}
