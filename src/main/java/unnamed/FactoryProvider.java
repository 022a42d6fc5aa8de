/*
 * Wraps a Function0 so each invoke calls the factory again; the cast only widens its declared
 * result type.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

public final class FactoryProvider<T> implements Function0<T> {

    public final Function0<T> factory;

    public FactoryProvider(Function0<? extends T> factory) {
        this.factory = (Function0<T>) factory;
    }

    @Override
    public T invoke() {
        return factory.invoke();
    }
}
