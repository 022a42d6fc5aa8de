package unnamed;

/**
 * Injects the presenter and router of one genre's details.
 */
public interface QueueDetailComponent {
    void inject(GenreDetailsFragment fragment);

    interface Factory {
        QueueDetailComponent create(long id);
    }
}
