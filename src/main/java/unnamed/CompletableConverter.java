package unnamed;

import io.reactivex.Completable;

public interface CompletableConverter<T> {
    /**
     * Produces a value of type T from the given Completable argument.
     */
    T transform(Completable upstream);
}
