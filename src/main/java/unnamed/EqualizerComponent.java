package unnamed;

/**
 * Injects the equalizer screen's presenter and router.
 */
public interface EqualizerComponent {
    void inject(EqualizerFragment fragment);

    interface Factory {
        EqualizerComponent create();
    }
}
