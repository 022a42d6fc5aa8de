/*
 * Wraps a provider so that its value is created on the first get and then reused, using
 * double-checked locking on the returned provider object.
 */
package unnamed;

import dagger.internal.Preconditions;

public final class DoubleCheck {
    /**
     * Memoizes the delegate using double-checked locking.
     */
    public static <T> Provider<T> memoize(final Provider<T> delegate) {
        return new Provider<T>() {
            public volatile T instance;

            @Override
            public T get() {
                // The unlocked read is the fast path, and volatile makes a value written under the
                // lock visible here.
                if (this.instance == null) {
                    synchronized (this) {
                        if (this.instance == null) {
                            // A null from the delegate fails the not-null check, so the cache
                            // never holds null and a later call tries again.
                            this.instance = Preconditions.checkNotNull(delegate.get());
                        }
                    }
                }
                return this.instance;
            }
        };
    }

    /**
     * Supplies instances of {@code T}.
     */
    public interface Provider<T> {
        T get();
    }
}
