/*
 * Kotlin-style file helpers: readText decodes a whole file as text in a charset, while writeBytes
 * and writeText replace a file's contents. Each stream is closed through closeFinally on both the
 * normal path and the failure path. On the failure path, an error raised while closing is added to
 * the earlier error as suppressed instead of replacing it. The mask overloads choose UTF-8 when
 * their bit is set.
 */
package unnamed;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.Charset;

import kotlin.io.CloseableKt;
import kotlin.io.TextStreamsKt;
import kotlin.text.Charsets;

public class FileIo extends FileUtilsBase {
    public static final String readText(File file, Charset charset) throws IOException {
        final InputStreamReader reader = new InputStreamReader(new FileInputStream(file), charset);
        String result;
        try {
            // Reads to the end of the stream into one string, so the whole file is held in memory.
            result = TextStreamsKt.readText(reader);
        } catch (Throwable e) {
            try {
                throw e;
            } finally {
                CloseableKt.closeFinally(reader, e);
            }
        }
        // Normal path: with a null cause, closeFinally just closes the reader, and any error from
        // closing propagates.
        CloseableKt.closeFinally(reader, null);
        return result;
    }

    public static String readText(File file, Charset charset, int mask, Object marker) throws IOException {
        // Bit value 1 in the mask picks UTF-8 instead of the given charset; for example, mask = 3
        // also picks UTF-8.
        return readText(file, (mask & 1) != 0 ? Charsets.UTF_8 : charset);
    }

    public static final void writeBytes(File file, byte[] bytes) throws IOException {
        // FileOutputStream creates the file, or truncates an existing one, before the write.
        final FileOutputStream outputStream = new FileOutputStream(file);
        try {
            outputStream.write(bytes);
        } catch (Throwable e) {
            try {
                throw e;
            } finally {
                CloseableKt.closeFinally(outputStream, e);
            }
        }
        CloseableKt.closeFinally(outputStream, null);
    }

    public static final void writeText(File file, String str, Charset charset) throws IOException {
        // getBytes replaces characters that the charset cannot encode with that charset's
        // replacement bytes instead of failing.
        writeBytes(file, str.getBytes(charset));
    }

    public static void writeText(File file, String str, Charset charset, int mask, Object marker) throws IOException {
        // Bit value 2 in the mask picks UTF-8 instead of the given charset; for example, mask = 1
        // keeps the given charset.
        writeText(file, str, (mask & 2) != 0 ? Charsets.UTF_8 : charset);
    }
}
