/*
 * A Parcelable with no state. Writing puts nothing in the parcel, and each read builds a fresh
 * empty instance without reading anything.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Save request delivered to the sign-in callbacks; it carries no fields.
 */
public final class SaveRequest implements Parcelable {
    public static final Parcelable.Creator<SaveRequest> CREATOR = new Parcelable.Creator<SaveRequest>() {
        @Override
        public SaveRequest createFromParcel(Parcel parcel) {
            return new SaveRequest();
        }

        @Override
        public SaveRequest[] newArray(int size) {
            return new SaveRequest[size];
        }
    };

    @Override
    public int describeContents() {
        // 0 declares that no file descriptors are among the parcelled contents.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
    }
}
