package unnamed;

/**
 * Kotlin function adapter
 */
public final class ConsumerAdapter implements Consumer {
    
    public final Function function;
    
    public ConsumerAdapter(Function function) {
        this.function = function;
    }
    
    @Override
    public final void accept(Object obj) {
        // The function's result is discarded; only its side effect counts.
        function.invoke(obj);
    }
}
