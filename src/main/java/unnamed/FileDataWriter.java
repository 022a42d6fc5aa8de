package unnamed;

import java.io.File;

public class FileDataWriter<DataType> implements FileCache.Writer {
    public final Encoder2<DataType> encoder;
    public final DataType data;
    public final EncodeOptions options;

    public FileDataWriter(Encoder2<DataType> encoder, DataType data, EncodeOptions options) {
        this.encoder = encoder;
        this.data = data;
        this.options = options;
    }

    /**
     * Returns whatever the encoder reports for the data and options given at construction.
     */
    @Override public boolean write(File file) {
        return encoder.encode(data, file, options);
    }
}
