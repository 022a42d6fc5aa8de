/*
 * Application exception whose message is the given error text, passed unchanged to the parent
 * constructor.
 */
package unnamed;

public class ErrorMessageException extends AppException {
    public ErrorMessageException(String errorMessage) {
        super(errorMessage);
    }
}
