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
            return new DiffEngine.DiffResult(null, null, null, 7, null);
        }
        if (oldItems.isEmpty()) {
            return new DiffEngine.DiffResult(newItems, null, null, 6, null);
        }
        if (newItems.isEmpty()) {
            return new DiffEngine.DiffResult(null, oldItems, null, 5, null);
        }
        // res1: new items without a counterpart, res2: old items without a counterpart, res3: matched pairs that changed
        List res1 = new ArrayList();
        List res2 = new ArrayList();
        Map res3 = new HashMap();
        int i = oldItems.size() - 1;
        int j = newItems.size() - 1;
        int k = 0;
        int l = 0;
        // Both cursors only move forward. A mismatch advances just the old cursor, so the current
        // new item waits for a later matching old item. Example: old [A,B,C] and new [B,C] give A
        // as removed, and B and C as matched.
        while (k <= j || l <= i) {
            NewCollection.NewItem newItem;
            OldItem oldItem;
            if (l <= i) {
                oldItem = (OldItem) oldItems.get(l);
            } else {
                oldItem = null;
            }
            if (k <= j) {
                newItem = (NewCollection.NewItem) newItems.get(k);
            } else {
                newItem = null;
            }
            // Once one list runs out, every remaining item of the other goes straight to added or
            // removed.
            if (oldItem == null || newItem == null) {
                if (oldItem == null && newItem != null) {
                    res1.add(newItem);
                    k++;
                    continue;
                }
                if (oldItem == null) {
                    break;
                }
                res2.add(oldItem);
                l++;
                continue;
            }
            // Matched pairs that did not change leave no entry.
            if (callback.areItemsTheSame(oldItem, newItem)) {
                if (callback.hasChanged(oldItem, newItem)) {
                    res3.put(oldItem, newItem);
                }
                l++;
                k++;
            } else {
                res2.add(oldItem);
                l++;
            }
        }
        return new DiffEngine.DiffResult(res1, res2, res3);
    }
}
