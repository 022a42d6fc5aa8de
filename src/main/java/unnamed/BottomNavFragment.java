package unnamed;

/**
 * A top-level screen shown by a bottom navigation tab.
 */
public interface BottomNavFragment extends BackHandler {

    boolean isHidden();

    /**
     * Called when the tab is selected again while shown.
     */
    default void onTabReselected() {
    }

    default Router getRouter() {
        return Routers.get(Routers.Type.Main);
    }
}
