/*
 * Parcels a duration packed in a long: write stores it as milliseconds and read turns the stored
 * long back into a millisecond Duration, so nothing finer than a millisecond survives.
 */
package unnamed;

import android.os.Parcel;
import kotlin.time.DurationKt;
import kotlin.time.DurationUnit;

public final class DurationParceler {

    public static final DurationParceler instance = new DurationParceler();

    public void write(long value, Parcel parcel, int flags) {
        parcel.writeLong(Duration.toMillis(value));
    }

    public long read(Parcel parcel) {
        return DurationKt.toDuration(parcel.readLong(), DurationUnit.MILLISECONDS);
    }
}
