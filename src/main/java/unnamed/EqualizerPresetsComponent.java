package unnamed;

/**
 * Injects the preset list screen's presenter.
 */
public interface EqualizerPresetsComponent {
    void inject(SelectPresetFragment fragment);

    interface Factory {
        EqualizerPresetsComponent create();
    }
}
