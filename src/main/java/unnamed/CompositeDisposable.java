/*
 * Keeps a group of disposables so they can be released together. add stores each one in a list
 * created on first use; if the container is already disposed, add disposes the incoming one at
 * once and returns false. remove only detaches an entry, while delete also disposes it. dispose
 * sets the flag and detaches the list under the lock, then disposeAll releases every detached
 * entry outside the lock.
 */
package unnamed;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;
import io.reactivex.disposables.Disposable;
import io.reactivex.exceptions.CompositeException;
import io.reactivex.exceptions.Exceptions;
import io.reactivex.internal.disposables.DisposableContainer;
import io.reactivex.internal.functions.ObjectHelper;
import io.reactivex.internal.util.ExceptionHelper;

/**
 * A disposable container that can hold onto multiple other disposables.
 */
public final class CompositeDisposable implements Disposable, DisposableContainer {

    public List<Disposable> disposables;

    /**
     * Read without the lock as a fast path; every mutating method rechecks it inside
     * synchronized(this) before touching the list.
     */
    public volatile boolean disposed;

    @Override
    public boolean add(Disposable d) {
        ObjectHelper.requireNonNull(d, "d is null");
        if (!disposed) {
            synchronized (this) {
                if (!disposed) {
                    List<Disposable> ds = disposables;
                    if (ds == null) {
                        ds = new LinkedList<>();
                        disposables = ds;
                    }
                    ds.add(d);
                    return true;
                }
            }
        }
        // Reached only when the container was already disposed, so the rejected disposable is
        // released rather than left open.
        d.dispose();
        return false;
    }

    @Override
    public boolean remove(Disposable d) {
        ObjectHelper.requireNonNull(d, "Disposable item is null");
        if (disposed) {
            return false;
        }
        synchronized (this) {
            if (disposed) {
                return false;
            }

            List<Disposable> ds = disposables;
            // Returns false when nothing was ever added (list still null) or d is absent; d itself
            // is not disposed here.
            if (ds == null || !ds.remove(d)) {
                return false;
            }
        }
        return true;
    }

    @Override
    public boolean delete(Disposable d) {
        if (remove(d)) {
            d.dispose();
            return true;
        }
        return false;
    }

    public void disposeAll(List<Disposable> ds) {
        if (ds == null) {
            return;
        }
        List<Throwable> errors = null;
        for (Disposable d : ds) {
            try {
                d.dispose();
            } catch (Throwable ex) {
                // Fatal errors propagate at once; others are collected so one failing entry does
                // not stop the rest. One error is rethrown alone, and two or more become a
                // CompositeException.
                Exceptions.throwIfFatal(ex);
                if (errors == null) {
                    errors = new ArrayList<Throwable>();
                }
                errors.add(ex);
            }
        }
        if (errors != null) {
            if (errors.size() == 1) {
                throw ExceptionHelper.wrapOrThrow(errors.get(0));
            }
            throw new CompositeException(errors);
        }
    }

    @Override
    public void dispose() {
        if (disposed) {
            return;
        }
        List<Disposable> ds;
        synchronized (this) {
            if (disposed) {
                return;
            }
            disposed = true;
            ds = disposables;
            disposables = null;
        }
        // Runs after leaving the lock, so the entries' dispose code never executes while this
        // object's monitor is held.
        disposeAll(ds);
    }

    @Override
    public boolean isDisposed() {
        return disposed;
    }
}
