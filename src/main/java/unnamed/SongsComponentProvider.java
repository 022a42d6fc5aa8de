/*
 * A no-argument Kotlin function object; each invoke() builds a new SongsComponent from the
 * app-wide component's songs factory, and INSTANCE is a shared ready-made copy.
 */
package unnamed;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Creates the songs view model
 */
public final class SongsComponentProvider extends Lambda<SongsComponent> implements Function0<SongsComponent> {
    
    public static final SongsComponentProvider INSTANCE = new SongsComponentProvider();
    
    public SongsComponentProvider() {
        // Arity 0 matches Function0, whose invoke takes no arguments.
        super(0);
    }
    
    @Override
    public final SongsComponent invoke() {
        return AppComponent.getInstance().songsComponentFactory().create();
    }
}
