/*
 * Rebuilds a StringListPayload from a Parcel written in safe-parcel form. Field 1 is read as a
 * string list and field 2 as a string, and other ids are skipped using their encoded size. Either
 * value stays null when its field is missing.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

import java.util.ArrayList;

public final class StringListCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        ArrayList<String> strings = null;
        String text = null;
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(parcel);
            switch (SafeParcelReader.getFieldId(header)) {
                case 1:
                    strings = SafeParcelReader.createStringList(parcel, header);
                    break;
                case 2:
                    text = SafeParcelReader.createString(parcel, header);
                    break;
                default:
                    SafeParcelReader.skipUnknownField(parcel, header);
            }
        }
        // Throws if reading stopped anywhere other than the object's recorded end.
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new StringListPayload(strings, text);
    }

    @Override
    public final Object[] newArray(int size) {
        return new StringListPayload[size];
    }
}
