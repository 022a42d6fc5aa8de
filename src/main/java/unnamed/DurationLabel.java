/*
 * Holds a main and a secondary label as two immutable strings.
 */
package unnamed;

public final class DurationLabel {
    public final String label;
    public final String subLabel;

    public DurationLabel(String label, String subLabel) {
        this.label = label;
        this.subLabel = subLabel;
    }
}
