/*
 * Pauses playback when audio becomes noisy. The constructor registers a NoisyReceiver for that
 * broadcast on the given context, and release unregisters it, so each instance must be released
 * exactly once.
 */
package unnamed;

import android.content.Context;
import android.content.IntentFilter;

import com.oblevik.app.service.PlaybackController;

public final class NoisyAudioGuard implements SessionExtension {
    public final Context context;
    public final NoisyReceiver receiver;

    public NoisyAudioGuard(Context context, PlaybackController controller) {
        this.context = context;
        this.receiver = new NoisyReceiver(controller);
        context.registerReceiver(this.receiver, new IntentFilter("android.media.AUDIO_BECOMING_NOISY"));
    }

    @Override
    public void release() {
        this.context.unregisterReceiver(this.receiver);
    }
}
