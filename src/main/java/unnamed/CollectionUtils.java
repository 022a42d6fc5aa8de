/*
 * Java helpers that add, retain or remove elements of collections fed by Iterables or arrays. When
 * the input is not already a Collection, they fall back to element-by-element work or a List copy.
 */
package unnamed;

import java.util.Collection;
import java.util.Iterator;
import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;

public class CollectionUtils extends MutableCollectionsJvm {
    public static <T> boolean addAllFrom(Collection<? super T> collection, Iterable<? extends T> iterable) {
        if (iterable instanceof Collection) {
            // The bulk path for Collection inputs returns whatever addAll reports.
            return collection.addAll((Collection) iterable);
        }
        boolean changed = false;
        for (T element : iterable) {
            // changed becomes true if any single add altered the collection. Adding [1, 1] to an
            // empty set returns true for the first add only, so the result is true.
            if (collection.add(element)) {
                changed = true;
            }
        }
        return changed;
    }

    public static<T> boolean addAllArray(Collection<? super T> collection, T[] array) {
        return collection.addAll((Collection) ArraysKt.asList(array));
    }

    public static final <T> Collection<T> toCollection(Iterable<? extends T> iterable) {
        // A non-Collection Iterable is copied into a List, and a Collection is returned as is.
        return !(iterable instanceof Collection) ? CollectionsKt.toList(iterable) : (Collection) iterable;
    }

    public static final <T> boolean removeIfMatch(Iterable<? extends T> iterable, Function1<? super T, Boolean> function, boolean removeWhen) {
        boolean removed = false;
        Iterator<? extends T> it = iterable.iterator();
        while (it.hasNext()) {
            // Removes each element whose predicate result equals removeWhen. The iterator must support
            // remove().
            if (function.invoke(it.next()).booleanValue() == removeWhen) {
                it.remove();
                removed = true;
            }
        }
        return removed;
    }

    public static <T> boolean retainIf(Iterable<? extends T> iterable, Function1<? super T, Boolean> function) {
        // Passing false removes the elements whose predicate is false, so those matching the
        // predicate stay.
        return removeIfMatch(iterable, function, false);
    }

    public static final <T> boolean retainAllFrom(Collection<? super T> collection, Iterable<? extends T> iterable) {
        // The Iterable is converted first because retainAll takes a Collection. The result is true
        // if anything was removed.
        return collection.retainAll(toCollection(iterable));
    }

}
