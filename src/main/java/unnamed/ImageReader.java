/*
 * Gives one interface for decoding a bitmap and reading its orientation and image type from three
 * kinds of source: a file descriptor, an input stream or a byte buffer. Each operation rewinds its
 * source first, so a caller can read the type, then the orientation, then decode from the same
 * reader. Header work goes to Glide's ImageHeaderParserUtils with the given parser list and byte
 * array pool, and decoding goes to BitmapFactory.
 */
package unnamed;

import android.os.ParcelFileDescriptor;

import com.bumptech.glide.load.ImageHeaderParser;
import com.bumptech.glide.load.ImageHeaderParserUtils;
import com.bumptech.glide.load.data.InputStreamRewinder;
import com.bumptech.glide.load.data.ParcelFileDescriptorRewinder;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.List;
import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool;
import com.bumptech.glide.util.ByteBufferUtil;
import com.bumptech.glide.util.Preconditions;

public interface ImageReader {
    android.graphics.Bitmap decode(android.graphics.BitmapFactory.Options options) throws IOException;

    void close();

    int getOrientation() throws IOException;

    ImageHeaderParser.ImageType getImageType() throws IOException;

    final class FileDescriptorReader implements ImageReader {
        public final ArrayPool pool;
        public final List<ImageHeaderParser> parsers;
        public final ParcelFileDescriptorRewinder rewinder;

        public FileDescriptorReader(
                ParcelFileDescriptor parcelFileDescriptor,
                List<ImageHeaderParser> parsers,
                ArrayPool pool) {
            this.pool = Preconditions.checkNotNull(pool);
            this.parsers = Preconditions.checkNotNull(parsers);
            // The rewinder lets the descriptor be read from its start again for every parse and
            // decode.
            rewinder = new ParcelFileDescriptorRewinder(parcelFileDescriptor);
        }

        @Override
        public android.graphics.Bitmap decode(android.graphics.BitmapFactory.Options options) throws IOException {
            return android.graphics.BitmapFactory.decodeFileDescriptor(
                    rewinder.rewindAndGet().getFileDescriptor(), null, options);
        }

        @Override
        public void close() {
            // Do nothing.
        }

        @Override
        public int getOrientation() throws IOException {
            // Passes the rewinder itself rather than a stream taken from it.
            return ImageHeaderParserUtils.getOrientation(parsers, rewinder, pool);
        }

        @Override
        public ImageHeaderParser.ImageType getImageType() throws IOException {
            return ImageHeaderParserUtils.getType(parsers, rewinder, pool);
        }
    }

    final class StreamReader implements ImageReader {
        public final ArrayPool pool;
        public final List<ImageHeaderParser> parsers;
        public final InputStreamRewinder stream;

        public StreamReader(InputStream is, List<ImageHeaderParser> parsers, ArrayPool byteArrayPool) {
            pool = Preconditions.checkNotNull(byteArrayPool);
            this.parsers = Preconditions.checkNotNull(parsers);
            // Wraps the stream with a pooled buffer so it can be reset to its start; every method
            // below reuses this one wrapper.
            this.stream = new InputStreamRewinder(is, byteArrayPool);
        }

        @Override
        public android.graphics.Bitmap decode(android.graphics.BitmapFactory.Options options) throws IOException {
            // rewindAndGet hands back the wrapped stream reset to its start, so earlier header
            // reads do not shift where decoding begins.
            return android.graphics.BitmapFactory.decodeStream(stream.rewindAndGet(), null, options);
        }

        @Override
        public void close() {
            // This is the only reader whose close does any work; the other two leave close empty.
            stream.fixMarkLimits();
        }

        @Override
        public int getOrientation() throws IOException {
            return ImageHeaderParserUtils.getOrientation(parsers, stream.rewindAndGet(), pool);
        }

        @Override
        public ImageHeaderParser.ImageType getImageType() throws IOException {
            return ImageHeaderParserUtils.getType(parsers, stream.rewindAndGet(), pool);
        }
    }

    final class ByteBufferReader implements ImageReader {
        public final ByteBuffer buffer;
        public final List<ImageHeaderParser> parsers;
        public final ArrayPool pool;

        public ByteBufferReader(ByteBuffer buffer, List<ImageHeaderParser> parsers, ArrayPool pool) {
            // Unlike the other two readers, this constructor stores its arguments without null
            // checks.
            this.buffer = buffer;
            this.parsers = parsers;
            this.pool = pool;
        }

        @Override
        public android.graphics.Bitmap decode(android.graphics.BitmapFactory.Options options) {
            return android.graphics.BitmapFactory.decodeStream(getStream(), null, options);
        }

        @Override
        public void close() {
            // Do nothing.
        }

        @Override
        public int getOrientation() throws IOException {
            // getOrientation receives the pool, while getType below is called without it.
            return ImageHeaderParserUtils.getOrientation(parsers, ByteBufferUtil.rewind(buffer), pool);
        }

        @Override
        public ImageHeaderParser.ImageType getImageType() throws IOException {
            return ImageHeaderParserUtils.getType(parsers, ByteBufferUtil.rewind(buffer));
        }

        public final InputStream getStream() {
            // Rewinds the buffer on every call, so each new stream reads the whole buffer from its
            // start.
            return ByteBufferUtil.toStream(ByteBufferUtil.rewind(buffer));
        }
    }
}
