package unnamed;

import com.google.protobuf.ProtoSyntax;

/**
 * Read-only accessors for enablement, preset state and equalizer state; this interface declares no
 * setters.
 */
public interface PresetHost {
  boolean isEnabled();

  ProtoSyntax getPresetState();

  Message getEqualizerState();
}
