/*
 * Buffers writes in memory and passes them on to an underlying Sink in whole segments. Each write
 * method checks that this sink is open, appends to the buffer, then calls emitCompleteSegments,
 * which hands full segments to the sink and keeps the partly filled tail. flush pushes every
 * buffered byte and flushes the sink. close pushes the rest, closes the sink and marks this sink
 * closed, after which every write, flush and emitCompleteSegments throws IllegalStateException.
 */
package unnamed;

import java.io.IOException;
import java.nio.ByteBuffer;

import okio.Buffer;
import okio.ByteString;
import okio.Timeout;

public final class RealBufferedSink implements BufferedSink {

    public final Sink sink;

    /**
     * buffer() exposes this buffer, and bytes written straight into it reach the sink only when a
     * later write, emitCompleteSegments, flush or close moves them.
     */
    public final Buffer buffer;
    /**
     * Set only by close; no method clears it.
     */
    public boolean closed;

    public RealBufferedSink(Sink sink) {
        this.sink = sink;
        this.buffer = new Buffer();
    }

    @Override
    public Buffer buffer() {
        return this.buffer;
    }

    @Override
    public BufferedSink write(ByteString byteString) {
        if (this.closed) {
            throw new IllegalStateException("closed".toString());
        }
        this.buffer.write(byteString);
        return emitCompleteSegments();
    }

    @Override
    public void close() {
        // A second close returns at once without touching the sink.
        if (this.closed) {
            return;
        }
        Throwable thrown = null;
        try {
            if (this.buffer.size() > 0) {
                Sink target = this.sink;
                Buffer source = this.buffer;
                // If this write throws, the error is kept and the sink is still closed below.
                target.write(source, source.size());
            }
        } catch (Throwable writeError) {
            thrown = writeError;
        }
        try {
            this.sink.close();
        } catch (Throwable closeError) {
            // When both steps fail, the write error is thrown and the close error is dropped.
            if (thrown == null) {
                thrown = closeError;
            }
        }
        // The flag is set even if writing or closing failed, so calling close again does nothing.
        this.closed = true;
        if (thrown != null) {
            // sneakyThrow rethrows the saved Throwable as it is, including a checked IOException,
            // without close declaring it.
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public BufferedSink writeUtf8(String string) {
        if (this.closed) {
            throw new IllegalStateException("closed".toString());
        }
        this.buffer.writeUtf8(string);
        return emitCompleteSegments();
    }

    @Override
    public void flush() {
        if (this.closed) {
            throw new IllegalStateException("closed".toString());
        }
        Buffer source = this.buffer;
        long size = source.size();
        // Unlike emitCompleteSegments, flush sends the whole buffer, including the partial tail.
        if (size > 0) {
            this.sink.write(source, size);
        }
        this.sink.flush();
    }

    @Override
    public Timeout timeout() {
        // Timeouts come straight from the wrapped sink.
        return this.sink.timeout();
    }

    @Override
    public BufferedSink writeDecimalLong(long j) {
        if (this.closed) {
            throw new IllegalStateException("closed".toString());
        }
        this.buffer.writeDecimalLong(j);
        return emitCompleteSegments();
    }

    @Override
    public void write(Buffer source, long j) {
        if (this.closed) {
            throw new IllegalStateException("closed".toString());
        }
        this.buffer.write(source, j);
        emitCompleteSegments();
    }

    @Override
    public BufferedSink writeShort(int i) {
        if (this.closed) {
            throw new IllegalStateException("closed".toString());
        }
        this.buffer.writeShort(i);
        return emitCompleteSegments();
    }

    @Override
    public String toString() {
        return "buffer(" + this.sink + ')';
    }

    @Override
    public BufferedSink writeInt(int i) {
        if (this.closed) {
            throw new IllegalStateException("closed".toString());
        }
        this.buffer.writeInt(i);
        return emitCompleteSegments();
    }

    @Override
    public BufferedSink writeHexadecimalUnsignedLong(long j) {
        if (this.closed) {
            throw new IllegalStateException("closed".toString());
        }
        this.buffer.writeHexadecimalUnsignedLong(j);
        return emitCompleteSegments();
    }

    @Override
    public int write(ByteBuffer source) throws IOException {
        if (this.closed) {
            throw new IllegalStateException("closed".toString());
        }
        // The returned count is what the buffer took from source, regardless of how much of it has
        // reached the sink.
        int written = this.buffer.write(source);
        emitCompleteSegments();
        return written;
    }

    @Override
    public BufferedSink writeByte(int i) {
        if (this.closed) {
            throw new IllegalStateException("closed".toString());
        }
        this.buffer.writeByte(i);
        return emitCompleteSegments();
    }

    @Override
    public BufferedSink write(byte[] source) {
        if (this.closed) {
            throw new IllegalStateException("closed".toString());
        }
        this.buffer.write(source);
        return emitCompleteSegments();
    }

    @Override
    public BufferedSink write(byte[] source, int offset, int byteCount) {
        if (this.closed) {
            throw new IllegalStateException("closed".toString());
        }
        this.buffer.write(source, offset, byteCount);
        return emitCompleteSegments();
    }

    @Override
    public boolean isOpen() {
        return !this.closed;
    }

    @Override
    public BufferedSink emitCompleteSegments() {
        if (this.closed) {
            throw new IllegalStateException("closed".toString());
        }
        Buffer source = this.buffer;
        // Counts only bytes in full segments: with okio's 8192-byte segments, a buffer holding
        // 10000 bytes sends 8192 and keeps 1808 for later.
        long byteCount = source.completeSegmentByteCount();
        if (byteCount > 0) {
            this.sink.write(source, byteCount);
        }
        return this;
    }

    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The unchecked cast lets the compiler treat any Throwable as unchecked; the method never
        // returns, and its RuntimeException return type only lets callers write throw.
        throw (T) thrown;
    }
}
