package unnamed;

/**
 * Hands a ReporterStorage to the reporter proxy.
 */
public final class ReporterStorageAdapter {
    public final ReporterStorage storage;

    public ReporterStorageAdapter(ReporterStorage storage) {
        this.storage = storage;
    }
}
