/*
 * Strategy interface that produces a name string for a reflected Field.
 */
package unnamed;

import java.lang.reflect.Field;

public interface FieldNamer {
    String getFieldName(Field field);
}
