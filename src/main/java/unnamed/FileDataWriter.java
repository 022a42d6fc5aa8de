/*
 * Adapts an encoder, one piece of data and its encoding options into a disk-cache writer, so the
 * cache can ask it to fill a file it supplies.
 */
package unnamed;

import java.io.File;
import com.bumptech.glide.load.Encoder;
import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.engine.cache.DiskCache;

public class FileDataWriter<DataType> implements DiskCache.Writer {
    public final Encoder<DataType> encoder;
    public final DataType data;
    public final Options options;

    public FileDataWriter(Encoder<DataType> encoder, DataType data, Options options) {
        this.encoder = encoder;
        this.data = data;
        this.options = options;
    }

    /**
     * Returns the encoder's success flag unchanged; the file to write is chosen by the cache.
     */
    @Override public boolean write(File file) {
        return encoder.encode(data, file, options);
    }
}
