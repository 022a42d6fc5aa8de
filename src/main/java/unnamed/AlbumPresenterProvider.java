package unnamed;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class AlbumPresenterProvider extends Lambda<ArtistListComponent> implements Function0<ArtistListComponent> {
    public static final AlbumPresenterProvider INSTANCE = new AlbumPresenterProvider();

    public AlbumPresenterProvider() {
        super(0);
    }

    @Override
    public final ArtistListComponent invoke() {
        return AppComponent.getInstance().artistListComponentFactory().create();
    }
}
