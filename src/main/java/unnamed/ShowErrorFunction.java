/*
 * Function-reference object for errors: invoke casts its argument to Throwable, passes it through
 * access$showError to the presenter's showError, then returns Unit.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;

public final class ShowErrorFunction extends FunctionReferenceImpl implements Function1 {
    public ShowErrorFunction(Object receiver) {
        super(1, receiver, AlbumsPresenter.class, "showError", "showError(Ljava/lang/Throwable;)V", 0);
    }

    @Override
    public Object invoke(Object p0) {
        showError((Throwable) p0);
        return Unit.INSTANCE;
    }

    public final void showError(Throwable error) {
        // The receiver given to the constructor is cast to AlbumsPresenter here, so any other
        // receiver fails at this point.
        AlbumsPresenter.access$showError((AlbumsPresenter) this.receiver, error);
    }
}
