/*
 * Looks up a BandSetting by a string preset key.
 */
package unnamed;

public interface ValueLookup {
    BandSetting getPreset(String presetKey);
}
