package unnamed;

import android.app.Service;

import com.oblevik.app.service.PlaybackController;

/**
 * Has no work of its own; release() does nothing.
 */
public final class ServiceReceiverExtension implements SessionExtension {
    public ServiceReceiverExtension(Service service, PlaybackController controller) {
    }

    @Override
    public void release() {
    }
}
