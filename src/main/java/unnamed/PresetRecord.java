package unnamed;

/**
 * An equalizer preset as the equalizer screens show it. value is true for a predefined preset.
 */
public final class PresetRecord {
    public final String name;

    public final long id;

    public final boolean value;

    public PresetRecord(String name, long id, boolean value) {
        this.name = name;
        this.id = id;
        this.value = value;
    }

    public final String getName() {
        return this.name;
    }

    public final long getId() {
        return this.id;
    }

    public final boolean getValue() {
        return this.value;
    }
}
