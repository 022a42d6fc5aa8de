/*
 * A one-argument Kotlin function reference bound to a SongsPresenter; invoking it with a track
 * calls onSongClicked on that presenter and returns Unit.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReference;

public final class SongClickFunction extends FunctionReference implements Function1 {
    
    public SongClickFunction(Object receiver) {
        super(1, receiver, SongsPresenter.class, "onSongClicked", "onSongClicked(Lcom/oblevik/app/entity/Song;)V", 0);
    }
    
    @Override
    public Object invoke(Object song) {
        // The argument must be a Track, or the cast throws.
        handleSongClick((Track) song);
        return Unit.INSTANCE;
    }
    
    /**
     * Kotlin function adapter
     */
    public final void handleSongClick(Track song) {
        ((SongsPresenter) receiver).onSongClicked(song);
    }
}
