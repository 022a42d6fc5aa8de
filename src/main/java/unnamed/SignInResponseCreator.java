/*
 * Rebuilds a SignInResponse from a Parcel in SafeParcelReader format. It reads the object header
 * to find where the object ends, then walks field headers until that position. Field 1 is an int
 * version, 2 a ConnectionResult and 3 a SignInResponseDetails, and any other id is skipped. Fields
 * missing from the parcel keep the defaults 0 and null.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class SignInResponseCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        SignInResponseDetails details = null;
        ConnectionResult payload = null;
        int version = 0;
        int end = SafeParcelReader.validateObjectHeader(parcel);
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(parcel);
            int fieldId = SafeParcelReader.getFieldId(header);
            if (fieldId == 1) {
                version = SafeParcelReader.readInt(parcel, header);
            } else if (fieldId == 2) {
                payload = SafeParcelReader.createParcelable(parcel, header, ConnectionResult.CREATOR);
            } else if (fieldId != 3) {
                // Skipping unknown ids lets the parcel carry fields this reader does not handle
                // without breaking the walk.
                SafeParcelReader.skipUnknownField(parcel, header);
            } else {
                details = SafeParcelReader.createParcelable(parcel, header, SignInResponseDetails.CREATOR);
            }
        }
        // Throws if reading did not stop exactly at end, which rejects a parcel whose field
        // lengths disagree with its header.
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new SignInResponse(version, payload, details);
    }

    @Override
    public final Object[] newArray(int i) {
        // Returns an array of the given length with every slot null, as Parcelable.Creator
        // expects.
        return new SignInResponse[i];
    }
}
