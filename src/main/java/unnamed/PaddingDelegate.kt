package unnamed

/**
 * Delegate for an empty gap above the albums in artist details.
 */
class PaddingDelegate : GapDelegate(Item, 24) {

  /**
   * The one row this delegate draws.
   */
  object Item
}
