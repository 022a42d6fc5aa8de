package unnamed;

import com.google.android.datatransport.Encoding;
import com.google.android.datatransport.Transformer;

/**
 * Creates a DataLoader for one url that yields resultClass, using the given encoding and
 * transform.
 */
public interface DataLoaderFactory {
  <T> DataLoader<T> build(
      String url, Class<T> resultClass, Encoding encoding, Transformer<T, byte[]> transform);
}
