/*
 * Builds short debugging names from an object's simple class name and its identity hash in hex.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.internal.DispatchedContinuation;
import unnamed.KotlinResult.Result;

public final class ObjectNamesKt {

    public static final String simpleClassName(Object obj) {
        return obj.getClass().getSimpleName();
    }

    public static final String identityHashHex(Object obj) {
        // System.identityHashCode ignores any overridden hashCode, so objects that are equal can
        // still get different suffixes.
        return Integer.toHexString(System.identityHashCode(obj));
    }

    /**
     * A DispatchedContinuation uses its own toString. Any other continuation gets its toString
     * plus "@" and the hex identity hash, falling back to the full class name plus that hash when
     * toString throws.
     */
    public static final String safeToString(Continuation<?> continuation) {
        String str;
        if (continuation instanceof DispatchedContinuation) {
            str = continuation.toString();
        } else {
            Object result;
            try {
                result = Result.of(continuation + "@" + identityHashHex(continuation));
            } catch (Throwable error) {
                result = Result.of(ResultUtils.failure(error));
            }
            str = (String) (Result.exceptionOrNull(result) != null ? continuation.getClass().getName() + "@" + identityHashHex(continuation) : result);
        }
        return str;
    }
}
