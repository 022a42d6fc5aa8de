package unnamed;

import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * An event of the player, posted on PlayerEvents.
 */
public abstract class PlayerEvent {

    public PlayerEvent(DefaultConstructorMarker marker) {
    }
}
