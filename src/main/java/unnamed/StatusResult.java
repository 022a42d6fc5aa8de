/*
 * Parcelable result carrying a version, a status code and an optional resolution Intent. getStatus
 * reduces the code to success or canceled, and writeToParcel writes the three fields in the
 * safe-parcel format.
 */
package unnamed;

import android.content.Intent;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

public final class StatusResult extends AbstractSafeParcelable implements Result {
    public static final Parcelable.Creator<StatusResult> CREATOR = new StatusResultCreator();
    public final int version;
    public int statusCode;
    public Intent resolution;

    public StatusResult() {
        // Defaults to version 2 and code 0, which reports success.
        this(2, 0, null);
    }

    public StatusResult(int version, int statusCode, Intent intent) {
        this.version = version;
        this.statusCode = statusCode;
        this.resolution = intent;
    }

    @Override
    public final Status getStatus() {
        // Only status code 0 gives Status.RESULT_SUCCESS; every other code gives Status.RESULT_CANCELED.
        if (this.statusCode == 0) {
            return Status.RESULT_SUCCESS;
        }
        return Status.RESULT_CANCELED;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        // Fields are written under ids 1 to 3 between the object header and the finish call. The
        // finish call records the written length, and a null resolution is left out because
        // writeNullIfNull is false.
        int beginObjectHeader = SafeParcelWriter.beginObjectHeader(parcel);
        SafeParcelWriter.writeInt(parcel, 1, this.version);
        SafeParcelWriter.writeInt(parcel, 2, this.statusCode);
        SafeParcelWriter.writeParcelable(parcel, 3, this.resolution, flags, false);
        SafeParcelWriter.finishObjectHeader(parcel, beginObjectHeader);
    }
}
