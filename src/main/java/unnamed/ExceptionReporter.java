package unnamed;

/**
 * Reports an exception with a message.
 */
public interface ExceptionReporter {
    void reportException(String message, Throwable th);
}
