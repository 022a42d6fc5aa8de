package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class EqualizerStateCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        // Fields that never appear in the parcel keep these defaults: 0 and null.
        StateDetails details = null;
        Payload payload = null;
        int i = 0;
        // end marks where this object's data stops, and fields are read until that position.
        int end = ParcelHelper.validateObjectHeader(parcel);
        while (parcel.dataPosition() < end) {
            int header = ParcelHelper.readHeader(parcel);
            int fieldId = ParcelHelper.getFieldId(header);
            if (fieldId == 1) {
                i = ParcelHelper.readInt(parcel, header);
            } else if (fieldId == 2) {
                payload = ParcelHelper.createParcelable(parcel, header, Payload.CREATOR);
            } else if (fieldId != 3) {
                ParcelHelper.skipUnknownField(parcel, header);
            } else {
                details = ParcelHelper.createParcelable(parcel, header, StateDetails.CREATOR);
            }
        }
        // After the loop, the read position is checked against end.
        ParcelHelper.ensureAtEnd(parcel, end);
        return new EqualizerState(i, payload, details);
    }

    @Override
    public final Object[] newArray(int i) {
        return new EqualizerState[i];
    }
}
