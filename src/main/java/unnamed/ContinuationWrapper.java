/*
 * Wraps a coroutine continuation so that it reports a different coroutine context while it still
 * resumes through the original continuation. Results go straight to the delegate, and only the
 * context is replaced. It joins the coroutine stack-frame chain by exposing the delegate as its
 * caller frame when the delegate is itself a frame.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.jvm.internal.CoroutineStackFrame;

/**
 * Wrapper around continuation having different context
 */
public final class ContinuationWrapper<T> implements Continuation<T>, CoroutineStackFrame {
    
    public final Continuation<T> delegate;
    public final CoroutineContext context;
    
    public ContinuationWrapper(Continuation<? super T> delegate, CoroutineContext context) {
        this.delegate = (Continuation<T>) delegate;
        this.context = context;
    }
    
    @Override
    public CoroutineContext getContext() {
        return context;
    }
    
    @Override
    public CoroutineStackFrame getCallerFrame() {
        Continuation<T> continuation = delegate;
        return (!(continuation instanceof CoroutineStackFrame) ? null : (CoroutineStackFrame) continuation);
    }
    
    @Override
    public void resumeWith(Object result) {
        delegate.resumeWith(result);
    }

    @Override
    public StackTraceElement getStackTraceElement() {
        // Null means the wrapper adds no stack trace element of its own.
        return null;
    }
}
