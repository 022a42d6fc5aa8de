/*
 * Abstract base whose subclasses supply a single no-argument launch action.
 */
package unnamed;

public abstract class ActivityTask {
    public abstract void launch();
}
