package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Details that come with an EqualizerState; they carry no fields.
 */
public final class StateDetails implements Parcelable {
    public static final Parcelable.Creator<StateDetails> CREATOR = new Parcelable.Creator<StateDetails>() {
        @Override
        public StateDetails createFromParcel(Parcel parcel) {
            return new StateDetails();
        }

        @Override
        public StateDetails[] newArray(int size) {
            return new StateDetails[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
    }
}
