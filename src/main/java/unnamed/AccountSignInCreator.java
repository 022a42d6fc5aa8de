/*
 * Rebuilds a SignInAccountResult from a Parcel written in safe-parcel form. The object header
 * gives the end position, and each field header is then read and dispatched on its id: ids 1 and 3
 * are ints, 2 is an Account and 4 is a GoogleSignInAccount. A field missing from the parcel keeps
 * its default of 0 or null.
 */
package unnamed;

import android.accounts.Account;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class AccountSignInCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        int version = 0;
        Account account = null;
        int type = 0;
        GoogleSignInAccount signInAccount = null;
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(parcel);
            switch (SafeParcelReader.getFieldId(header)) {
                case 1:
                    version = SafeParcelReader.readInt(parcel, header);
                    break;
                case 2:
                    account = SafeParcelReader.createParcelable(parcel, header, Account.CREATOR);
                    break;
                case 3:
                    type = SafeParcelReader.readInt(parcel, header);
                    break;
                case 4:
                    signInAccount = SafeParcelReader.createParcelable(parcel, header, GoogleSignInAccount.CREATOR);
                    break;
                default:
                    // Each field header carries the field's size, so ids other than 1 to 4 are
                    // stepped over instead of failing the parse.
                    SafeParcelReader.skipUnknownField(parcel, header);
                    break;
            }
        }
        // Throws if the loop stopped anywhere other than the recorded end of the object.
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new SignInAccountResult(version, account, type, signInAccount);
    }

    @Override
    public final Object[] newArray(int i) {
        return new SignInAccountResult[i];
    }
}
