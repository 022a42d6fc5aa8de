package unnamed;

/**
 * Storage of a data reporter.
 */
public interface ReporterStorage {
}
