package unnamed;

import okio.Buffer;
import okio.Timeout;

/**
 * Receives bytes from a buffer; flush pushes them on and close releases the target.
 */
public interface Sink {
    void write(Buffer source, long byteCount);

    void flush();

    Timeout timeout();

    void close();
}
