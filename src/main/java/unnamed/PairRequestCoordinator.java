/*
 * Coordinates a primary image request with an alternate that begins only after the primary fails.
 * Both children report success or failure back here. The coordinator tracks each child's state,
 * decides which child may set its image or report status, and forwards its own outcome to an
 * optional parent coordinator. setRequests must be called before begin, clear, pause,
 * isAnyResourceSet or any child callback, because those use both children directly.
 */
package unnamed;

import com.bumptech.glide.request.Request;
import com.bumptech.glide.request.RequestCoordinator;

public final class PairRequestCoordinator implements RequestCoordinator, Request {
    /**
     * Guards both status fields. Every Request and RequestCoordinator method here except
     * isEquivalentTo takes it. The parent checks and canNotifyAlternate rely on being called while
     * it is held.
     */
    public final Object lock;
    public final RequestCoordinator parent;
    /**
     * Volatile, so children stored by setRequests are visible to threads that read them without
     * the lock.
     */
    public volatile Request primary;
    public volatile Request alternate;
    /**
     * Both statuses start as CLEARED, so isCleared is true until begin.
     */
    public RequestCoordinator.RequestState primaryStatus;
    public RequestCoordinator.RequestState alternateStatus;

    public PairRequestCoordinator(Object lock, RequestCoordinator parent) {
        this.primaryStatus = RequestCoordinator.RequestState.CLEARED;
        this.alternateStatus = RequestCoordinator.RequestState.CLEARED;
        this.lock = lock;
        this.parent = parent;
    }

    public void setRequests(Request primary, Request alternate) {
        this.primary = primary;
        this.alternate = alternate;
    }

    public final boolean parentCanSetImage() {
        RequestCoordinator parent = this.parent;
        // A missing parent allows everything; the other two parent checks follow the same rule.
        return parent == null || parent.canSetImage(this);
    }

    public final boolean parentCanNotifyStatus() {
        RequestCoordinator parent = this.parent;
        return parent == null || parent.canNotifyStatusChanged(this);
    }

    public final boolean parentCanNotifyClear() {
        RequestCoordinator parent = this.parent;
        return parent == null || parent.canNotifyCleared(this);
    }

    // The alternate request only reports once it has finished after the primary failed.
    public final boolean canNotifyAlternate(Request request) {
        if (this.primaryStatus != RequestCoordinator.RequestState.FAILED) {
            // Until the primary fails, only the primary may report. For example, with the primary
            // RUNNING, a request from the alternate gets false.
            return request.equals(this.primary);
        }
        // After a failure the primary can no longer report, and the alternate may report only in
        // SUCCESS or FAILED, not while RUNNING.
        return request.equals(this.alternate) && (this.alternateStatus == RequestCoordinator.RequestState.SUCCESS || this.alternateStatus == RequestCoordinator.RequestState.FAILED);
    }

    @Override
    public boolean canSetImage(Request request) {
        boolean result;
        synchronized (this.lock) {
            // Either child may set its image: the alternate runs only after the primary failed.
            result = this.parentCanSetImage() && (request.equals(this.primary) || request.equals(this.alternate));
        }
        return result;
    }

    @Override
    public boolean canNotifyStatusChanged(Request request) {
        Object lock = this.lock;
        synchronized (lock) {
            boolean result = this.parentCanNotifyStatus() && this.canNotifyAlternate(request);
            return result;
        }
    }

    @Override
    public boolean canNotifyCleared(Request request) {
        Object lock = this.lock;
        synchronized (lock) {
            // Clear notices are allowed for either child whenever the parent allows them; the
            // request argument is not checked.
            boolean result = this.parentCanNotifyClear();
            return result;
        }
    }

    @Override
    public void onRequestSuccess(Request request) {
        Object lock = this.lock;
        synchronized (lock) {
            RequestCoordinator parent;
            // Children are matched with equals. A request that is neither child changes no status,
            // yet still reports success to the parent.
            if (request.equals(this.primary)) {
                this.primaryStatus = RequestCoordinator.RequestState.SUCCESS;
            } else if (request.equals(this.alternate)) {
                this.alternateStatus = RequestCoordinator.RequestState.SUCCESS;
            }
            if ((parent = this.parent) != null) {
                // The parent hears that this pair succeeded, whichever child succeeded.
                parent.onRequestSuccess(this);
            }
            return;
        }
    }

    @Override
    public void onRequestFailed(Request request) {
        Object lock = this.lock;
        synchronized (lock) {
            RequestCoordinator parent;
            // Any request other than the alternate counts as a primary failure.
            if (!request.equals(this.alternate)) {
                this.primaryStatus = RequestCoordinator.RequestState.FAILED;
                // The RUNNING check keeps a repeated primary failure from starting the alternate
                // twice. The parent is not told, because the alternate may still succeed.
                if (this.alternateStatus != RequestCoordinator.RequestState.RUNNING) {
                    this.alternateStatus = RequestCoordinator.RequestState.RUNNING;
                    this.alternate.begin();
                }
                return;
            }
            // Only the alternate's failure fails the pair toward the parent.
            this.alternateStatus = RequestCoordinator.RequestState.FAILED;
            if ((parent = this.parent) != null) {
                parent.onRequestFailed(this);
            }
            return;
        }
    }

    @Override
    public RequestCoordinator getRoot() {
        RequestCoordinator root;
        Object lock = this.lock;
        synchronized (lock) {
            RequestCoordinator parent = this.parent;
            // Walks up to the topmost coordinator, or returns this pair when it has no parent.
            root = parent != null ? parent.getRoot() : this;
            return root;
        }
    }

    @Override
    public void begin() {
        Object lock = this.lock;
        synchronized (lock) {
            // Only the primary begins here, and begin does nothing while it is already running;
            // the alternate waits for onRequestFailed.
            if (this.primaryStatus != RequestCoordinator.RequestState.RUNNING) {
                this.primaryStatus = RequestCoordinator.RequestState.RUNNING;
                this.primary.begin();
            }
            return;
        }
    }

    @Override
    public void clear() {
        Object lock = this.lock;
        synchronized (lock) {
            this.primaryStatus = RequestCoordinator.RequestState.CLEARED;
            // The primary is always cleared. The alternate is cleared only if its status is not
            // already CLEARED, which is where it stays until the primary fails.
            this.primary.clear();
            if (this.alternateStatus != RequestCoordinator.RequestState.CLEARED) {
                this.alternateStatus = RequestCoordinator.RequestState.CLEARED;
                this.alternate.clear();
            }
            return;
        }
    }

    @Override
    public void pause() {
        Object lock = this.lock;
        synchronized (lock) {
            RequestCoordinator.RequestState primaryState = this.primaryStatus;
            RequestCoordinator.RequestState running = RequestCoordinator.RequestState.RUNNING;
            // Only running children pause and move to PAUSED; finished or cleared children keep
            // their status.
            if (primaryState == running) {
                this.primaryStatus = RequestCoordinator.RequestState.PAUSED;
                this.primary.pause();
            }
            if (this.alternateStatus == running) {
                this.alternateStatus = RequestCoordinator.RequestState.PAUSED;
                this.alternate.pause();
            }
            return;
        }
    }

    @Override
    public boolean isRunning() {
        Object lock = this.lock;
        synchronized (lock) {
            RequestCoordinator.RequestState primaryState = this.primaryStatus;
            RequestCoordinator.RequestState running = RequestCoordinator.RequestState.RUNNING;
            // Running if either child is running. For example, a FAILED primary with a RUNNING
            // alternate counts as running.
            boolean result = primaryState == running || this.alternateStatus == running;
            return result;
        }
    }

    @Override
    public boolean isComplete() {
        Object lock = this.lock;
        synchronized (lock) {
            RequestCoordinator.RequestState primaryState = this.primaryStatus;
            RequestCoordinator.RequestState success = RequestCoordinator.RequestState.SUCCESS;
            // Complete once either child has succeeded.
            boolean result = primaryState == success || this.alternateStatus == success;
            return result;
        }
    }

    @Override
    public boolean isCleared() {
        Object lock = this.lock;
        synchronized (lock) {
            RequestCoordinator.RequestState primaryState = this.primaryStatus;
            RequestCoordinator.RequestState cleared = RequestCoordinator.RequestState.CLEARED;
            // Cleared only when both children are cleared.
            boolean result = primaryState == cleared && this.alternateStatus == cleared;
            return result;
        }
    }

    @Override
    public boolean isAnyResourceSet() {
        Object lock = this.lock;
        synchronized (lock) {
            // Asks the children directly instead of using the tracked statuses.
            boolean result = this.primary.isAnyResourceSet() || this.alternate.isAnyResourceSet();
            return result;
        }
    }

    @Override
    public boolean isEquivalentTo(Request other) {
        boolean equivalent = false;
        // Equivalent only to another pair whose primary and alternate are each equivalent, in the
        // same roles.
        if (other instanceof PairRequestCoordinator) {
            PairRequestCoordinator coordinator = (PairRequestCoordinator) other;
            if (this.primary.isEquivalentTo(coordinator.primary) && this.alternate.isEquivalentTo(coordinator.alternate)) {
                equivalent = true;
            }
        }
        return equivalent;
    }
}
