package unnamed;

/**
 * Builds a ModelLoader for one model and data class.
 */
public interface ModelLoaderFactory<T, Y> {
    ModelLoader<T, Y> build(ModelLoaderRegistry registry);
}
