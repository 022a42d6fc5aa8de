/*
 * Wraps a function as a cancellation handler and calls it with the cancellation cause.
 */
package unnamed;

import kotlin.jvm.functions.Function1;
import kotlin.Unit;

public final class InvokeOnCancel extends CancelHandler {

    public final Function1<Throwable, Unit> handler;

    public InvokeOnCancel(Function1<? super Throwable, Unit> handler) {
        this.handler = (Function1<Throwable, Unit>) handler;
    }

    @Override
    public void invoke(Throwable cause) {
        this.handler.invoke(cause);
    }

    @Override
    public Object invoke(Object cause) {
        // This overload casts the cause to Throwable, so any other argument throws
        // ClassCastException; it returns Unit after the call.
        invoke((Throwable) cause);
        return Unit.INSTANCE;
    }

    @Override
    public String toString() {
        // Yields, for example, "InvokeOnCancel[Handler@1b6d3586]": the handler's simple class
        // name, then the hex identity hash of this wrapper, not of the handler.
        StringBuilder sb = new StringBuilder("InvokeOnCancel[");
        sb.append(ObjectNamesKt.simpleClassName(this.handler));
        sb.append('@');
        sb.append(ObjectNamesKt.identityHashHex(this));
        sb.append(']');
        return sb.toString();
    }
}
