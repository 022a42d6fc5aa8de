/*
 * Presenter that collapses the player view on the first queue change it receives, and runs a
 * storage synchronization each time the permission-granted signal fires.
 */
package unnamed;

import com.arellomobile.mvp.MvpPresenter;

import io.reactivex.disposables.Disposable;

public class PlayerStateController extends MvpPresenter<PlayerMvpView> {

    public boolean initialized;
    public final Disposable subscription;


    public PlayerStateController(com.oblevik.app.service.PlaybackController playerService, MediaStorage scanner) {
        this.subscription = playerService.observeQueue().subscribe(this::onPlaybackEvent);
        PermissionUtils.observePermissionGranted().subscribe(() -> synchronizeStorage(scanner));
    }

    public static void synchronizeStorage(MediaStorage scanner) {
        scanner.synchronize(false);
    }

    @Override
    public void onDestroy() {
        this.subscription.dispose();
        super.onDestroy();
    }

    public final void onPlaybackEvent(QueueChanged changed) {
        // Only the first event after construction collapses the view; later queue changes just
        // keep initialized true.
        if (!this.initialized) {
            this.getViewState().onPlayerCollapse();
        }
        this.initialized = true;
    }
}
