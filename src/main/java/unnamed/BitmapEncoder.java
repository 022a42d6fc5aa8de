/*
 * Glide transcoder that compresses a decoded bitmap into an in-memory JPEG or other format and
 * returns the bytes as a new byte array resource.
 */
package unnamed;

import android.graphics.Bitmap;

import java.io.ByteArrayOutputStream;
import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.resource.transcode.ResourceTranscoder;

/**
 * Changes a bitmap resource to a byte array
 */
public class BitmapEncoder implements ResourceTranscoder<Bitmap, byte[]> {
    public final Bitmap.CompressFormat format;
    public final int quality;

    /**
     * Defaults to JPEG at quality 100.
     */
    public BitmapEncoder() {
        this(Bitmap.CompressFormat.JPEG, 100);
    }

    public BitmapEncoder(Bitmap.CompressFormat format, int quality) {
        this.format = format;
        // Bitmap.compress takes quality from 0 to 100, and lossless formats such as PNG ignore it.
        this.quality = quality;
    }

    @Override
    public Resource<byte[]> transcode(Resource<Bitmap> toTranscode, Options options) {
        // Stream that receives the compressed bitmap
        ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
        Bitmap bitmap = toTranscode.get();
        bitmap.compress(format, quality, outputStream);
        // The bitmap is compressed before the input resource is recycled, so its bytes are already
        // copied out when recycle runs.
        toTranscode.recycle();
        return new ByteArrayResource(outputStream.toByteArray());
    }
}
