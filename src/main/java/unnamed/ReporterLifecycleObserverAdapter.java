package unnamed;

/**
 * Hands a ReporterLifecycleObserver to the reporter proxy.
 */
public final class ReporterLifecycleObserverAdapter {
    public final ReporterLifecycleObserver observer;

    public ReporterLifecycleObserverAdapter(ReporterLifecycleObserver observer) {
        this.observer = observer;
    }
}
