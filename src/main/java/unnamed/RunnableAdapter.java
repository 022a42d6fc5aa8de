/*
 * Lets a Kotlin Function0 serve as an RxJava Action; run invokes it and discards its result.
 */
package unnamed;

import io.reactivex.functions.Action;
import kotlin.jvm.functions.Function0;

public final class RunnableAdapter implements Action {
    public final Function0 action;

    public RunnableAdapter(Function0 function0) {
        super();
        this.action = function0;
    }

    @Override
    public final void run() {
        this.action.invoke();
    }
}
