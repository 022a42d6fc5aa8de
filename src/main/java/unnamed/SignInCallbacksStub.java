package unnamed;

import android.os.Parcel;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.api.Status;

public abstract class SignInCallbacksStub extends BinderStub implements SignInCallbacks {
    public SignInCallbacksStub() {
        // This descriptor string must match the one the remote side uses for this interface.
        super("com.google.android.gms.signin.internal.ISignInCallbacks");
    }

    @Override
    public final boolean y0(int i, Parcel parcel, Parcel parcel2, int i2) {
        // Values are read in the order the sender wrote them. Reading out of order would misparse
        // the parcel.
        switch (i) {
            case 3: {
                Payload parcelable = ParcelUtils.a(parcel, Payload.CREATOR);
                StatusResult statusResult = ParcelUtils.a(parcel, StatusResult.CREATOR);

                break;
            }
            case 4: {
                Status status = ParcelUtils.a(parcel, Status.CREATOR);

                break;
            }
            case 6: {
                Status status = ParcelUtils.a(parcel, Status.CREATOR);

                break;
            }
            case 7: {
                Status status2 = ParcelUtils.a(parcel, Status.CREATOR);
                GoogleSignInAccount googleSignInAccount = ParcelUtils.a(parcel, GoogleSignInAccount.CREATOR);

                break;
            }
            case 8:
                B(ParcelUtils.a(parcel, SignInResponse.CREATOR));

                break;
            case 9: {
                SaveRequest resolveRequest = ParcelUtils.a(parcel, SaveRequest.CREATOR);

                break;
            }
            // Unknown codes return false and write no reply.
            default:
                return false;
        }
        // Every handled code gets a no-exception reply and reports the call as consumed.
        parcel2.writeNoException();
        return true;
    }
}
