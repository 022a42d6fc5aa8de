/*
 * A public class with no members that subclasses may extend.
 */
package unnamed;

public class FileUtilsBase {
}
