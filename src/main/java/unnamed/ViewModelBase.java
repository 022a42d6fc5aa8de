package unnamed;

/**
 * Abstract base whose only member, isRetained, each subclass must implement.
 */
public abstract class ViewModelBase {
    public abstract boolean isRetained();
}
