package unnamed;

/**
 * Observes a data reporter's lifecycle.
 */
public interface ReporterLifecycleObserver {
}
