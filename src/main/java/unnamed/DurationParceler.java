package unnamed;

import android.os.Parcel;

public final class DurationParceler {

    public static final DurationParceler instance = new DurationParceler();

    /**
     * Written as milliseconds. read converts back using the MILLISECONDS unit, so both sides must
     * keep the same unit.
     */
    public void write(long value, Parcel parcel, int flags) {
        parcel.writeLong(Timestamp2.toMillis(value));
    }

    public long read(Parcel parcel) {
        Timestamp2.Companion companion = Timestamp2.Companion;
        return TimestampConversions.toTimestamp(parcel.readLong(), TimestampUnit.MILLISECONDS);
    }
}
