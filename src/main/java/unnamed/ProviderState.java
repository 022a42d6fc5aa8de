package unnamed;

/**
 * Plain holder. Getters return the stored arrays themselves, so callers share them.
 */
public final class ProviderState implements PresetHost {
  public h02 state;

  public boolean enabled;

  public int[] indices;

  public sj0[] rows;

  public vh1 provider;

  @Override
  public boolean isEnabled() {
    return enabled;
  }

  @Override
  public h02 getPresetState() {
    return state;
  }

  @Override
  public vh1 getEqualizerState() {
    return provider;
  }

  public int[] getIndices() {
    return indices;
  }

  public sj0[] getRows() {
    return rows;
  }
}
