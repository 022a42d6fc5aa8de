/*
 * Carries a sign-in answer across a Parcel in the safe-parcel format, and SignInResponseCreator
 * reads it back. writeToParcel writes the version, connection result and details under field ids
 * 1, 2 and 3. These writes sit between an object header and its finish call.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

/**
 * Answer of a sign-in call: a version (id 1), the connection result (id 2) and the state details
 * (id 3).
 */
public final class SignInResponse extends AbstractSafeParcelable {
    public static final Parcelable.Creator<SignInResponse> CREATOR = new SignInResponseCreator();
    public final int version;
    public final ConnectionResult connectionResult;
    public final SignInResponseDetails details;

    public SignInResponse(int version, ConnectionResult connectionResult, SignInResponseDetails details) {
        this.version = version;
        this.connectionResult = connectionResult;
        this.details = details;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // The returned position must be passed to finishObjectHeader, which fills in the object's
        // length so a reader knows where its fields stop.
        int header = SafeParcelWriter.beginObjectHeader(parcel);
        SafeParcelWriter.writeInt(parcel, 1, this.version);
        // With false, a null value is left out instead of being written, and the reader then keeps
        // its null default for that field.
        SafeParcelWriter.writeParcelable(parcel, 2, this.connectionResult, flags, false);
        SafeParcelWriter.writeParcelable(parcel, 3, this.details, flags, false);
        SafeParcelWriter.finishObjectHeader(parcel, header);
    }
}
