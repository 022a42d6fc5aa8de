package unnamed;

/**
 * SparseLongArrayMap maps longs to Objects. Unlike a normal array of Objects,
 * there can be gaps in the indices.
 *
 * <p>Note that this container keeps its mappings in an array data structure,
 * using a binary search to find keys. Lookups require a binary search and adds
 * and removes require inserting and deleting entries in the array.</p>
 *
 * <p>When removing keys, instead of compacting its array immediately, the container
 * leaves the removed entry marked as deleted. The entry can then be re-used for the
 * same key, or compacted later in a single garbage collection of all removed entries.</p>
 *
 * <p>It is possible to iterate over the items in this container using
 * {@link #keyAt(int)} and {@link #valueAt(int)}. Iterating over the keys using
 * <code>keyAt(int)</code> with ascending values of the index returns the
 * keys in ascending order. In the case of {@link #valueAt(int)} the
 * values corresponding to the keys are returned in ascending order.</p>
 */
public class SparseLongArrayMap<E> implements Cloneable {
    /**
     * Placed in values for a removed entry. Its key stays in place, so sorted order holds and the
     * slot can be reused.
     */
    public static final Object DELETED = new Object();
    /**
     * True when a DELETED marker may lie within the first size slots.
     */
    public boolean garbage = false;

    public long[] keys;
    public Object[] values;
    /**
     * Number of used slots, counting DELETED ones until compact runs.
     */
    public int size;

    /**
     * Creates a new SparseLongArrayMap containing no mappings.
     */
    public SparseLongArrayMap() {
        this(10);
    }


    /**
     * Creates a new SparseLongArrayMap containing no mappings.

     * @param initialCapacity The initial size of the internal arrays.
     */
    public SparseLongArrayMap(int initialCapacity) {
        if (initialCapacity == 0) {
            keys = ContainerHelpers.EMPTY_LONGS;
            values = ContainerHelpers.EMPTY_OBJECTS;
        } else {
            initialCapacity = ContainerHelpers.idealLongArraySize(initialCapacity);
            keys = new long[initialCapacity];
            values = new Object[initialCapacity];
        }
    }

    /**
     * Removes all key-value mappings from this container.
     */
    public void clear() {
        // Only values are nulled, which releases their references. Old keys become unreachable
        // once size is 0.
        int n = size;
        Object[] values = this.values;

        for (int i = 0; i < n; i++) {
            values[i] = null;
        }

        size = 0;
        garbage = false;
    }

    /**
     * Creates a shallow copy of this container. The object returned
     * by this method will contain a reference to a copy of the array
     * corresponding to this one. Changes made to this container will not
     * be reflected in the copy, and vice versa.
     *
     * @return A copy of all mappings contained in this container.
     * @throws AssertionError if this class's <code>Cloneable</code> interface doesn't work as expected
     */
    @SuppressWarnings("unchecked")
    @Override
    public SparseLongArrayMap<E> clone() {
        SparseLongArrayMap<E> clone = null;
        try {
            clone = (SparseLongArrayMap<E>) super.clone();
            // Arrays are copied so that later puts and deletes don't affect each other. The value
            // objects themselves are shared.
            clone.keys = keys.clone();
            clone.values = values.clone();
        } catch (CloneNotSupportedException cnse) {
            throw new AssertionError(cnse);
        }
        return clone;
    }

    /**
     * Removes any entries that have been marked as deleted,
     * compacting the array as necessary.
     */
    public final void compact() {
        int n = size;
        long[] keys = this.keys;
        Object[] values = this.values;
        int o = 0;

        // Shifts live entries down in place while keeping key order. Keys [1,2,3] with 2 deleted
        // become [1,3] with size 2.
        for (int i = 0; i < n; i++) {
            Object val = values[i];

            if (val != DELETED) {
                if (i != o) {
                    keys[o] = keys[i];
                    values[o] = val;
                    // Clears the vacated slot so nothing past size holds a reference.
                    values[i] = null;
                }

                o++;
            }
        }

        garbage = false;
        size = o;
    }

    /**
     * Gets the Object mapped from the specified key, or <code>null</code>
     * if no such mapping has been made.
     */
    public E get(long key) {
        return getOrDefault(key, null);
    }

    /**
     * Gets the Object mapped from the specified key, or the specified Object
     * if no such mapping has been made.
     */
    public E getOrDefault(long key, E valueIfKeyNotFound) {
        // Searches without compacting. Deleted slots still hold sorted keys, and a DELETED value
        // is treated as absent.
        int i = ContainerHelpers.binarySearch(keys, size, key);

        if (i < 0 || values[i] == DELETED) {
            return valueIfKeyNotFound;
        } else {
            @SuppressWarnings("unchecked")
            E value = (E) values[i];
            return value;
        }
    }

    /**
     * Returns the index for which {@link #keyAt} would return the
     * specified key, or a negative number if the specified
     * key is not mapped.
     */
    public int indexOfKey(long key) {
        // Indices refer to positions after compaction, so pending deletions are compacted first.
        if (garbage) {
            compact();
        }

        return ContainerHelpers.binarySearch(keys, size, key);
    }

    public long keyAt(int index) {
        if (garbage) {
            compact();
        }

        return keys[index];
    }

    /**
     * Removes the mapping from the specified key, if there was any.
     */
    public void delete(long key) {
        // Only marks the entry. The arrays shrink at the next compaction.
        int i = ContainerHelpers.binarySearch(keys, size, key);

        if (i >= 0) {
            if (values[i] != DELETED) {
                values[i] = DELETED;
                garbage = true;
            }
        }
    }

    /**
     * Removes the mapping at the specified index, if there was any.
     */
    public void removeAt(int index) {
        // The index is a raw slot here, because this method does not compact first.
        if (values[index] != DELETED) {
            values[index] = DELETED;
            garbage = true;
        }
    }

    /**
     * Adds a mapping from the specified key to the specified value,
     * replacing the previous mapping from the specified key if there
     * was one.
     */
    public void put(long key, E value) {
        int i = ContainerHelpers.binarySearch(keys, size, key);

        if (i >= 0) {
            values[i] = value;
        } else {
            // ~ turns the negative search result into the insertion point. For example, -3 becomes
            // 2.
            i = ~i;

            // Reuses a deleted slot at the insertion point. Sorted order holds because the new key
            // falls between the slot's neighbours.
            if (i < size && values[i] == DELETED) {
                keys[i] = key;
                values[i] = value;
                return;
            }

            // Compacts only when the arrays are full, so reclaimed slots can avoid growing them.
            if (garbage && size >= keys.length) {
                compact();

                // Search again because indices may have changed.
                i = ~ContainerHelpers.binarySearch(keys, size, key);
            }

            if (size >= keys.length) {
                // Grows to ContainerHelpers.idealLongArraySize(size + 1) and copies all existing
                // slots.
                int n = ContainerHelpers.idealLongArraySize(size + 1);

                long[] nkeys = new long[n];
                Object[] nvalues = new Object[n];

                System.arraycopy(keys, 0, nkeys, 0, keys.length);
                System.arraycopy(values, 0, nvalues, 0, values.length);

                keys = nkeys;
                values = nvalues;
            }

            // Shifts the tail right by one to open slot i.
            if (size - i != 0) {
                System.arraycopy(keys, i, keys, i + 1, size - i);
                System.arraycopy(values, i, values, i + 1, size - i);
            }

            keys[i] = key;
            values[i] = value;
            size++;
        }
    }

    /**
     * Returns the number of key-value mappings that this container
     * currently stores.
     */
    public int size() {
        if (garbage) {
            compact();
        }

        return size;
    }

    /**
     * Given an index in the range <code>0...size()-1</code>, returns
     * the value from the <code>index</code>th key-value mapping that this
     * container stores.
     *
     * <p>The values corresponding
     * to indices in ascending order are guaranteed to be associated with
     * keys in ascending order, e.g., <code>valueAt(0)</code> will return the
     * value associated with the smallest key and <code>valueAt(size()-1)</code>
     * will return the value associated with the largest key.</p>
     */
    @SuppressWarnings("unchecked")
    public E valueAt(int index) {
        if (garbage) {
            compact();
        }

        return (E) values[index];
    }

    /**
     * {@inheritDoc}
     *
     * <p>This implementation composes a string by iterating over its mappings. If
     * this map contains itself as a value, the string "(this Map)"
     * will appear in its place.
     */
    @Override
    public String toString() {
        // size() compacts first, so the loop below sees live entries only.
        if (size() <= 0) {
            return "{}";
        }

        // Assumes about 28 characters per entry.
        StringBuilder buffer = new StringBuilder(size * 28);
        buffer.append('{');

        for (int i = 0; i < size; i++) {
            if (i > 0) {
                buffer.append(", ");
            }

            long key = keyAt(i);
            buffer.append(key);
            buffer.append('=');
            Object value = valueAt(i);

            // Prevents endless recursion when the map contains itself.
            if (value != this) {
                buffer.append(value);
            } else {
                buffer.append("(this Map)");
            }
        }

        buffer.append('}');
        return buffer.toString();
    }
}
