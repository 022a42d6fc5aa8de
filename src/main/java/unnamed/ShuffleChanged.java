/*
 * Player event carrying the new shuffle state; equality and hash depend only on the enabled flag,
 * so two events with the same flag compare equal.
 */
package unnamed;

public final class ShuffleChanged extends PlayerEvent {

    public final boolean enabled;

    public ShuffleChanged(boolean enabled) {
        super(null);
        this.enabled = enabled;
    }

    public final boolean isEnabled() {
        return this.enabled;
    }

    @Override
    public boolean equals(Object obj) {
        return obj instanceof ShuffleChanged && ((ShuffleChanged) obj).enabled == this.enabled;
    }

    @Override
    public int hashCode() {
        return Boolean.hashCode(this.enabled);
    }
}
