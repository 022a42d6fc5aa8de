package unnamed;

import android.util.Log;

import java.util.ArrayList;
import java.util.List;
import androidx.core.util.Pools;
import androidx.core.util.Pools.Pool;

/**
 * Creates new pools
 */
public final class FactoryPools {
    /**
     * One shared instance serves every type, because reset ignores its argument.
     */
    public static final Resetter<Object> NOOP_RESETTER = new Resetter<Object>() {
        @Override
        public void reset(Object object) {
            // Do nothing
        }
    };

    // Create a new pool from an existing pool and a factory, with a no-op resetter
    public static <T extends FactoryPools.Poolable> Pool<T> withFactory(Pool<T> pool, FactoryPools.Factory<T> factory) {
        // Only Poolable types take this path, since acquire and release flag their StateVerifier.
        return createPool(pool, factory, FactoryPools.<T>noopResetter());
    }

    // Build a pool using a factory and resetter
    public static <T> Pool<T> createPool(Pool<T> pool, Factory<T> factory, Resetter<T>
            resetter) {
        return new FactoryPool<>(pool, factory, resetter);
    }

    // Get the no-op resetter
    @SuppressWarnings("unchecked")
    public static <T> Resetter<T> noopResetter() {
        // The unchecked cast holds for any T because the resetter never touches the object.
        return (Resetter<T>) NOOP_RESETTER;
    }

    public interface Resetter<T> {
        void reset(T object);
    }

    public interface Factory<T> {
        T create();
    }

    public interface Poolable {
        StateVerifier getStateVerifier();
    }

    // Creates a new bounded pool with the specified size and factory
    public static <T extends FactoryPools.Poolable> Pool<T> createBoundedPool(int size, Factory<T> factory) {
        // size is passed to ArrayPool; this adds a factory for when the pool is empty, and no
        // reset step.
        Pool<T> pool = new Pools.SynchronizedPool<>(size);
        return withFactory(pool, factory);
    }

    // Creates a list pool with a default size
    public static <T> Pool<List<T>> createDefaultListPool() {
        // The default size is 20.
        return createListPool(20);
    }

    // Creates a list pool with the specified size
    public static <T> Pool<List<T>> createListPool(int size) {
        Pool<List<T>> pool = new Pools.SynchronizedPool<>(size);
        Factory<List<T>> factory = new Factory<List<T>>() {
            @Override
            public List<T> create() {
                return new ArrayList<>();
            }
        };
        Resetter<List<T>> resetter = new Resetter<List<T>>() {
            @Override
            public void reset(List<T> object) {
                // Lists are cleared on release, so a reused list starts empty, like a new one.
                object.clear();
            }
        };
        return createPool(pool, factory, resetter);
    }

    // Pool that creates new instances with a factory and resets released ones
    public static final class FactoryPool<T> implements Pool<T> {
        public final Pool<T> pool;
        public final Factory<T> factory;
        public final Resetter<T> resetter;

        public FactoryPool(Pool<T> pool, Factory<T> factory, Resetter<T> resetter) {
            this.pool = pool;
            this.factory = factory;
            this.resetter = resetter;
        }

        @Override
        public T acquire() {
            T acquisition = pool.acquire();
            // A null from the inner pool means it had nothing to give, so the factory makes a new
            // instance.
            if (acquisition == null) {
                acquisition = factory.create();
                if (Log.isLoggable("FactoryPools", Log.VERBOSE)) {
                    Log.v("FactoryPools", "Created new " + acquisition.getClass());
                }
            }
            if (acquisition instanceof Poolable) {

                Poolable poolable = (Poolable) acquisition;
                // The flag is set false on acquire and true on release.
                poolable.getStateVerifier().setRecycled(false);
            }
            return acquisition;
        }

        @Override
        public boolean release(T instance) {
            if (instance instanceof Poolable) {
                Poolable poolable = (Poolable) instance;
                poolable.getStateVerifier().setRecycled(true);
            }
            // The reset runs before handing back, even if the inner pool then refuses the instance
            // and returns false.
            resetter.reset(instance);
            return pool.release(instance);
        }
    }
}
