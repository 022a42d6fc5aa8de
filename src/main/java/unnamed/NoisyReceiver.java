/*
 * Pauses the given PlaybackController when an audio-becoming-noisy broadcast arrives, such as when
 * headphones are unplugged.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.oblevik.app.service.PlaybackController;
import kotlin.jvm.internal.Intrinsics;

public final class NoisyReceiver extends BroadcastReceiver {
    public final PlaybackController playbackController;

    public NoisyReceiver(PlaybackController playbackController) {
        super();
        this.playbackController = playbackController;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // The null-safe comparison ignores intents that have no action or a different one.
        if (Intrinsics.areEqual("android.media.AUDIO_BECOMING_NOISY", intent.getAction())) {
            this.playbackController.pause();
        }
    }
}
