package unnamed;

import kotlin.jvm.functions.Function1;

/** A handler called with the cause when a coroutine is cancelled. */
public abstract class CancelHandler implements Function1 {
    public abstract void invoke(Throwable cause);
}
