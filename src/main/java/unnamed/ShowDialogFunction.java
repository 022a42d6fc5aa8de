package unnamed;

/**
 * Routes a song's menu action to showDialog; the receiver must be the SongsFragment that created
 * it.
 */
public final class ShowDialogFunction extends FunctionReference implements Function {
    
    public ShowDialogFunction(Object receiver) {
        super(1, receiver, SongsFragment.class, "showDialog", "showDialog(Lcom/oblevik/app/entity/Song;)V", 0);
    }
    
    @Override
    public Object invoke(Object song) {
        handleShowDialog((Song) song);
        return Unit.INSTANCE;
    }
    
    /**
     * Kotlin function adapter
     */
    public final void handleShowDialog(Song song) {
        SongsFragment.accessShowDialog((SongsFragment) receiver, song);
    }
}
