package unnamed;

/**
 * Looks up a Preset by its string key.
 */
public interface ValueLookup {
    Preset getPreset(String presetKey);
}
