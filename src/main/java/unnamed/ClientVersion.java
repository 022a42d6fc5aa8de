/*
 * Holds one compile-time int constant, VERSION, set to 1.
 */
package unnamed;

public final class ClientVersion {
    public static final int VERSION = 1;
}
