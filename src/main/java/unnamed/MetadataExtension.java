package unnamed;

import com.oblevik.app.service.PlaybackController;

/**
 * Has no work of its own; release() does nothing.
 */
public final class MetadataExtension implements SessionExtension {
    public MetadataExtension(PlaybackController controller) {
    }

    @Override
    public void release() {
    }
}
