package unnamed;

/** Resource id constants. */
public final class MenuIds {
}
