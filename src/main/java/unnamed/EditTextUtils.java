/*
 * Reports whether an EditText has an input type other than InputType.TYPE_NULL, whose value is 0.
 */
package unnamed;

import android.widget.EditText;

public class EditTextUtils {


    public static boolean hasInputType(EditText editText) {
        return editText.getInputType() != 0;
    }
}
