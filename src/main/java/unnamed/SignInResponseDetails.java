/*
 * A Parcelable with no state: writeToParcel writes nothing, and the creator builds a new instance
 * without reading anything.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Details that come with a SignInResponse; they carry no fields.
 */
public final class SignInResponseDetails implements Parcelable {
    public static final Parcelable.Creator<SignInResponseDetails> CREATOR = new Parcelable.Creator<SignInResponseDetails>() {
        @Override
        public SignInResponseDetails createFromParcel(Parcel parcel) {
            return new SignInResponseDetails();
        }

        @Override
        public SignInResponseDetails[] newArray(int size) {
            return new SignInResponseDetails[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Nothing is written here, so any field added to this class also needs a matching read in
     * CREATOR.
     */
    @Override
    public void writeToParcel(Parcel parcel, int flags) {
    }
}
