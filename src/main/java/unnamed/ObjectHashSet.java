/*
 * Stores distinct non-null objects in a power-of-two array using linear probing: add and remove
 * hash the element's hashCode, mask it to a start slot, and walk forward one slot at a time until
 * they find the element or an empty slot. add doubles the table once size reaches threshold, and
 * resize reinserts every element under the wider mask. remove keeps probe chains unbroken by
 * shifting later entries back rather than leaving markers. The fields are public; the code keeps
 * mask equal to table.length - 1.
 */
package unnamed;

/** An open-addressing object hash set that does not allow <code>null</code> elements. */
public final class ObjectHashSet<T>
{
    public T[] table;
    public int size;
    public int mask;
    public int threshold;
    public final float loadFactor;

    public ObjectHashSet()
    {
        this(16, 0.75F);
    }

    public ObjectHashSet(final int capacity, final float loadFactor)
    {
        this.loadFactor = loadFactor;
        final int tableSize = PowerOfTwoUtil.nextPowerOfTwo(capacity);
        this.mask = tableSize - 1;
        // With a 16-slot table and load factor 0.75 the threshold is (int)(0.75 * 16) = 12.
        this.threshold = (int)(loadFactor * tableSize);
        table = (T[])new Object[tableSize];
    }

    /** Spreads the hash code with the golden-ratio multiplier. */
    public static int hash(int x)
    {
        // Multiplying by this odd constant pushes low bits upward, and xoring in the high half
        // brings them back down, so a small mask still sees bits from the whole hash code.
        x *= -1640531527;
        return x ^ (x >>> 16);
    }

    public boolean add(final T element)
    {
        final T[] table = this.table;
        final int mask = this.mask;

        // A null element throws NullPointerException here, before the table is touched.
        int index = hash(element.hashCode()) & mask;
        final T currElement = table[index];

        if (currElement != null)
        {
            if (currElement.equals(element))
            {
                return false;
            }
            else
            {
                // The scan stops at the first empty slot, where the element is stored, or at an
                // equal element, which makes add return false.
                while (true)
                {
                    index = index + 1 & mask;
                    final T currElement2 = table[index];

                    if (currElement2 == null)
                    {
                        break;
                    }
                    else if (currElement2.equals(element))
                    {
                        return false;
                    }
                }
            }
        }
        table[index] = element;

        // Growth follows the insertion: with 16 slots and threshold 12, the twelfth add doubles
        // the table to 32 and raises the threshold to 24.
        if (++this.size >= this.threshold)
        {
            resize();
        }
        return true;
    }

    public Object[] getTable()
    {
        // Returns the live backing array, with null at every empty slot.
        return table;
    }

    public void resize()
    {
        final T[] table = this.table;

        int oldCapacity = table.length;
        final int newCapacity = oldCapacity << 1;
        final int mask = newCapacity - 1;

        final T[] newTable = (T[])new Object[newCapacity];

        // Runs once per stored element, scanning the old table downward from its last slot and
        // skipping empty ones, so it stops once all size elements are placed.
        for (int i = size; i-- != 0; )
        {
            int pos;

            while (true)
            {
                final T element = table[--oldCapacity];
                if (element != null)
                {
                    // Positions are recomputed with the wider mask, so an element may land in a
                    // different slot than before.
                    pos = hash(element.hashCode()) & mask;

                    if (newTable[pos] != null)
                    {
                        while (true)
                        {
                            pos = ++pos & mask;

                            if (newTable[pos] == null)
                            {
                                break;
                            }
                        }
                    }

                    break;
                }
            }

            newTable[pos] = table[oldCapacity];
        }

        // The new mask, threshold and table are set only after every element has been copied.
        this.mask = mask;
        threshold = (int)(newCapacity * loadFactor);
        this.table = newTable;
    }

    public boolean remove(final T element)
    {
        final T[] table = this.table;
        final int mask = this.mask;

        int index = hash(element.hashCode()) & mask;
        final T currElement = table[index];

        if (currElement == null)
            return false;
        else if (currElement.equals(element))
            return shiftBack(index, table, mask);
        else
        {
            while (true)
            {
                index = ++index & mask;
                final T currElement2 = table[index];

                if (currElement2 == null)
                {
                    return false;
                }
                else if (currElement2.equals(element))
                {
                    return shiftBack(index, table, mask);
                }
            }
        }
    }

    /** Clears the slot at index and moves following entries back so their probe chains stay intact. */
    public boolean shiftBack(int index, final T[] table, final int mask)
    {
        // The size drops at once and the method always returns true; the loop below only repairs
        // the chain.
        --this.size;

        int last;
        T element;
        int slot;

        while (true)
        {
            last = index;
            index = ++index & mask;

            while (true)
            {
                element = table[index];

                if (element == null)
                {
                    // An empty slot ends the probe chain, so nothing later can need the gap and it
                    // is cleared.
                    table[last] = null;
                    return true;
                }

                slot = hash(element.hashCode()) & mask;

                // An entry may move back into the gap at last only if its home slot is not
                // cyclically inside (last, index]; moving it earlier would put it before its home
                // slot and lookups would miss it. With mask 7, gap 2 and an entry at 4, home slot
                // 3 stays while home slot 1 moves to 2.
                if (last <= index ? (last >= slot || slot > index) : (last >= slot && slot > index))
                {
                    // The entry's old slot becomes the new gap, and the outer loop resumes from
                    // it.
                    table[last] = element;
                    break;
                }

                index = ++index & mask;
            }
        }
    }
}
