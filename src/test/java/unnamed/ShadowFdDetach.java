package unnamed;

import android.os.ParcelFileDescriptor;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowParcelFileDescriptor;

/**
 * Test stand-in for ParcelFileDescriptor.detachFd, whose platform code asks the descriptor for an
 * owner id the JVM lacks. It hands out the descriptor's number; the descriptor stays open until the
 * ParcelFileDescriptor is closed. Registered for every test in robolectric.properties.
 */
@Implements(ParcelFileDescriptor.class)
public class ShadowFdDetach extends ShadowParcelFileDescriptor {
  @Implementation
  protected int detachFd() {
    return getFd();
  }
}
