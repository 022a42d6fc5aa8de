package unnamed;

import com.google.android.datatransport.Encoding;
import com.google.android.datatransport.Transformer;

/**
 * Creates a Transport for one name that sends payloadType, using the given encoding and
 * transform.
 */
public interface TransportFactory {
  <T> Transport<T> getTransport(
      String name, Class<T> payloadType, Encoding encoding, Transformer<T, byte[]> transform);
}
