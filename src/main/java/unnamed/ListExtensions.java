package unnamed;

import java.util.List;

public final class ListExtensions {

    /**
     * Moves the element at from to to. Returns false, changing nothing, when an index is outside
     * the list.
     */
    public static final <T> boolean move(List<T> list, int from, int to) {
        if (from < 0 || from >= list.size() || to < 0 || to >= list.size()) {
            return false;
        }
        list.add(to, list.remove(from));
        return true;
    }
}
