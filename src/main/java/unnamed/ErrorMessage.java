package unnamed;

import android.content.Context;

/**
 * An error shown to the user, held as a string resource until a context is at hand.
 */
public final class ErrorMessage {

    public final int messageRes;

    public ErrorMessage(int messageRes) {
        this.messageRes = messageRes;
    }

    public String getMessage(Context context) {
        return context.getString(messageRes);
    }
}
