/*
 * Helpers for results that are either a plain value or a Result.Failure wrapper: failure wraps an
 * exception, and throwOnFailure rethrows the wrapped one unchanged, checked ones included, while
 * any other value returns normally.
 */
package unnamed;

import unnamed.KotlinResult.Result;

public final class ResultUtils {
    public static final Object failure(Throwable exception) {
        return new Result.Failure(exception);
    }

    public static final void throwOnFailure(Object result) {
        try {
            if (result instanceof Result.Failure) {
                throw ((Result.Failure) result).exception;
            }
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    // Rethrows a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
