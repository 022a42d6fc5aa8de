/*
 * Computes a value on its first request and caches it, so the initializer runs at most once, even
 * when several threads ask at the same time. A sentinel marks the unset state, which lets null be
 * cached as a real value.
 */
package unnamed;

import java.io.Serializable;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.Lazy;

public final class SynchronizedLazy<T> implements Lazy<T>, Serializable {
    public volatile Object _value;
    public Function0<? extends T> initializer;
    public final Object lock;

    public SynchronizedLazy(Function0<? extends T> initializer, Object lock) {
        this.initializer = initializer;
        this._value = UninitializedValue.INSTANCE;
        // Without a given lock, the instance itself is the monitor.
        this.lock = lock == null ? this : lock;
    }

    public SynchronizedLazy(Function0 initializer, Object lock, int mask, DefaultConstructorMarker marker) {
        // Bit 2 of the mask marks the lock argument as omitted, so null is passed on and the
        // instance becomes the monitor.
        this(initializer, (mask & 2) != 0 ? null : lock);
    }

    @Override
    public T getValue() {
        Object current = this._value;
        UninitializedValue uninitializedValue = UninitializedValue.INSTANCE;
        // The fast path does not lock, and volatile makes a value set by another thread visible
        // here.
        if (current != uninitializedValue) {
            return (T) current;
        }
        Object result;
        synchronized (this.lock) {
            result = this._value;
            // Checking again under the lock stops a second thread from running the initializer
            // after the first has stored its result.
            if (result == uninitializedValue) {
                result = this.initializer.invoke();
                this._value = result;
                // Dropping the initializer releases whatever it captured once the value is stored.
                this.initializer = null;
            }
        }
        return (T) result;
    }

    @Override
    public boolean isInitialized() {
        return this._value != UninitializedValue.INSTANCE;
    }

    @Override
    public String toString() {
        // An unset value is reported without forcing initialization.
        return isInitialized() ? String.valueOf(getValue()) : "Lazy value not initialized yet.";
    }
}
