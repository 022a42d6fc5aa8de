package unnamed;

/**
 * Injects the main screen's player-sheet presenter.
 */
public interface MediaStorageComponent {
    void inject(MainFragment fragment);

    interface Factory {
        MediaStorageComponent create();
    }
}
