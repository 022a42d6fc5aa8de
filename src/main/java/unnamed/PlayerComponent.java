package unnamed;

/**
 * Injects the player screen's presenter and routers.
 */
public interface PlayerComponent {
    void inject(PlayerFragment fragment);

    interface Factory {
        PlayerComponent create();
    }
}
