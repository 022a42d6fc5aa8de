package unnamed;

import java.util.Collections;
import java.util.List;
import java.util.Map;
import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * Compares the stored list with the new one.
 */
public interface DiffEngine<O, N> {
    DiffResult<O, N> calculateDiff(List<O> oldItems, List<N> newItems, ItemCallback<O, N> callback);

    interface ItemCallback<O, N> {
        boolean areItemsTheSame(O oldItem, N newItem);

        boolean hasChanged(O oldItem, N newItem);
    }

    /**
     * New items without a counterpart, old items without a counterpart, and matched pairs that
     * changed.
     */
    final class DiffResult<O, N> {
        private final List<N> added;
        private final List<O> removed;
        private final Map<O, N> changed;

        public DiffResult(List<N> added, List<O> removed, Map<O, N> changed) {
            this.added = added;
            this.removed = removed;
            this.changed = changed;
        }

        /**
         * Bits 0, 1 and 2 of mask leave added, removed and changed empty.
         */
        public DiffResult(List<N> added, List<O> removed, Map<O, N> changed, int mask, DefaultConstructorMarker marker) {
            this((mask & 1) != 0 ? Collections.emptyList() : added,
                    (mask & 2) != 0 ? Collections.emptyList() : removed,
                    (mask & 4) != 0 ? Collections.emptyMap() : changed);
        }

        public List<N> getAdded() {
            return added;
        }

        public List<O> getRemoved() {
            return removed;
        }

        public Map<O, N> getChanged() {
            return changed;
        }
    }
}
