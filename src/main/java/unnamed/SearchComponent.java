package unnamed;

/**
 * Injects the search screen's presenter and router.
 */
public interface SearchComponent {
    void inject(SearchFragment fragment);

    interface Factory {
        SearchComponent create();
    }
}
