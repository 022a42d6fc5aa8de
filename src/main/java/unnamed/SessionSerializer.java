/*
 * Serializes objects to JSON with one shared Gson, either into a Writer or as a returned String.
 */
package unnamed;

import com.google.gson.Gson;

import java.io.Writer;

/**
 * Encodes session events as JSON.
 */
public final class SessionSerializer {
    public static final SessionSerializer INSTANCE = new SessionSerializer();
    public final Gson gson = new Gson();

    public final Encoder getEncoder() {
        // Each call builds a new anonymous Encoder, but every one of them uses the same gson
        // field.
        return new Encoder() {
            @Override
            public void encodeTo(Object obj, Writer writer) {
                gson.toJson(obj, writer);
            }

            @Override
            public String encode(Object obj) {
                return gson.toJson(obj);
            }
        };
    }
}
