package unnamed;

/**
 * Injects the presenter and router of one genre's details.
 */
public interface GenreDetailsComponent {
    void inject(GenreDetailsFragment fragment);

    interface Factory {
        GenreDetailsComponent create(long id);
    }
}
