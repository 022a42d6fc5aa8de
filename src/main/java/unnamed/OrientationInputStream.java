/*
 * Wraps an image stream and passes its first two bytes through unchanged. It then inserts the
 * fixed EXIF_HEADER bytes and one orientation byte before the rest of the source. position counts
 * the bytes handed to the caller and decides, for each read, whether the bytes come from the
 * source, the header or the orientation. Because position cannot be rewound, mark and reset are
 * unsupported.
 */
package unnamed;

import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;

public final class OrientationInputStream extends FilterInputStream {
    public static final byte[] EXIF_HEADER = new byte[]{-1, -31, 0, 28, 69, 120, 105, 102, 0, 0, 77, 77, 0, 0, 0, 0, 0, 8, 0, 1, 1, 18, 0, 2, 0, 0, 0, 1, 0};
    public static final int EXIF_HEADER_LENGTH;
    /**
     * The output offset of the orientation byte: the two leading source bytes plus the header
     * length.
     */
    public static final int EXIF_SEGMENT_END;
    public final byte orientation;
    public int position;

    @Override
    public int read() throws IOException {
        int value;
        if (this.position < 2 || this.position > EXIF_SEGMENT_END) {
            value = super.read();
        } else if (this.position == EXIF_SEGMENT_END) {
            value = orientation;
        } else {
            // Header bytes are signed, so & 255 maps a negative value such as -1 to 255. Without
            // it a header byte could look like end of stream.
            value = EXIF_HEADER[this.position - 2] & 255;
        }
        if (value != -1) {
            this.position += 1;
        }
        return value;
    }

    @Override
    public int read(byte[] buffer, int byteOffset, int byteCount) throws IOException {
        int read;
        if (position > EXIF_SEGMENT_END) {
            read = super.read(buffer, byteOffset, byteCount);
        } else if (position == EXIF_SEGMENT_END) {
            read = 1;
            buffer[byteOffset] = orientation;
        } else if (position < 2) {
            // Reads at most the remaining leading source bytes, so the source gives up no bytes
            // beyond its first two until the header has been emitted.
            read = super.read(buffer, byteOffset, 2 - position);
        } else {
            // Copies whatever header bytes remain, capped by byteCount. At position 2 with
            // byteCount 10, ten header bytes are copied and position becomes 12.
            read = Math.min(EXIF_SEGMENT_END - position, byteCount);
            System.arraycopy(EXIF_HEADER, position - 2, buffer, byteOffset, read);
        }
        if (read > 0) {
            this.position += read;
        }
        return read;
    }

    public OrientationInputStream(InputStream parent, int orientation) {
        super(parent);
        // Accepts orientation values from -1 to 8, stored as a single byte.
        if (orientation < -1 || orientation > 8) {
            throw new IllegalArgumentException("Cannot add invalid orientation: " + orientation);
        }
        this.orientation = (byte) orientation;
    }

    @Override
    public long skip(long byteCount) throws IOException {
        long skipped = super.skip(byteCount);
        if (skipped > 0) {
            // Skipped source bytes count toward position.
            this.position += (int) skipped;
        }
        return skipped;
    }

    @Override
    public void mark(int readLimit) {
        throw new UnsupportedOperationException();
    }

    @Override
    public void reset() {
        throw new UnsupportedOperationException();
    }

    @Override
    public boolean markSupported() {
        return false;
    }

    static {
        EXIF_HEADER_LENGTH = EXIF_HEADER.length;
        EXIF_SEGMENT_END = EXIF_HEADER_LENGTH + 2;
    }
}
