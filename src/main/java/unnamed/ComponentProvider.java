package unnamed;

/**
 * Creates the songs view model
 */
public final class ComponentProvider extends Lambda<SongsViewModel> implements Function0<SongsViewModel> {
    
    public static final ComponentProvider INSTANCE = new ComponentProvider();
    
    public ComponentProvider() {
        super(0);
    }
    
    @Override
    public final SongsViewModel invoke() {
        // Builds a new view model through the app component on every call.
        return AppComponent.get().songsViewModelFactory().create();
    }
}
