/*
 * Contract for a container that can be emptied and report its size.
 */
package unnamed;

public interface SizedBuffer {
    void clear();
    int size();
}
