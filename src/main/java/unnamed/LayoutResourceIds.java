/*
 * Holds layout resource ids as static ints, four of them literals and one read from the
 * androidx.preference R class.
 */
package unnamed;

public final class LayoutResourceIds {

    public static int idA = 2131558448;
    public static int idB = 2131558580;
    public static int idC = 2131558588;
    public static int idD = 2131558590;

    public static int preferenceLayout = androidx.preference.R.layout.expand_button;
}
