/*
 * Wraps a provider so that its value is computed at most once and then reused by every caller,
 * across threads.
 */
package unnamed;

import javax.inject.Provider;

public class LazyValue<T> implements Provider<T> {
    public static final Object UNINITIALIZED = new Object();
    public volatile Provider<T> provider;
    /**
     * An UNINITIALIZED sentinel, not null, marks the empty state, so a provider that returns null
     * is still called only once.
     */
    public volatile Object value = UNINITIALIZED;

    public LazyValue(Provider<T> provider) {
        this.provider = provider;
    }

    @Override
    public T get() {
        Object result = this.value;
        // Double-checked locking: the delegate is queried once, then released
        if (result == UNINITIALIZED) {
            synchronized (this) {
                result = this.value;
                if (result == UNINITIALIZED) {
                    result = this.provider.get();
                    this.value = result;
                    // Dropping the provider lets it be collected, since it is never read again
                    // once value is set.
                    this.provider = null;
                }
            }
        }
        return (T) result;
    }
}
