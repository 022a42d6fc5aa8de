/*
 * Immutable value holding a network type and a mobile subtype, with value-based `equals`,
 * `hashCode` and `toString`, and a builder that creates it.
 */
package unnamed;

public final class NetworkConnectionInfo extends com.google.android.datatransport.cct.internal.NetworkConnectionInfo {
  public final NetworkType networkType;
  public final MobileSubtype mobileSubtype;

  public NetworkConnectionInfo(NetworkType networkType, MobileSubtype mobileSubtype) {
    this.networkType = networkType;
    this.mobileSubtype = mobileSubtype;
  }

  @Override
  public NetworkType getNetworkType() {
    return networkType;
  }

  @Override
  public MobileSubtype getMobileSubtype() {
    return mobileSubtype;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Accepts any base-class instance and compares it through its getters, so other
    // implementations with equal fields count as equal.
    if (o instanceof com.google.android.datatransport.cct.internal.NetworkConnectionInfo) {
      com.google.android.datatransport.cct.internal.NetworkConnectionInfo other = (com.google.android.datatransport.cct.internal.NetworkConnectionInfo) o;
      return (networkType == null ? other.getNetworkType() == null : networkType.equals(other.getNetworkType())) &&
          (mobileSubtype == null ? other.getMobileSubtype() == null : mobileSubtype.equals(other.getMobileSubtype()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Combines the fields with the multiplier 1000003. A null field contributes 0. With both
    // fields null, the result is 1000003 squared, truncated to `int` by overflow.
    int h = 1;
    h *= 1000003;
    h ^= (networkType == null) ? 0 : networkType.hashCode();
    h *= 1000003;
    h ^= (mobileSubtype == null) ? 0 : mobileSubtype.hashCode();
    return h;
  }

  /**
   * Fields left unset stay null, and `build` passes them through unchanged without validation.
   */
  public static final class NetworkConnectionInfoBuilder extends Builder {
    public NetworkType networkType;
    public MobileSubtype mobileSubtype;

    public NetworkConnectionInfoBuilder() {
    }

    @Override
    public Builder setNetworkType(NetworkType networkType) {
      this.networkType = networkType;
      return this;
    }

    @Override
    public Builder setMobileSubtype(MobileSubtype mobileSubtype) {
      this.mobileSubtype = mobileSubtype;
      return this;
    }

    @Override
    public com.google.android.datatransport.cct.internal.NetworkConnectionInfo build() {
      return new NetworkConnectionInfo(
          networkType,
          mobileSubtype);
    }
  }

  @Override
  public String toString() {
    return "NetworkConnectionInfo{"
        + "networkType=" + networkType
        + ", mobileSubtype=" + mobileSubtype
        + "}";
  }

}
