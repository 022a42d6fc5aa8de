/*
 * Compares an old and a new list in one forward pass and sorts the items into added, removed and
 * changed groups, using the callback's identity and change checks.
 */
package unnamed;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class ListDiffer implements DiffEngine {

    @Override
    public DiffEngine.DiffResult calculateDiff(List oldItems, List newItems, DiffEngine.ItemCallback callback) {
        // The trailing arguments are the default-argument mask and marker of the result's constructor
        if (oldItems.isEmpty() && newItems.isEmpty()) {
            // Mask 7 leaves all three parts at their defaults; 6 below supplies only the first
            // (all new items as added) and 5 only the second (all old items as removed).
            return new DiffEngine.DiffResult(null, null, null, 7, null);
        }
        if (oldItems.isEmpty()) {
            return new DiffEngine.DiffResult(newItems, null, null, 6, null);
        }
        if (newItems.isEmpty()) {
            return new DiffEngine.DiffResult(null, oldItems, null, 5, null);
        }
        // added: new items without a counterpart, removed: old items without a counterpart, changed: matched pairs that changed
        List added = new ArrayList();
        List removed = new ArrayList();
        Map changed = new HashMap();
        int lastOld = oldItems.size() - 1;
        int lastNew = newItems.size() - 1;
        int newIndex = 0;
        int oldIndex = 0;
        // Greedy walk: a mismatched old item is removed and only the old index advances, so a new
        // item is compared against later old items. Example with old [A, B] and new [A, C]: A
        // matches and goes into changed if hasChanged says so, B against C is removed, and C is
        // added once the old list runs out.
        while (newIndex <= lastNew || oldIndex <= lastOld) {
            NewCollection.NewItem newItem;
            OldItem oldItem;
            if (oldIndex <= lastOld) {
                oldItem = (OldItem) oldItems.get(oldIndex);
            } else {
                oldItem = null;
            }
            if (newIndex <= lastNew) {
                newItem = (NewCollection.NewItem) newItems.get(newIndex);
            } else {
                newItem = null;
            }
            if (oldItem == null || newItem == null) {
                if (oldItem == null && newItem != null) {
                    added.add(newItem);
                    newIndex++;
                    continue;
                }
                // Reached only when both fetched items are null; the walk stops there.
                if (oldItem == null) {
                    break;
                }
                removed.add(oldItem);
                oldIndex++;
                continue;
            }
            if (callback.areItemsTheSame(oldItem, newItem)) {
                if (callback.hasChanged(oldItem, newItem)) {
                    changed.put(oldItem, newItem);
                }
                oldIndex++;
                newIndex++;
            } else {
                removed.add(oldItem);
                oldIndex++;
            }
        }
        return new DiffEngine.DiffResult(added, removed, changed);
    }
}
