package unnamed;

import android.content.Context;
import android.content.Intent;

/**
 * Contract that builds an {@link Intent} from an input and parses a result code and
 * {@link Intent} back into an output.
 *
 * @param <I> type of the input
 * @param <O> type of the output produced
 */
public abstract class ResultContract<I, O> {
    public abstract Intent createIntent(Context context, I input);
    public abstract O parseResult(int resultCode, Intent intent);
    /**
     * Null by default, meaning no result is available without going through createIntent and
     * parseResult.
     */
    public ResultValue<O> getSynchronousResult(Context context, I input) { return null; }

    public static final class ResultValue<T> {
        public final T value;

        public final T getValue() {
            return this.value;
        }

        public ResultValue(T value) {
            super();
            this.value = value;
        }
    }
}
