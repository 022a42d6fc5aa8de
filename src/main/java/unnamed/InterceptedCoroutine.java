/*
 * Base continuation for coroutines that keeps its context and caches the continuation wrapped by
 * the context's ContinuationInterceptor. intercepted builds that wrapper once and then reuses it.
 * releaseIntercepted hands the wrapper back to the interceptor and then replaces the cache with
 * CompletedContinuation.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.ContinuationInterceptor;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.jvm.internal.BaseContinuationImpl;
import kotlin.coroutines.jvm.internal.CompletedContinuation;

public abstract class InterceptedCoroutine extends BaseContinuationImpl {
   public final CoroutineContext context;
   public transient Continuation<Object> cachedContinuation;

   public InterceptedCoroutine(Continuation<Object> completion, CoroutineContext context) {
      super(completion);
      this.context = context;
   }

   public InterceptedCoroutine(Continuation<Object> completion) {
      // Takes the context from the completion; with a null completion the context is null.
      this(completion, completion != null ? completion.getContext() : null);
   }

   @Override
   public CoroutineContext getContext() {
      return this.context;
   }

   public final Continuation<Object> intercepted() {
      Continuation cachedContinuation = this.cachedContinuation;
      if (cachedContinuation == null) {
         ContinuationInterceptor interceptor = this.getContext().get(ContinuationInterceptor.Key);
         // Without an interceptor, or when the interceptor returns null, the coroutine caches
         // itself, so later calls skip the lookup.
         if (interceptor == null || (cachedContinuation = interceptor.interceptContinuation(this)) == null) {
            cachedContinuation = this;
         }

         this.cachedContinuation = cachedContinuation;
      }

      return cachedContinuation;
   }

   @Override
   public void releaseIntercepted() {
      Continuation<Object> cachedContinuation = this.cachedContinuation;
      // Only a wrapper made by an interceptor is released; a coroutine that cached itself has
      // nothing to return.
      if (cachedContinuation != null && cachedContinuation != this) {
         this.getContext().get(ContinuationInterceptor.Key).releaseInterceptedContinuation(cachedContinuation);
      }

      this.cachedContinuation = CompletedContinuation.INSTANCE;
   }
}
