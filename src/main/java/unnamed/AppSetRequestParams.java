package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Parameters of an app set request; they carry no fields.
 */
public final class AppSetRequestParams implements Parcelable {
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
    }
}
