package unnamed;

import java.io.IOException;

/**
 * Receives one encoded value.
 */
public interface ValueSink {
    /**
     * Each add returns a ValueSink, so calls can be chained.
     */
    ValueSink add(String value) throws IOException;

    ValueSink add(boolean value) throws IOException;
}
