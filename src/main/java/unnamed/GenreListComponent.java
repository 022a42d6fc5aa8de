package unnamed;

/**
 * Injects the artists tab's presenter, loader and grid size store.
 */
public interface GenreListComponent {
    void inject(GenreListFragment fragment);

    interface Factory {
        GenreListComponent create();
    }
}
