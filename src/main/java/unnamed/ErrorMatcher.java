package unnamed;

public interface ErrorMatcher {
    /**
     * Two checks: one on a ys1 value, one on an exception.
     */
    boolean matches(RequestFactory requestFactory);
    boolean matchesError(Exception exception);
}
