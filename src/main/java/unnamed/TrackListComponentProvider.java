package unnamed;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Creates the songs view model
 */
public final class TrackListComponentProvider extends Lambda<TrackListComponent> implements Function0<TrackListComponent> {
    
    public static final TrackListComponentProvider INSTANCE = new TrackListComponentProvider();
    
    public TrackListComponentProvider() {
        super(0);
    }
    
    @Override
    public final TrackListComponent invoke() {
        // Builds a new view model through the app component on every call.
        return AppComponent.getInstance().trackListComponentFactory().create();
    }
}
