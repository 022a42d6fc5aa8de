package unnamed;

/**
 * Injects the create-playlist dialog's presenter.
 */
public interface CreatePlaylistComponent {
    void inject(CreatePlaylistDialogFragment fragment);

    interface Factory {
        CreatePlaylistComponent create();
    }
}
