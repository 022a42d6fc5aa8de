/*
 * Lets a Kotlin one-argument function be used where an RxJava Consumer is expected, passing each
 * accepted value to it and discarding whatever it returns.
 */
package unnamed;

import io.reactivex.functions.Consumer;
import kotlin.jvm.functions.Function1;

/**
 * Kotlin function adapter
 */
public final class ConsumerAdapter implements Consumer {
    
    public final Function1 function;
    
    public ConsumerAdapter(Function1 function) {
        this.function = function;
    }
    
    @Override
    public final void accept(Object obj) {
        function.invoke(obj);
    }
}
