package unnamed;

/**
 * Client that API calls run against; O is the type of its options.
 */
public final class ApiClient<O> {
}
