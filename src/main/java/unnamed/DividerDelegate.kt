package unnamed

/**
 * Delegate for a thin line between the songs and what follows in artist details.
 */
class DividerDelegate : GapDelegate(Item, 1, 0x1F000000) {

  /**
   * The one row this delegate draws.
   */
  object Item
}
