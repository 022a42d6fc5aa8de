package unnamed;

import android.content.Context;

import com.oblevik.app.service.PlaybackController;

/**
 * Has no work of its own; release() does nothing.
 */
public final class SettingsExtension implements SessionExtension {
    public SettingsExtension(PlaybackController controller, Context context, ImageOptions imageOptions) {
    }

    @Override
    public void release() {
    }
}
