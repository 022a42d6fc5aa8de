/*
 * Declares an empty marker type that Layout keeps as a field.
 */
package unnamed;

public interface Interactor {
}
