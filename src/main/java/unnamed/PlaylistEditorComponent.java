package unnamed;

/**
 * Injects the create-playlist dialog's presenter.
 */
public interface PlaylistEditorComponent {
    void inject(CreatePlaylistDialogFragment fragment);

    interface Factory {
        PlaylistEditorComponent create();
    }
}
