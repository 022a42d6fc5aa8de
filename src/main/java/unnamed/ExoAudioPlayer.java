/*
 * Implements AudioPlayer, constructed from a context, renderer factory and track selector.
 */
package unnamed;

import android.content.Context;

public final class ExoAudioPlayer implements AudioPlayer {
    public ExoAudioPlayer(Context context, RendererFactory rendererFactory, TrackSelector trackSelector) {
    }
}
