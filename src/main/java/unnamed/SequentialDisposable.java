/*
 * Holder for a single disposable that can be swapped over time, with the reference updated
 * atomically through DisposableHelper. replace stores a new disposable without disposing the old
 * one. Once this holder is disposed, any disposable set afterwards is disposed at once.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReference;
import io.reactivex.disposables.Disposable;
import io.reactivex.internal.disposables.DisposableHelper;

public final class SequentialDisposable extends AtomicReference<Disposable> implements Disposable {
    public SequentialDisposable() {
    }

    public SequentialDisposable(Disposable disposable) {
        // lazySet is enough in the constructor, because the object is not yet visible to other
        // threads.
        lazySet(disposable);
    }

    public boolean replace(Disposable disposable) {
        return DisposableHelper.replace(this, disposable);
    }

    @Override
    public void dispose() {
        DisposableHelper.dispose(this);
    }

    @Override
    public boolean isDisposed() {
        return DisposableHelper.isDisposed(get());
    }
}
