/*
 * Play services client builder for this API; buildClient casts the opaque API options to
 * ClientOptions and reads ClientVersion.VERSION.
 */
package unnamed;

import android.content.Context;
import android.os.Looper;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.internal.ClientSettings;

public final class ClientBuilder extends Api.AbstractClientBuilder {
    @Override
    public final Api.Client buildClient(Context context, Looper looper, ClientSettings clientSettings, Object apiOptions, GoogleApiClient.ConnectionCallbacks connectionCallbacks, GoogleApiClient.OnConnectionFailedListener onConnectionFailedListener) {
        // The cast throws ClassCastException if the API was registered with options of another
        // type.
        ClientOptions options = (ClientOptions) apiOptions;
        int i = ClientVersion.VERSION;
        throw null;
    }
}
