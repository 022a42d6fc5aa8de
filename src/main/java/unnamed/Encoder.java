/*
 * Converts an object to text, either written to a Writer or returned as a String.
 */
package unnamed;

import java.io.IOException;
import java.io.Writer;

public interface Encoder {
    void encodeTo(Object obj, Writer writer) throws IOException;

    String encode(Object obj);
}
