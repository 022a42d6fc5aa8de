/*
 * Holds one global mutable flag, off by default, read through isEnabled.
 */
package unnamed;

@Deprecated
public class FeatureFlags {
  public static boolean enabled = false;

  public static boolean isEnabled() {
    return enabled;
  }
}
