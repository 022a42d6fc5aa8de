/*
 * Static Java-facing forwards to Okio factory methods for file, stream and socket sources and
 * sinks, buffering wrappers and a discarding sink. Each method only delegates to Okio.
 */
package unnamed;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.Socket;

import okio.BufferedSink;
import okio.BufferedSource;
import okio.Okio;
import okio.Sink;
import okio.Source;

public final class OkioKt {

    public static final Sink appendingSink(File file) throws FileNotFoundException {
        // Writes go after the file's existing content. The method throws FileNotFoundException if
        // the file cannot be opened.
        return Okio.appendingSink(file);
    }

    public static final Sink blackhole() {
        return Okio.blackhole();
    }

    public static final BufferedSink buffer(Sink sink) {
        return Okio.buffer(sink);
    }

    public static final BufferedSource buffer(Source source) {
        return Okio.buffer(source);
    }

    public static final boolean isAndroidGetsocknameError(AssertionError error) {
        return Okio.isAndroidGetsocknameError(error);
    }

    public static final Sink sink(File file, boolean append) throws FileNotFoundException {
        return Okio.sink(file, append);
    }

    public static final Sink sink(OutputStream stream) {
        return Okio.sink(stream);
    }

    /**
     * Declares IOException because the socket's streams are obtained, which can fail.
     */
    public static final Sink sink(Socket socket) throws IOException {
        return Okio.sink(socket);
    }

    public static Sink sink$default(File file, boolean append, int mask, Object marker) throws FileNotFoundException {
        // Shim for the default-argument form. When bit 0 of mask is set, append was omitted and is
        // treated as false. So mask 1 with append true still truncates, while mask 0 keeps the
        // given append.
        return Okio.sink(file, (mask & 1) == 0 && append);
    }

    public static final Source source(File file) throws FileNotFoundException {
        return Okio.source(file);
    }

    public static final Source source(InputStream stream) {
        return Okio.source(stream);
    }

    /** Returns a source that reads from this socket. */
    public static final Source source(Socket socket) throws IOException {
        return Okio.source(socket);
    }
}
