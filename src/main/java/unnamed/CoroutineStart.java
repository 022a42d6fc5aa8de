/*
 * Chooses how a coroutine body is started. The choice depends on the enum constant: invoke passes
 * the block, receiver and completion to a different kotlinx or stdlib starter for each constant.
 * For LAZY it does nothing, so the caller starts the coroutine later.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.ContinuationKt;
import kotlin.jvm.functions.Function2;
import kotlin.NoWhenBranchMatchedException;
import kotlinx.coroutines.intrinsics.CancellableKt;
import kotlinx.coroutines.intrinsics.UndispatchedKt;

public enum CoroutineStart {
   DEFAULT,
   LAZY,
   ATOMIC,
   UNDISPATCHED;

   public final boolean isLazy() {
      return this == LAZY;
   }

   public final <R, T> void invoke(Function2<? super R, ? super Continuation<? super T>, ? extends Object> block, R receiver, Continuation<? super T> completion) {
      switch(this) {
      case DEFAULT:
         // Starts the block through the dispatcher, and cancellation can stop it before the block
         // runs.
         CancellableKt.startCoroutineCancellable(block, receiver, completion, null);
         break;
      case LAZY:
         break;
      case ATOMIC:
         ContinuationKt.startCoroutine(block, receiver, completion);
         break;
      case UNDISPATCHED:
         // Runs the block in the calling thread until its first suspension.
         UndispatchedKt.startCoroutineUndispatched(block, receiver, completion);
         break;
      default:
         throw new NoWhenBranchMatchedException();
      }

   }
}
