/*
 * Exposes Kotlin's coroutine-suspended marker object to Java callers through one static accessor.
 */
package unnamed;

import kotlin.coroutines.intrinsics.IntrinsicsKt;

public class CoroutineUtils extends BaseCoroutine {
    public static Object getCoroutineSuspended() {
        return IntrinsicsKt.getCOROUTINE_SUSPENDED();
    }
}
