/*
 * Adapts SleepTimerFragment.onCustomTimeSaved into a one-argument Kotlin function, which
 * showCustomTimeDialog passes to CustomTimeDialog as its save callback.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;

public final class CustomTimeSavedRef extends FunctionReferenceImpl implements Function1 {
    public CustomTimeSavedRef(Object sleepTimerFragment) {
        super(1, sleepTimerFragment, SleepTimerFragment.class, "onCustomTimeSaved", "onCustomTimeSaved(I)V", 0);
    }

    @Override
    public Object invoke(Object obj) {
        // The argument must be a Number, or the cast throws ClassCastException. It is unboxed
        // before the fragment is called.
        callCustomTimeSaved(((Number) obj).intValue());
        return Unit.INSTANCE;
    }

    public final void callCustomTimeSaved(int value) {
        SleepTimerFragment.accessOnCustomTimeSaved((SleepTimerFragment) receiver, value);
    }
}
