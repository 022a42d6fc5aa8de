/*
 * Adapts SleepTimerFragment.onCustomSetupCanceled into a no-argument Kotlin function, which is
 * passed to the custom time dialog as its cancel callback. Invoking it calls the fragment and then
 * returns Unit.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.FunctionReferenceImpl;

public final class SetupCanceledRef extends FunctionReferenceImpl implements Function0 {
    public SetupCanceledRef(Object sleepTimerFragment) {
        super(0, sleepTimerFragment, SleepTimerFragment.class, "onCustomSetupCanceled", "onCustomSetupCanceled()V", 0);
    }

    @Override
	public Object invoke() {
        callSetupCanceled();
        return Unit.INSTANCE;
    }

    public final void callSetupCanceled() {
        SleepTimerFragment.accessOnCustomSetupCanceled((SleepTimerFragment) receiver);
    }
}
