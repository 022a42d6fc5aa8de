package unnamed;

public class CoroutineUtils extends BaseCoroutine {
    /**
     * Returns the marker value that callers compare by identity.
     */
    public static Object getCoroutineSuspended() {
        return CoroutineIntrinsics.COROUTINE_SUSPENDED;
    }
}
