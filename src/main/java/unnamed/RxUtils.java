package unnamed;

import app.cash.sqldelight.Query;
import io.reactivex.Observable;
import io.reactivex.Scheduler;
import java.util.List;

/**
 * Turns SQLDelight queries into streams that emit the query again each time its tables change.
 */
public final class RxUtils {
    private RxUtils() {
    }

    /**
     * Emits the query on subscription and after every change, on the given scheduler. The listener
     * is removed on dispose.
     */
    public static <T> Observable<Query<T>> toObservable(Query<T> query, Scheduler scheduler) {
        return Observable.<Query<T>>create(emitter -> {
            Query.Listener listener = () -> emitter.onNext(query);
            query.addListener(listener);
            emitter.setCancellable(() -> query.removeListener(listener));
            emitter.onNext(query);
        }).observeOn(scheduler);
    }

    public static <T> Observable<List<T>> mapToList(Observable<Query<T>> queries) {
        return queries.map(Query::executeAsList);
    }

    public static <T> Observable<T> mapToOne(Observable<Query<T>> queries) {
        return queries.map(Query::executeAsOne);
    }
}
