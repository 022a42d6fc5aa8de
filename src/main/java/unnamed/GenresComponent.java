package unnamed;

/**
 * Injects the genres tab's presenter and router.
 */
public interface GenresComponent {
    void inject(GenresFragment fragment);

    interface Factory {
        GenresComponent create();
    }
}
