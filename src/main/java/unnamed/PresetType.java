package unnamed;

/**
 * Presets with a fixed id. CUSTOM is the one preset whose bands the user edits.
 */
public enum PresetType {
    CUSTOM(0L);

    public final long id;

    PresetType(long id) {
        this.id = id;
    }

    public final long getId() {
        return this.id;
    }
}
