/*
 * Static factory that builds the app's AudioPlayer as an ExoAudioPlayer from the given context,
 * renderer factory and track selector.
 */
package unnamed;

import android.content.Context;

public abstract class AudioPlayerFactory {


    public static AudioPlayer createPlayer(
            Context context,
            RendererFactory rendererFactory,
            TrackSelector trackSelector,
            LoadControl loadControl
    ) {
        return new ExoAudioPlayer(context, rendererFactory, trackSelector);



    }


}
