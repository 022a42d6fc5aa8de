/*
 * Binder stub that decodes incoming sign-in callback transactions by code. Codes 3, 4, 6, 7, 8 and
 * 9 each read their parcelables in the order the sender wrote them, and code 8 passes its
 * SignInResponse to onSignInComplete. Handled codes write a no-exception reply and return true,
 * and any other code returns false.
 */
package unnamed;

import android.os.Parcel;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.Status;

public abstract class SignInCallbacksStub extends BaseBinder implements SignInCallbacks {
    public SignInCallbacksStub() {
        super("com.google.android.gms.signin.internal.ISignInCallbacks");
    }

    @Override
    public final boolean dispatchTransaction(int code, Parcel parcel, Parcel reply, int flags) {
        switch (code) {
            case 3: {
                ConnectionResult connectionResult = ParcelUtil.readParcelable(parcel, ConnectionResult.CREATOR);
                // Reads sequentially after the ConnectionResult, so the two reads must stay in
                // this order.
                StatusResult statusResult = ParcelUtil.readParcelable(parcel, StatusResult.CREATOR);

                break;
            }
            case 4: {
                Status status = ParcelUtil.readParcelable(parcel, Status.CREATOR);

                break;
            }
            case 6: {
                Status status = ParcelUtil.readParcelable(parcel, Status.CREATOR);

                break;
            }
            case 7: {
                Status status = ParcelUtil.readParcelable(parcel, Status.CREATOR);
                GoogleSignInAccount googleSignInAccount = ParcelUtil.readParcelable(parcel, GoogleSignInAccount.CREATOR);

                break;
            }
            case 8:
                onSignInComplete(ParcelUtil.readParcelable(parcel, SignInResponse.CREATOR));

                break;
            case 9: {
                SaveRequest resolveRequest = ParcelUtil.readParcelable(parcel, SaveRequest.CREATOR);

                break;
            }
            default:
                // Unknown codes return false and write no reply.
                return false;
        }
        // Lets the calling side's readException find no error.
        reply.writeNoException();
        return true;
    }
}
