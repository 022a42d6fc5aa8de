package unnamed;

/**
 * Unchecked application error carrying a message.
 */
public class AppException extends RuntimeException {
    public AppException(String message) {
        super(message);
    }
}
