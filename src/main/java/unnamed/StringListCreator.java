package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public final class StringListCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int validate = ParcelHelper.validateHeader(parcel);
        ArrayList<String> strings = null;
        String text = null;
        // Fields are read by id until the end offset from validateHeader, so their order does not
        // matter. Unknown ids are skipped, and absent fields stay null.
        while (parcel.dataPosition() < validate) {
            int header = ParcelHelper.readHeader(parcel);
            switch (ParcelHelper.getFieldId(header)) {
                case 1:
                    strings = ParcelHelper.readStringList(parcel, header);
                    break;
                case 2:
                    text = ParcelHelper.readString(parcel, header);
                    break;
                default:
                    ParcelHelper.skipField(parcel, header);
            }
        }
        ParcelHelper.ensureAtEnd(parcel, validate);
        return new StringListPayload(strings, text);
    }

    @Override
    public final Object[] newArray(int i) {
        return new StringListPayload[i];
    }
}
