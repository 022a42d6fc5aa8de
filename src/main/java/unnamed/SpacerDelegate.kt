package unnamed

/**
 * Delegate for an empty gap above the similar artists in artist details.
 */
class SpacerDelegate : GapDelegate(Item, 16) {

  /**
   * The one row this delegate draws.
   */
  object Item
}
