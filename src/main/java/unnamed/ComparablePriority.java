/*
 * Comparable whose compareTo always returns 0, so all instances rank equally.
 */
package unnamed;

public final class ComparablePriority implements Comparable<ComparablePriority> {

    @Override
    public int compareTo(ComparablePriority other) {
        return 0;
    }
}
