package unnamed;

/**
 * Static forwarders; each overload passes its arguments through unchanged.
 */
public final class CoroutineBuildersKt {
    public static final Job launch(CoroutineScope scope, CoroutineContext context, CoroutineStart start,
            Function2<? super CoroutineScope, ? super Continuation<? super Unit>, ? extends Object> block) {
        return CommonBuilders.launch(scope, context, start, block);
    }

    /**
     * The mask and marker go through untouched, so any default handling happens in CommonBuilders.
     */
    public static Job launch(CoroutineScope scope, CoroutineContext context, CoroutineStart start, Function2 block, int mask, Object marker) {
        return CommonBuilders.launch(scope, context, start, block, mask, marker);
    }

    public static final <T> PendingValue<T> async(CoroutineScope scope, CoroutineContext context, CoroutineStart start,
            Function2<? super CoroutineScope, ? super Continuation<? super T>, ? extends Object> block) {
        return CommonBuilders.async(scope, context, start, block);
    }

    /**
     * Same pass-through of mask and marker as the launch overload above.
     */
    public static PendingValue async(CoroutineScope scope, CoroutineContext context, CoroutineStart start, Function2 block, int mask, Object marker) {
        return CommonBuilders.async(scope, context, start, block, mask, marker);
    }

    public static final <T> T runBlocking(CoroutineContext context,
            Function2<? super CoroutineScope, ? super Continuation<? super T>, ? extends Object> block) {
        return BlockingBuilders.runBlocking(context, block);
    }

    public static Object runBlocking(CoroutineContext context, Function2 block, int mask, Object marker) {
        return BlockingBuilders.runBlocking(context, block, mask, marker);
    }

    public static final <T> Object withContext(CoroutineContext context,
            Function2<? super CoroutineScope, ? super Continuation<? super T>, ? extends Object> block,
            Continuation<? super T> continuation) {
        // Takes the caller's continuation and returns Object, so the result may stand for
        // suspension rather than a value of type T.
        return CommonBuilders.withContext(context, block, continuation);
    }
}
