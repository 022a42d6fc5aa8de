/*
 * A player event that carries the new queue and an index into it; getTracks and getCurrentPosition
 * read the same two fields. Equality and the hash use both fields.
 */
package unnamed;

import java.util.List;

public final class QueueChanged extends PlayerEvent {

    public final List<Track> queue;

    public final int index;

    public QueueChanged(List<Track> queue, int index) {
        super(null);
        this.queue = queue;
        this.index = index;
    }

    public final List<Track> getQueue() {
        return this.queue;
    }

    public final int getIndex() {
        return this.index;
    }

    /**
     * Alias of getQueue.
     */
    public final List<Track> getTracks() {
        return this.queue;
    }

    /**
     * Alias of getIndex.
     */
    public final int getCurrentPosition() {
        return this.index;
    }

    @Override
    public boolean equals(Object obj) {
        if (!(obj instanceof QueueChanged)) {
            return false;
        }
        final QueueChanged other = (QueueChanged) obj;
        // Uses List.equals, so two different list instances holding equal tracks in the same order
        // match.
        return this.queue.equals(other.queue) && this.index == other.index;
    }

    @Override
    public int hashCode() {
        // Example: a queue hash h and index 2 give 31h + 2, so events equal by equals above get
        // equal hashes.
        return this.queue.hashCode() * 31 + Integer.hashCode(this.index);
    }
}
