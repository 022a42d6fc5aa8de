package unnamed;

import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * A library tab and whether it is shown; TabsManager stores the list of them as JSON.
 */
public final class TabItem {
    public final TabType type;
    public final boolean visible;

    public TabItem(TabType type, boolean visible) {
        this.type = type;
        this.visible = visible;
    }

    /**
     * Bit 2 of the mask leaves visible at its default, true.
     */
    public TabItem(TabType type, boolean visible, int mask, DefaultConstructorMarker marker) {
        this(type, (mask & 2) != 0 || visible);
    }

    public final TabType getType() {
        return type;
    }

    public final boolean isVisible() {
        return visible;
    }
}
