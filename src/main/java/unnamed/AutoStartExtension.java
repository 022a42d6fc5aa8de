package unnamed;

import com.oblevik.app.service.PlaybackController;
import com.oblevik.app.service.StateChanged;

import io.reactivex.disposables.Disposable;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Starts the service on its own each time playback starts, so it keeps running after the last
 * client unbinds.
 */
public final class AutoStartExtension implements SessionExtension {
    public final Disposable watcher;

    public AutoStartExtension(PlaybackController controller, Function0<Unit> startSelf) {
        this.watcher = controller.observePlaybackState()
                .filter(StateChanged::isPlaying)
                .subscribe(event -> startSelf.invoke());
    }

    @Override
    public void release() {
        this.watcher.dispose();
    }
}
