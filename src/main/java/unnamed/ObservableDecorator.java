package unnamed;

import io.reactivex.Observable;

/**
 * Holds a library stream back until the storage permission is granted.
 */
public final class ObservableDecorator {
    public final <T> Observable<T> decorate(Observable<T> source) {
        return PermissionUtils.observePermissionGranted().andThen(source);
    }
}
