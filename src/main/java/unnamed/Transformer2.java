package unnamed;

public interface Transformer2<T> {
    /**
     * Produces a value of type T from the given hs argument.
     */
    T transform(hs transformer);
}
