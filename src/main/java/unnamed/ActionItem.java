package unnamed;

/**
 * The action row at the top of the playlists tab.
 */
public final class ActionItem {
    public static final ActionItem INSTANCE = new ActionItem();
}
