/*
 * Subscribes at construction to removal batches from MediaChanges and passes each batch's ids to
 * the playback controller in one removeItems call. release disposes the subscription, after which
 * no more removals reach the controller.
 */
package unnamed;

import com.oblevik.app.service.PlaybackController;

import java.util.HashSet;
import java.util.Set;

import io.reactivex.disposables.Disposable;

/**
 * Drops the tracks whose files left the media library from the queue.
 */
public final class StorageExtension implements SessionExtension {
    public final Disposable watcher;

    public StorageExtension(MediaChanges storage, PlaybackController controller) {
        this.watcher = storage.observeChanges(MediaChanges.ChangeType.Removed).subscribe(changes -> {
            // A set, so an id repeated within a batch is sent once.
            Set<Long> ids = new HashSet<>();
            for (MediaChanges.Change change : changes) {
                ids.add(change.getId());
            }
            controller.removeItems(ids);
        });
    }

    @Override
    public void release() {
        this.watcher.dispose();
    }
}
