package unnamed;

import android.accounts.Account;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;

/**
 * Rebuilds a SignInAccountResult from a parcel whose fields carry ids 1 to 4.
 */
public final class AccountSignInCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int validate = ParcelHelper.validateHeader(parcel);
        int i = 0;
        Account account = null;
        int type = 0;
        GoogleSignInAccount signInAccount = null;
        // Fields are read by id until the end offset, in any order. A repeated id keeps its last
        // value, and unknown ids are skipped.
        while (parcel.dataPosition() < validate) {
            int header = ParcelHelper.readHeader(parcel);
            switch (ParcelHelper.getFieldId(header)) {
                case 1:
                    i = ParcelHelper.readInt(parcel, header);
                    break;
                case 2:
                    account = ParcelHelper.readParcelable(parcel, header, Account.CREATOR);
                    break;
                case 3:
                    type = ParcelHelper.readInt(parcel, header);
                    break;
                case 4:
                    signInAccount = ParcelHelper.readParcelable(parcel, header, GoogleSignInAccount.CREATOR);
                    break;
                default:
                    ParcelHelper.skipField(parcel, header);
                    break;
            }
        }
        ParcelHelper.ensureAtEnd(parcel, validate);
        // Absent int fields stay 0, and absent object fields stay null.
        return new SignInAccountResult(i, account, type, signInAccount);
    }

    @Override
    public final Object[] newArray(int i) {
        return new SignInAccountResult[i];
    }
}
