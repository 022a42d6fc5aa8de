/*
 * ArrayMap that caches its hashCode and clears the cache in each overridden mutator before
 * delegating, so the next hashCode call recomputes it.
 */
package unnamed;

import androidx.collection.ArrayMap;
import androidx.collection.SimpleArrayMap;

public final class CachedHashMap<K, V> extends ArrayMap<K, V> {
    // Cached hash code; 0 means it has to be computed again.
    public int hashCache;

    @Override
    public void clear() {
        this.hashCache = 0;
        super.clear();
    }

    @Override
    public int hashCode() {
        // Zero doubles as "not cached", so a map whose real hash is 0, such as an empty one,
        // recomputes on every call.
        if (this.hashCache == 0) {
            this.hashCache = super.hashCode();
        }
        return this.hashCache;
    }

    @Override
    public void putAll(SimpleArrayMap<? extends K, ? extends V> source) {
        this.hashCache = 0;
        super.putAll(source);
    }

    @Override
    public V removeAt(int index) {
        this.hashCache = 0;
        return super.removeAt(index);
    }

    @Override
    public V setValueAt(int index, V value) {
        this.hashCache = 0;
        return super.setValueAt(index, value);
    }

    @Override
    public V put(K key, V value) {
        this.hashCache = 0;
        return super.put(key, value);
    }
}
