package unnamed;

public interface Activatable extends qk1 {
    /**
     * Adds an active toggle and a dismiss action to qk1.
     */
    void setActive(boolean isActive);

    void dismiss();
}
