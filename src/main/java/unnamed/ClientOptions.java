package unnamed;

/**
 * Options handed to ClientBuilder.
 */
public final class ClientOptions {
}
