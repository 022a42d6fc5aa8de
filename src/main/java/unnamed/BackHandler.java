package unnamed;

/**
 * A screen that may handle the back press itself.
 */
public interface BackHandler {

    /**
     * Returns true when the press was handled here.
     */
    default boolean handleBackPress() {
        return false;
    }
}
