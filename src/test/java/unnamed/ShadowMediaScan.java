package unnamed;

import android.content.Context;
import android.media.MediaScannerConnection;
import android.provider.MediaStore;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowMediaScannerConnection;

/**
 * Test stand-in for the device's media scanner, which Robolectric lacks: a scan of a file ends, as
 * on a device, in a change notification for MediaStore's audio, so the app's observer syncs the
 * library. Registered for every test in robolectric.properties.
 */
@Implements(MediaScannerConnection.class)
public class ShadowMediaScan extends ShadowMediaScannerConnection {
  @Implementation
  protected static void scanFile(Context context, String[] paths, String[] mimeTypes,
      MediaScannerConnection.OnScanCompletedListener callback) {
    ShadowMediaScannerConnection.scanFile(context, paths, mimeTypes, callback);
    context.getContentResolver().notifyChange(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, null);
  }
}
