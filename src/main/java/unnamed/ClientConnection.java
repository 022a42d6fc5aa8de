package unnamed;

/**
 * A client's connection, owned by its ConnectionManager.
 */
public final class ClientConnection {
    public ConnectionManager manager;
}
