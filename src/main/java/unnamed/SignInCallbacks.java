package unnamed;

/**
 * Receives the answer of a sign-in call.
 */
public interface SignInCallbacks {
    void onSignInComplete(SignInResponse response);
}
