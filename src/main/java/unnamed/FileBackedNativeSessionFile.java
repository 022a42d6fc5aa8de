/*
 * Exposes one file on disk as a Crashlytics native session file. getStream opens it raw, while
 * asFilePayload reads it through readCompressedBytes, gzips it in memory and wraps the bytes in a
 * report file entry named entryName. A missing, non-regular or unreadable file gives null at each
 * step rather than an exception.
 */
package unnamed;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.util.zip.GZIPOutputStream;


import com.google.firebase.crashlytics.internal.model.CrashlyticsReport;
public class FileBackedNativeSessionFile implements NativeSessionFile {

    public final String entryName;
    public final String reportsEndpointFilename;
    public final File file;

    public FileBackedNativeSessionFile(String entryName, String reportsEndpointFilename, File file) {
        this.entryName = entryName;
        this.reportsEndpointFilename = reportsEndpointFilename;
        this.file = file;
    }

    // Gzips the whole file into memory; null when the file can't be opened or read.
    private byte[] readCompressedBytes() {
        // Reads in 8192-byte chunks, but the whole compressed result is still held in memory
        // before it is returned.
        byte[] buffer = new byte[8192];
        try (InputStream input = getStream();
             ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
             GZIPOutputStream gZIPOutputStream = new GZIPOutputStream(byteArrayOutputStream)) {
            // getStream gives null for a missing or unreadable file; try-with-resources skips
            // closing a null resource, so this returns before anything is compressed.
            if (input == null) {
                return null;
            }
            while (true) {
                int read = input.read(buffer);
                if (read <= 0) {
                    // finish writes the gzip trailer into the byte stream; taking toByteArray
                    // before it would give a truncated archive.
                    gZIPOutputStream.finish();
                    return byteArrayOutputStream.toByteArray();
                }
                gZIPOutputStream.write(buffer, 0, read);
            }
        } catch (IOException iOException) {
            return null;
        }
    }

    @Override
    public InputStream getStream() {
        // A directory at the path also counts as absent.
        if (!file.exists() || !file.isFile()) {
            return null;
        }
        try {
            return new FileInputStream(file);
        } catch (FileNotFoundException e) {
            return null;
        }
    }

    @Override
    public String getReportsEndpointFilename() {
        return reportsEndpointFilename;
    }

    @Override
    public CrashlyticsReport.FilesPayload.File asFilePayload() {
        byte[] compressed = readCompressedBytes();
        if (compressed == null) {
            return null;
        }
        return CrashlyticsReport.FilesPayload.File.builder().setContents(compressed).setFilename(entryName).build();
    }
}
