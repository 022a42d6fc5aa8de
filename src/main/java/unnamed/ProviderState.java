package unnamed;

import com.google.protobuf.ProtoSyntax;

/**
 * Plain holder. Getters return the stored arrays themselves, so callers share them.
 */
public final class ProviderState implements PresetHost {
  public ProtoSyntax state;

  public boolean enabled;

  public int[] indices;

  public FieldInfo[] rows;

  public Message provider;

  @Override
  public boolean isEnabled() {
    return enabled;
  }

  @Override
  public ProtoSyntax getPresetState() {
    return state;
  }

  @Override
  public Message getEqualizerState() {
    return provider;
  }

  public int[] getIndices() {
    return indices;
  }

  public FieldInfo[] getRows() {
    return rows;
  }
}
