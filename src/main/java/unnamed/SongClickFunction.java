package unnamed;

/**
 * Forwards a clicked song to the receiver, which must be a SongsPresenter.
 */
public final class SongClickFunction extends FunctionReference implements Function {
    
    public SongClickFunction(Object receiver) {
        super(1, receiver, SongsPresenter.class, "onSongClicked", "onSongClicked(Lcom/oblevik/app/entity/Song;)V", 0);
    }
    
    @Override
    public Object invoke(Object song) {
        handleSongClick((Song) song);
        return Unit.INSTANCE;
    }
    
    /**
     * Kotlin function adapter
     */
    public final void handleSongClick(Song song) {
        ((SongsPresenter) receiver).onSongClicked(song);
    }
}
