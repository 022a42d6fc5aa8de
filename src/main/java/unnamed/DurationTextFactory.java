/*
 * Builds a DurationLabel from a TimerDuration. The label is the duration's own label, or a default
 * string resource when that is null, plus a pluralized minutes text.
 */
package unnamed;

import android.content.res.Resources;

public final class DurationTextFactory {
    public final Resources resources;

    public DurationTextFactory(Resources resources) {
        this.resources = resources;
    }

    public final DurationLabel buildLabel(TimerDuration duration) {
        String label = duration.getLabel();
        if (label == null) {
            label = this.resources.getString(StringIds.defaultDurationLabel);
        }
        // The minute count both chooses the plural form and fills the format argument. For
        // example, 5 picks the form for 5 and inserts 5.
        String subLabel = this.resources.getQuantityString(PluralIds.minutes, duration.getMinutes(), new Object[]{Integer.valueOf(duration.getMinutes())});
        return new DurationLabel(label, subLabel);
    }
}
