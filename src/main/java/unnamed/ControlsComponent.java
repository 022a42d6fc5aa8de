package unnamed;

/**
 * Injects the player screen's presenter and routers.
 */
public interface ControlsComponent {
    void inject(PlayerFragment fragment);

    interface Factory {
        ControlsComponent create();
    }
}
