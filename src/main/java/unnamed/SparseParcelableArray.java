/*
 * A SparseArray of Parcelable values keyed by int that can itself be written to and read from a
 * Parcel. writeToParcel writes the entry count, then the keys in index order, then the values as
 * one array. The parcel constructor reads them back in the same order and puts each pair back. The
 * creator's class-loader variant passes its loader on for reading the values, and the plain
 * variant passes null.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;
import android.util.SparseArray;

public class SparseParcelableArray extends SparseArray<Parcelable> implements Parcelable {
    public static final Parcelable.Creator<SparseParcelableArray> CREATOR = new Parcelable.ClassLoaderCreator<SparseParcelableArray>() {
        @Override
        public SparseParcelableArray createFromParcel(Parcel parcel) {
            return new SparseParcelableArray(parcel, null);
        }

        @Override
        public SparseParcelableArray createFromParcel(Parcel parcel, ClassLoader classLoader) {
            return new SparseParcelableArray(parcel, classLoader);
        }

        @Override
        public SparseParcelableArray[] newArray(int size) {
            return new SparseParcelableArray[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    public SparseParcelableArray() {
    }

    public SparseParcelableArray(Parcel parcel, ClassLoader classLoader) {
        // The count comes first so that the key array can be sized before it is filled.
        int count = parcel.readInt();
        int[] keys = new int[count];
        // readIntArray fills an existing array, which must match the length that was written.
        parcel.readIntArray(keys);
        Parcelable[] values = parcel.readParcelableArray(classLoader);
        for (int index = 0; index < count; index++) {
            // Keys and values share an index; for example, the keys 3 and 9 with values A and B
            // give the entries 3 to A and 9 to B.
            put(keys[index], values[index]);
        }
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        int size = size();
        int[] keys = new int[size];
        Parcelable[] values = new Parcelable[size];
        for (int index = 0; index < size; index++) {
            // keyAt walks the keys in ascending order, which the reading side then reproduces.
            keys[index] = keyAt(index);
            values[index] = valueAt(index);
        }
        parcel.writeInt(size);
        parcel.writeIntArray(keys);
        parcel.writeParcelableArray(values, flags);
    }
}
