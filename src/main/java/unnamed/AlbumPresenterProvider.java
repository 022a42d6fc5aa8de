package unnamed;

public final class AlbumPresenterProvider extends Lambda<AlbumsViewModel> implements Function0<AlbumsViewModel> {
    public static final AlbumPresenterProvider INSTANCE = new AlbumPresenterProvider();

    public AlbumPresenterProvider() {
        super(0);
    }

    @Override
    public final AlbumsViewModel invoke() {
        return AppComponent.get().albumComponent().create();
    }
}
