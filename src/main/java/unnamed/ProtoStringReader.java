/*
 * Reads header lines from an okio source into an okhttp Headers object. readAll keeps calling
 * readChunk until it gets an empty line and adds each line leniently. All lines read through one
 * reader share a single length budget.
 */
package unnamed;

import java.io.IOException;

import kotlin.jvm.internal.DefaultConstructorMarker;
import okhttp3.Headers;
import okio.BufferedSource;

public final class ProtoStringReader {

    public static final Companion Companion = new Companion(null);

    public final BufferedSource input;

    /**
     * The remaining budget starts at 262144 and shrinks with every line, so it caps the total
     * across calls, not each line.
     */
    public long bufferLimit = 262144L;

    public ProtoStringReader(final BufferedSource input) {
        this.input = input;
    }

    public final Headers readAll() throws IOException {
        final Headers.Builder builder = new Headers.Builder();
        while(true) {
            final String chunk = this.readChunk();
            if(chunk.length() == 0) {
                break;
            }
            builder.addLenient$okhttp(chunk);
        }
        return builder.build();
    }

    public final String readChunk() throws IOException {
        // readUtf8LineStrict throws EOFException when no line end appears within the remaining
        // limit, and the returned text omits the line terminator.
        final String chunk = this.input.readUtf8LineStrict(this.bufferLimit);
        // Subtracts the character count: after a 100-character line the limit drops from 262144 to
        // 262044.
        this.bufferLimit -= (long) chunk.length();
        return chunk;
    }

    public static final class Companion {

        public Companion(DefaultConstructorMarker w) {
            this();
        }

        public Companion() {
        }
    }
}
