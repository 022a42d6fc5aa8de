package unnamed;

public final class FlowBuildersKt {
    /**
     * The block sends values through a ProducerScope rather than emitting directly to the
     * collector.
     */
    public static final <T> Flow<T> channelFlow(Function2<? super ProducerScope<? super T>, ? super Continuation<? super Unit>, ? extends Object> function2) {
        return new CallbackFlow<>(function2, null, 0, null, 14, null);
    }

    /**
     * The block emits through a FlowCollector, and SafeFlow wraps it.
     */
    public static final <T> Flow<T> flow(final Function2<? super FlowCollector<? super T>, ? super Continuation<? super Unit>, ? extends Object> function2) {
        return new SafeFlow<T>(function2);
    }
}
