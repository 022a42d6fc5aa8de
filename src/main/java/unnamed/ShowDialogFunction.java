/*
 * A Kotlin function reference bound to a SongsFragment; invoking it with a track opens that
 * fragment's song options dialog through its static accessor and then returns Unit.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReference;

public final class ShowDialogFunction extends FunctionReference implements Function1 {
    
    public ShowDialogFunction(Object receiver) {
        super(1, receiver, SongsFragment.class, "showDialog", "showDialog(Lcom/oblevik/app/entity/Song;)V", 0);
    }
    
    @Override
    public Object invoke(Object song) {
        handleShowDialog((Track) song);
        return Unit.INSTANCE;
    }
    
    /**
     * Kotlin function adapter
     */
    public final void handleShowDialog(Track song) {
        // The receiver given at construction is cast back to SongsFragment here.
        SongsFragment.accessShowDialog((SongsFragment) receiver, song);
    }
}
