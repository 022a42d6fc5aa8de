package unnamed;

import io.reactivex.Completable;

public interface Transformer2<T> {
    /**
     * Produces a value of type T from the given Completable argument.
     */
    T transform(Completable transformer);
}
