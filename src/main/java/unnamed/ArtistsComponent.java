package unnamed;

/**
 * Injects the artists tab's presenter, loader and grid size store.
 */
public interface ArtistsComponent {
    void inject(ArtistsFragment fragment);

    interface Factory {
        ArtistsComponent create();
    }
}
