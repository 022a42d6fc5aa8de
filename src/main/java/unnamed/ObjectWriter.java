package unnamed;

import com.google.firebase.encoders.FieldDescriptor;

import java.io.IOException;

/**
 * Writes a value under a field; nullable says whether a null value is written.
 */
public interface ObjectWriter {
    void writeString(FieldDescriptor field, String value, boolean nullable) throws IOException;

    void writeBoolean(FieldDescriptor field, boolean value, boolean nullable) throws IOException;
}
