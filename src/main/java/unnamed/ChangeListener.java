/*
 * Callback for Change objects, with a Factory that creates new listeners.
 */
package unnamed;

public interface ChangeListener {

    void handle(Change change);

    interface Factory {

        ChangeListener create();
    }
}
