/*
 * Immutable pair of a ConnectionResult payload and an int code.
 */
package unnamed;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.internal.Preconditions;

public final class SignInResult {
    public final ConnectionResult payload;
    public final int code;

    public SignInResult(ConnectionResult payload, int code) {
        // A null payload throws NullPointerException here, so getPayload never returns null.
        Preconditions.checkNotNull(payload);
        this.payload = payload;
        this.code = code;
    }

    public final int getCode() {
        return code;
    }

    public final ConnectionResult getPayload() {
        return payload;
    }
}
