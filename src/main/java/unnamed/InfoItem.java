package unnamed;

import android.content.Context;

import androidx.annotation.StringRes;

/**
 * A summary row: a title with a value and its unit, both formatted when the row is shown.
 */
public final class InfoItem {
    @StringRes
    public final int title;
    public final Text unit;
    public final Text value;

    public InfoItem(@StringRes int title, Text unit, Text value) {
        this.title = title;
        this.unit = unit;
        this.value = value;
    }

    public final int getTitle() {
        return this.title;
    }

    public final Text getUnit() {
        return this.unit;
    }

    public final Text getValue() {
        return this.value;
    }

    public interface Text {
        CharSequence format(Context context);
    }
}
