/*
 * Holds a single view resource id as a mutable public static int.
 */
package unnamed;

public final class ViewResourceIds {
    public static int contentViewId = 2131362462;
}
