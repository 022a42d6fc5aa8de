package unnamed;

/**
 * A row of the preset list: the preset and whether it is the current one.
 */
public final class PresetItem {
    public final PresetRecord preset;

    public final boolean selected;

    public PresetItem(PresetRecord preset, boolean selected) {
        this.preset = preset;
        this.selected = selected;
    }

    public final long getId() {
        return this.preset.getId();
    }

    public final String getName() {
        return this.preset.getName();
    }

    public final boolean isSelected() {
        return this.selected;
    }
}
