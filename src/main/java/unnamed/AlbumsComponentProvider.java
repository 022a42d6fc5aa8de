package unnamed;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class AlbumsComponentProvider extends Lambda<ArtistListComponent> implements Function0<ArtistListComponent> {
    public static final AlbumsComponentProvider INSTANCE = new AlbumsComponentProvider();

    public AlbumsComponentProvider() {
        super(0);
    }

    @Override
    public final ArtistListComponent invoke() {
        return AppComponent.getInstance().artistListComponentFactory().create();
    }
}
