/*
 * Holds a BillingClient together with the Handler it is paired with and an insertion-ordered set
 * that starts empty for each instance.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

import com.android.billingclient.api.BillingClient;

import java.util.LinkedHashSet;
import java.util.Set;

public final class BillingConnector {
    public final BillingClient client;
    public final Handler handler;
    public final Set<Object> pending;

    public BillingConnector(BillingClient billingClient, Handler handler) {
        this.client = billingClient;
        this.handler = handler;
        this.pending = new LinkedHashSet<>();
    }

    // Bit 2 of the mask selects the default main-looper handler
    public BillingConnector(BillingClient billingClient, Handler handler, int mask) {
        // With bit 2 clear, the caller's handler is stored exactly as passed.
        this(billingClient, (mask & 2) != 0 ? new Handler(Looper.getMainLooper()) : handler);
    }
}
