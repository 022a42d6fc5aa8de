package unnamed;

import java.util.ArrayList;

/**
 * A list of strings with one text, as read by StringListCreator.
 */
public final class StringListPayload {
    public final ArrayList<String> strings;
    public final String text;

    public StringListPayload(ArrayList<String> strings, String text) {
        this.strings = strings;
        this.text = text;
    }
}
