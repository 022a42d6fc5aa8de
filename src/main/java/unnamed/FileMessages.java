/*
 * Builds a one-line text for a directory, optionally adding a parent and an artwork string;
 * describe simply delegates to format.
 */
package unnamed;

import java.io.File;

public final class FileMessages {
    public static final String describe(File dir, File parent, String artwork) {
        return format(dir, parent, artwork);
    }

    public static final String format(File dir, File parent, String artwork) {
        // dir must be non-null. With dir "a", parent "b" and artwork "c" the result is "a -> b:
        // c"; a null parent gives "a: c", and both null give "a".
        StringBuilder sb = new StringBuilder(dir.toString());
        if (parent != null) {
            sb.append(" -> " + parent);
        }
        if (artwork != null) {
            sb.append(": " + artwork);
        }
        return sb.toString();
    }
}
