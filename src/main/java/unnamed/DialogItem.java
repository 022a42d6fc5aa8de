package unnamed;

/**
 * An entry of an AppDialog.
 */
public interface DialogItem {
}
