package unnamed;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.Socket;

/**
 * Static entry points that forward each call unchanged to JvmOkio or OkioCommon.
 */
public final class OkioKt {

    public static final Sink appendingSink(File file) {
        return JvmOkio.appendingSink(file);
    }

    /**
     * Returns a sink that discards every byte written to it.
     */
    public static final Sink blackhole() {
        return OkioCommon.blackhole();
    }

    public static final BufferedSink buffer(Sink sink) {
        return OkioCommon.buffer(sink);
    }

    public static final BufferedSource buffer(Source source) {
        return OkioCommon.buffer(source);
    }

    /**
     * Whether the error is the Android getsockname failure is decided by JvmOkio.
     */
    public static final boolean isAndroidGetsocknameError(AssertionError error) {
        return JvmOkio.isAndroidGetsocknameError(error);
    }

    public static final Sink sink(File file, boolean append) {
        return JvmOkio.sink(file, append);
    }

    public static final Sink sink(OutputStream stream) {
        return JvmOkio.sink(stream);
    }

    public static final Sink sink(Socket socket) throws IOException {
        return JvmOkio.sink(socket);
    }

    /**
     * Default-argument bridge. mask and marker are passed through untouched.
     */
    public static Sink sink$default(File file, boolean append, int mask, Object marker) {
        return JvmOkio.sink$default(file, append, mask, marker);
    }

    /**
     * Throws FileNotFoundException when the file cannot be opened for reading.
     */
    public static final Source source(File file) throws FileNotFoundException {
        return JvmOkio.source(file);
    }

    public static final Source source(InputStream stream) {
        return JvmOkio.source(stream);
    }

    /** Returns a source that reads from this socket. */
    public static final Source source(Socket socket) throws IOException {
        return JvmOkio.source(socket);
    }
}
