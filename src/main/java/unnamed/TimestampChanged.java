/*
 * Player event carrying a position. Equality and hashing use that value alone, so two events at
 * the same position are equal.
 */
package unnamed;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class TimestampChanged extends PlayerEvent {

    /**
     * The position as a raw Duration.
     */
    public final long position;

    /**
     * The marker argument is ignored.
     */
    public TimestampChanged(long position, DefaultConstructorMarker marker) {
        super(null);
        this.position = position;
    }

    public final long getPosition() {
        return this.position;
    }

    @Override
    public boolean equals(Object obj) {
        return obj instanceof TimestampChanged && ((TimestampChanged) obj).position == this.position;
    }

    @Override
    public int hashCode() {
        return Long.hashCode(this.position);
    }
}
