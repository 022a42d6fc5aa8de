package unnamed;

/**
 * A library name with its version.
 */
public abstract class AbstractLibraryVersion {
    public abstract String getLibraryName();

    public abstract String getVersion();
}
