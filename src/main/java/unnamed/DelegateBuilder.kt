package unnamed

/**
 * The delegates manager of a list of mixed items.
 */
class DelegateBuilder : DelegateManager<List<Any>>()
