package unnamed;

/**
 * Injects the genres tab's presenter and router.
 */
public interface QueueListComponent {
    void inject(GenresFragment fragment);

    interface Factory {
        QueueListComponent create();
    }
}
