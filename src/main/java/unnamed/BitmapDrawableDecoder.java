package unnamed;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;

import java.io.IOException;
import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.ResourceDecoder;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.resource.bitmap.LazyBitmapDrawableResource;
import com.bumptech.glide.util.Preconditions;

/**
 * An {@link ResourceDecoder} that decodes a {@link BitmapDrawable} from a {@link
 * Bitmap} decoded by a wrapped {@link ResourceDecoder}.
 *
 * @param <DataType> The type of data that will be passed to the given {@link ResourceDecoder} to
 *     decode the {@link Bitmap}.
 */
public class BitmapDrawableDecoder<DataType> implements ResourceDecoder<DataType, BitmapDrawable> {
  public final Resources resources;
  public final ResourceDecoder<DataType, Bitmap> decoder;

  /**
   * Both arguments are null-checked here, so a bad setup fails at construction rather than at the
   * first decode.
   */
  public BitmapDrawableDecoder(
      Resources resources, ResourceDecoder<DataType, Bitmap> decoder) {
    this.resources = Preconditions.checkNotNull(resources);
    this.decoder = Preconditions.checkNotNull(decoder);
  }

  @Override
  public boolean handles(DataType dataType, Options encodeOptions) throws IOException {
    // Whether the data is accepted depends only on the wrapped bitmap decoder.
    return decoder.handles(dataType, encodeOptions);
  }

  @Override
  public Resource<BitmapDrawable> decode(
      DataType dataType, int width, int height, Options encodeOptions) throws IOException {
    Resource<Bitmap> bitmapResource = decoder.decode(dataType, width, height, encodeOptions);
    // The wrapped decoder's bitmap resource is passed on unchanged. How a null result is handled
    // is left to obtain.
    return LazyBitmapDrawableResource.obtain(resources, bitmapResource);
  }
}
