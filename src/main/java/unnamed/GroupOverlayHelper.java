package unnamed;

import android.view.ViewGroup;

/**
 * The overlay a scene root currently shows, kept as a tag of the root.
 */
public class GroupOverlayHelper {

    public static void setCurrent(ViewGroup sceneRoot, GroupOverlayHelper overlay) {
        sceneRoot.setTag(ViewIds.transitionOverlay, overlay);
    }

    public static GroupOverlayHelper getOverlay(ViewGroup sceneRoot) {
        return (GroupOverlayHelper) sceneRoot.getTag(ViewIds.transitionOverlay);
    }

    public void exit() {
    }
}
