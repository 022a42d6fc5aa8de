/*
 * Serializes ServiceRequest objects in the SafeParcel format of Google Play services. write emits
 * fields 1 through 14 inside one object header, and createFromParcel reads the tagged fields back
 * in any order until the header's end. Fields missing from the parcel keep their defaults of zero,
 * false or null, and unknown ids are skipped, so a parcel with fewer or more fields still reads.
 * Both sides must use the same id for each field.
 */
package unnamed;

import android.accounts.Account;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.Feature;
import com.google.android.gms.common.api.Scope;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

/**
 * Parcel layout of ServiceRequest: field ids 1 to 14 in constructor order.
 */
public final class ServiceRequestCreator implements Parcelable.Creator<ServiceRequest> {
    public static void write(ServiceRequest request, Parcel parcel, int flags) {
        // Reserves the header and returns its position, which finishObjectHeader later fills with
        // the written length.
        int header = SafeParcelWriter.beginObjectHeader(parcel);
        SafeParcelWriter.writeInt(parcel, 1, request.version);
        SafeParcelWriter.writeInt(parcel, 2, request.minVersion);
        SafeParcelWriter.writeInt(parcel, 3, request.flags);
        // The false argument writes nothing for a null value, so on read the field stays null.
        SafeParcelWriter.writeString(parcel, 4, request.packageName, false);
        SafeParcelWriter.writeIBinder(parcel, 5, request.serviceBinder, false);
        // Each element is written with the caller's flags.
        SafeParcelWriter.writeTypedArray(parcel, 6, request.scopes, flags, false);
        SafeParcelWriter.writeBundle(parcel, 7, request.extras, false);
        SafeParcelWriter.writeParcelable(parcel, 8, request.account, flags, false);
        SafeParcelWriter.writeTypedArray(parcel, 9, request.requiredFeatures, flags, false);
        SafeParcelWriter.writeTypedArray(parcel, 10, request.optionalFeatures, flags, false);
        SafeParcelWriter.writeBoolean(parcel, 11, request.connectionFlag);
        SafeParcelWriter.writeInt(parcel, 12, request.apiVersion);
        SafeParcelWriter.writeBoolean(parcel, 13, request.hasAuthBinder);
        SafeParcelWriter.writeString(parcel, 14, request.getAttributionTag(), false);
        // Backfills the header with the byte count written since beginObjectHeader, which the
        // reader uses as its end position.
        SafeParcelWriter.finishObjectHeader(parcel, header);
    }

    @Override
    public ServiceRequest createFromParcel(Parcel parcel) {
        // Returns the end position of this object's data, and the loop below reads until the
        // parcel position reaches it.
        int end = SafeParcelReader.validateObjectHeader(parcel);
        // These defaults stand when a field id never appears in the parcel.
        int version = 0;
        int minVersion = 0;
        int flags = 0;
        String packageName = null;
        IBinder serviceBinder = null;
        Scope[] scopes = null;
        Bundle extras = null;
        Account account = null;
        Feature[] requiredFeatures = null;
        Feature[] optionalFeatures = null;
        boolean connectionFlag = false;
        int apiVersion = 0;
        boolean hasAuthBinder = false;
        String attributionTag = null;
        while (parcel.dataPosition() < end) {
            // Each field header carries the field id and the field's size, so the reader knows how
            // far each value extends.
            int header = SafeParcelReader.readHeader(parcel);
            switch (SafeParcelReader.getFieldId(header)) {
                case 1:
                    version = SafeParcelReader.readInt(parcel, header);
                    break;
                case 2:
                    minVersion = SafeParcelReader.readInt(parcel, header);
                    break;
                case 3:
                    flags = SafeParcelReader.readInt(parcel, header);
                    break;
                case 4:
                    packageName = SafeParcelReader.createString(parcel, header);
                    break;
                case 5:
                    serviceBinder = SafeParcelReader.readIBinder(parcel, header);
                    break;
                case 6:
                    scopes = SafeParcelReader.createTypedArray(parcel, header, Scope.CREATOR);
                    break;
                case 7:
                    extras = SafeParcelReader.createBundle(parcel, header);
                    break;
                case 8:
                    account = SafeParcelReader.createParcelable(parcel, header, Account.CREATOR);
                    break;
                case 9:
                    requiredFeatures = SafeParcelReader.createTypedArray(parcel, header, Feature.CREATOR);
                    break;
                case 10:
                    optionalFeatures = SafeParcelReader.createTypedArray(parcel, header, Feature.CREATOR);
                    break;
                case 11:
                    connectionFlag = SafeParcelReader.readBoolean(parcel, header);
                    break;
                case 12:
                    apiVersion = SafeParcelReader.readInt(parcel, header);
                    break;
                case 13:
                    hasAuthBinder = SafeParcelReader.readBoolean(parcel, header);
                    break;
                case 14:
                    attributionTag = SafeParcelReader.createString(parcel, header);
                    break;
                default:
                    // An unknown id, for example 15 from a newer writer, is skipped by its
                    // recorded size, so the loop stays aligned on the next header.
                    SafeParcelReader.skipUnknownField(parcel, header);
            }
        }
        // Throws if the position is not exactly at end, which catches a declared length that does
        // not match the fields read.
        SafeParcelReader.ensureAtEnd(parcel, end);
        // The values are passed in field-id order, 1 through 14.
        return new ServiceRequest(version, minVersion, flags, packageName, serviceBinder, scopes, extras, account, requiredFeatures, optionalFeatures, connectionFlag, apiVersion, hasAuthBinder, attributionTag);
    }

    @Override
    public ServiceRequest[] newArray(int size) {
        return new ServiceRequest[size];
    }
}
