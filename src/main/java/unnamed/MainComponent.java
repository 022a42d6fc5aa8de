package unnamed;

/**
 * Injects the main screen's player-sheet presenter.
 */
public interface MainComponent {
    void inject(MainFragment fragment);

    interface Factory {
        MainComponent create();
    }
}
