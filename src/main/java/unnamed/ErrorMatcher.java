package unnamed;

public interface ErrorMatcher {
    /**
     * Two checks: one on a RequestFactory value, one on an exception.
     */
    boolean matches(RequestFactory requestFactory);
    boolean matchesError(Exception exception);
}
