package unnamed;

/**
 * Hands out the decorator that album streams go through.
 */
public final class ObservableDecoratorProvider {
    public final ObservableDecorator decorator = new ObservableDecorator();

    public final ObservableDecorator get() {
        return decorator;
    }
}
