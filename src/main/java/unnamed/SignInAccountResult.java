package unnamed;

import android.accounts.Account;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;

/**
 * Sign-in result read by AccountSignInCreator: a version, the account, its type and the signed-in
 * account.
 */
public final class SignInAccountResult {
    public final int version;
    public final Account account;
    public final int type;
    public final GoogleSignInAccount signInAccount;

    public SignInAccountResult(int version, Account account, int type, GoogleSignInAccount signInAccount) {
        this.version = version;
        this.account = account;
        this.type = type;
        this.signInAccount = signInAccount;
    }
}
