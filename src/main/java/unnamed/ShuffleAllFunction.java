/*
 * A no-argument Kotlin function reference bound to a SongsPresenter; invoking it calls the
 * presenter's onShuffleAllClicked and returns Unit, so the shuffle-all item needs no direct
 * reference to the presenter.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.FunctionReference;

public final class ShuffleAllFunction extends FunctionReference implements Function0 {
    
    public ShuffleAllFunction(Object receiver) {
        super(0, receiver, SongsPresenter.class, "onShuffleAllClicked", "onShuffleAllClicked()V", 0);
    }
    
    @Override
    public Object invoke() {
        handleShuffleAll();
        return Unit.INSTANCE;
    }
    
    /**
     * Kotlin function adapter
     */
    public final void handleShuffleAll() {
        ((SongsPresenter) receiver).onShuffleAllClicked();
    }
}
