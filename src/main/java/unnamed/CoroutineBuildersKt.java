/*
 * Static wrappers that forward the coroutine builders launch, async, runBlocking and withContext
 * to BuildersKt. The overloads that take an int mask and a marker replace an argument with its
 * default when that argument's bit is set, then forward. Callers that pass every argument use the
 * plain overloads directly.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Deferred;
import kotlinx.coroutines.Job;

public final class CoroutineBuildersKt {
    public static final Job launch(CoroutineScope scope, CoroutineContext context, CoroutineStart start,
            Function2<? super CoroutineScope, ? super Continuation<? super Unit>, ? extends Object> block) {
        // Returns the Job at once. When the block runs depends on start: DEFAULT schedules it
        // immediately, and LAZY waits until the job is started.
        return BuildersKt.launch(scope, context, start, block);
    }

    /**
     * Mask bit 1 takes the default context and bit 2 the default start; the marker is unused.
     */
    public static Job launch(CoroutineScope scope, CoroutineContext context, CoroutineStart start, Function2 block, int mask, Object marker) {
        // Example: mask 3 replaces both arguments, giving the empty context with DEFAULT start;
        // mask 0 keeps both.
        return BuildersKt.launch(scope, (mask & 1) != 0 ? EmptyCoroutineContext.INSTANCE : context, (mask & 2) != 0 ? CoroutineStart.DEFAULT : start, block);
    }

    public static final <T> Deferred<T> async(CoroutineScope scope, CoroutineContext context, CoroutineStart start,
            Function2<? super CoroutineScope, ? super Continuation<? super T>, ? extends Object> block) {
        // The Deferred completes with the block's result, or with the exception the block threw.
        return BuildersKt.async(scope, context, start, block);
    }

    /**
     * Same default handling of the mask as the launch overload above.
     */
    public static Deferred async(CoroutineScope scope, CoroutineContext context, CoroutineStart start, Function2 block, int mask, Object marker) {
        // Example: mask 2 keeps the given context, and only the start falls back to DEFAULT.
        return BuildersKt.async(scope, (mask & 1) != 0 ? EmptyCoroutineContext.INSTANCE : context, (mask & 2) != 0 ? CoroutineStart.DEFAULT : start, block);
    }

    public static final <T> T runBlocking(CoroutineContext context,
            Function2<? super CoroutineScope, ? super Continuation<? super T>, ? extends Object> block) throws InterruptedException {
        // Blocks the calling thread until the block finishes and returns its result; an
        // interruption surfaces as InterruptedException.
        return BuildersKt.runBlocking(context, block);
    }

    public static Object runBlocking(CoroutineContext context, Function2 block, int mask, Object marker) throws InterruptedException {
        // Only bit 1 matters here, because runBlocking has no start argument; mask 1 swaps in the
        // empty context.
        return BuildersKt.runBlocking((mask & 1) != 0 ? EmptyCoroutineContext.INSTANCE : context, block);
    }

    public static final <T> Object withContext(CoroutineContext context,
            Function2<? super CoroutineScope, ? super Continuation<? super T>, ? extends Object> block,
            Continuation<? super T> continuation) {
        // A suspending call: it may return the suspension marker, and the continuation later
        // resumes the caller with the block's result once the block has run in the given context.
        return BuildersKt.withContext(context, block, continuation);
    }
}
