/*
 * Ordered registry of model loader factories, each keyed by a model class and a data class.
 * Factories go to the front or the back of entries. getLoader builds a loader from every entry
 * that matches both classes, in order, and combines several into one multi loader; getLoaders
 * builds one loader per entry that matches the model class. activeEntries marks the entries whose
 * factory is being built, so a factory that asks this registry for loaders again skips its own
 * entry instead of recursing. Lookups and registration synchronize on the registry, and Java
 * monitors are reentrant, so a factory's build may call back in on the same thread.
 */
package unnamed;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import androidx.core.util.Pools.Pool;
import com.bumptech.glide.Registry;
import com.bumptech.glide.load.Options;
import com.bumptech.glide.util.Preconditions;

public class ModelLoaderRegistry {
    /**
     * Shared factory used when none is passed in; it builds a MultiModelLoader over the given
     * loaders.
     */
    public static final MultiFetcherFactory DEFAULT_FACTORY = new MultiFetcherFactory();
    /**
     * One shared loader that handles nothing. getLoader returns it when the only matching entries
     * were skipped because they were mid-build.
     */
    public static final ModelLoader<Object, Object> EMPTY_MODEL_LOADER = new EmptyModelLoader();
    /**
     * Order matters: earlier entries are tried first and come first in combined loaders.
     */
    public final List<Entry<?, ?>> entries;
    /**
     * Entries whose factory build is in progress. If any lookup throws, the whole set is cleared.
     */
    public final Set<Entry<?, ?>> activeEntries;
    public final MultiFetcherFactory multiFactory;
    /**
     * Handed to every multi loader this registry builds.
     */
    public final Pool<List<Throwable>> throwableListPool;

    public static class EmptyModelLoader implements ModelLoader<Object, Object> {
        @Override
        public ModelLoader.LoadData<Object> buildLoadData(Object model, int width, int height, Options options) {
            // Null load data together with handles returning false makes this loader a no-op.
            return null;
        }

        @Override
        public boolean handles(Object model) {
            return false;
        }
    }

    /**
     * Pairs a factory with the model and data classes it serves. Matching uses assignability, so
     * an entry registered for a supertype also serves its subtypes.
     */
    public static class Entry<Model, Data> {
        public final Class<Model> modelClass;
        public final ModelLoaderFactory<? extends Model, ? extends Data> factory;
        public final Class<Data> dataClass;

        public Entry(Class<Model> modelClass, Class<Data> dataClass, ModelLoaderFactory<? extends Model, ? extends Data> factory) {
            this.modelClass = modelClass;
            this.dataClass = dataClass;
            this.factory = factory;
        }

        public boolean handles(Class<?> modelClass, Class<?> dataClass) {
            // Example: an entry for Object model and InputStream data matches a request for String
            // model and InputStream data, but not a request for Object data.
            return handlesModel(modelClass) && this.dataClass.isAssignableFrom(dataClass);
        }

        public boolean handlesModel(Class<?> modelClass) {
            return this.modelClass.isAssignableFrom(modelClass);
        }
    }

    public static class MultiFetcherFactory {
        public <Model, Data> MultiModelLoader<Model, Data> build(List<ModelLoader<Model, Data>> modelLoaders, Pool<List<Throwable>> throwableListPool) {
            return new MultiModelLoader<>(modelLoaders, throwableListPool);
        }
    }

    public ModelLoaderRegistry(Pool<List<Throwable>> exceptionListPool) {
        this(exceptionListPool, DEFAULT_FACTORY);
    }

    public ModelLoaderRegistry(Pool<List<Throwable>> exceptionListPool, MultiFetcherFactory multiFactory) {
        this.entries = new ArrayList<>();
        this.activeEntries = new HashSet<>();
        this.throwableListPool = exceptionListPool;
        this.multiFactory = multiFactory;
    }

    public final <Model, Data> void insertFactory(Class<Model> modelClass, Class<Data> dataClass, ModelLoaderFactory<? extends Model, ? extends Data> factory, boolean append) {
        Entry<Model, Data> entry = new Entry<>(modelClass, dataClass, factory);
        List list = this.entries;
        // Index 0 puts the entry ahead of all others, and size puts it last. Duplicates are
        // allowed, so the same pair of classes can be registered several times.
        list.add(append ? list.size() : 0, entry);
    }

    public synchronized <Model, Data> void appendFactory(Class<Model> modelClass, Class<Data> dataClass, ModelLoaderFactory<? extends Model, ? extends Data> factory) {
        insertFactory(modelClass, dataClass, factory, true);
    }

    public final <Model, Data> ModelLoader<Model, Data> buildFromEntry(Entry<?, ?> entry) {
        // A factory that returns null fails here through checkNotNull.
        return (ModelLoader) Preconditions.checkNotNull(entry.factory.build(this));
    }

    public synchronized <Model, Data> ModelLoader<Model, Data> getLoader(Class<Model> modelClass, Class<Data> dataClass) {
        try {
            boolean hasReentrance;
            ArrayList<ModelLoader<Model, Data>> loaders;
            hasReentrance = false;

            loaders = new ArrayList<>();
            for (Entry<?, ?> entry : this.entries) {
                // Skip entries already being built further up the call chain.
                if (this.activeEntries.contains(entry)) {
                    hasReentrance = true;
                    continue;
                }
                if (entry.handles(modelClass, dataClass)) {
                    // The entry is marked before the build, so a nested getLoader from its factory
                    // skips it, and it is unmarked right after.
                    this.activeEntries.add(entry);
                    loaders.add(this.buildFromEntry(entry));
                    this.activeEntries.remove(entry);
                }
            }
            // Example: two matching entries give one multi loader over both, in registration
            // order; a single match returns that loader itself.
            if (loaders.size() > 1) {
                return this.multiFactory.build(loaders, this.throwableListPool);
            }
            if (loaders.size() == 1) {
                return (ModelLoader) loaders.get(0);
            }
            // When nothing was built but a mid-build entry was skipped, the result is the empty
            // loader instead of an error, so a nested lookup does not fail because its own
            // caller's entry was skipped.
            if (hasReentrance) {
                return emptyModelLoader();
            }
            // Reached only when no entry matched and none was skipped.
            throw new Registry.NoModelLoaderAvailableException(modelClass, dataClass);
        } catch (Throwable t) {
            // Any failure, including one from a factory, clears every mark so later lookups do not
            // keep skipping entries. The clear also removes the marks of outer lookups still on
            // the stack.
            this.activeEntries.clear();
            throw t;
        }
    }

    public synchronized <Model> List<ModelLoader<Model, ?>> getLoaders(Class<Model> modelClass) {
        try {
            ArrayList<ModelLoader<Model, ?>> results;
            results = new ArrayList<>();
            for (Entry<?, ?> entry : this.entries) {
                // Matches on the model class alone, and skips entries that are mid-build.
                if (this.activeEntries.contains(entry) || !entry.handlesModel(modelClass)) {
                    continue;
                }
                this.activeEntries.add(entry);
                results.add(this.buildFromEntry(entry));
                this.activeEntries.remove(entry);
            }
            // The list may be empty; unlike getLoader, this never throws when nothing matches.
            return results;
        } catch (Throwable t) {
            this.activeEntries.clear();
            throw t;
        }
    }

    public synchronized List<Class<?>> getDataClasses(Class<?> modelClass) {
        ArrayList dataClasses;
        dataClasses = new ArrayList();
        for (Entry<?, ?> entry : this.entries) {
            // Each distinct data class appears once, in the order it is first seen among the
            // entries that match the model class.
            if (dataClasses.contains(entry.dataClass) || !entry.handlesModel(modelClass)) {
                continue;
            }
            dataClasses.add(entry.dataClass);
        }
        return dataClasses;
    }

    public final <Model, Data> ModelLoaderFactory<Model, Data> getEntryFactory(Entry<?, ?> entry) {
        // Unchecked cast; the caller chooses the generic types.
        return (ModelLoaderFactory<Model, Data>) ((Entry<Model, Data>) entry).factory;
    }

    public synchronized <Model, Data> void prependFactory(Class<Model> modelClass, Class<Data> dataClass, ModelLoaderFactory<? extends Model, ? extends Data> factory) {
        insertFactory(modelClass, dataClass, factory, false);
    }

    public static <Model, Data> ModelLoader<Model, Data> emptyModelLoader() {
        // Unchecked cast of the one shared instance to any type pair; this works because the
        // loader never builds load data.
        return (ModelLoader<Model, Data>) (ModelLoader) EMPTY_MODEL_LOADER;
    }

    public synchronized <Model, Data> List<ModelLoaderFactory<? extends Model, ? extends Data>> removeFactories(Class<Model> modelClass, Class<Data> dataClass) {
        ArrayList<ModelLoaderFactory<? extends Model, ? extends Data>> factories;
        factories = new ArrayList<>();
        Iterator<Entry<?, ?>> iterator = this.entries.iterator();
        while (iterator.hasNext()) {
            Entry<?, ?> entry = iterator.next();
            // Uses the same assignability match as getLoader. Removing for String model and
            // InputStream data therefore also removes an entry registered for Object model and
            // InputStream data.
            if (!entry.handles(modelClass, dataClass)) {
                continue;
            }
            // Removes through the iterator so the loop can keep walking the list.
            iterator.remove();
            factories.add(this.getEntryFactory(entry));
        }
        return factories;
    }

    public synchronized <Model, Data> List<ModelLoaderFactory<? extends Model, ? extends Data>> replaceFactories(Class<Model> modelClass, Class<Data> dataClass, ModelLoaderFactory<? extends Model, ? extends Data> factory) {
        List<ModelLoaderFactory<? extends Model, ? extends Data>> removedFactories;
        // Removal runs before the append, both under one hold of the registry lock, so no other
        // thread sees these classes with no factory in between. The new factory ends up last.
        removedFactories = this.removeFactories(modelClass, dataClass);
        this.appendFactory(modelClass, dataClass, factory);
        return removedFactories;
    }
}
