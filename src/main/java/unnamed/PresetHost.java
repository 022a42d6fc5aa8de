package unnamed;

/**
 * Read-only accessors for enablement, preset state and equalizer state; this interface declares no
 * setters.
 */
public interface PresetHost {
  boolean isEnabled();

  PresetState getPresetState();

  Message getEqualizerState();
}
