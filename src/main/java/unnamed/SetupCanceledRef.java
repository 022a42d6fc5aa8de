package unnamed;

/**
 * Zero-argument callback that forwards to onCustomSetupCanceled on the fragment passed to the
 * constructor.
 */
public final class SetupCanceledRef extends pt0 implements ks0 {
    public SetupCanceledRef(Object sleepTimerFragment) {
        super(0, sleepTimerFragment, SleepTimerFragment.class, "onCustomSetupCanceled", "onCustomSetupCanceled()V", 0);
    }

    @Override
	public Object invoke() {
        callSetupCanceled();
        return y33.a;
    }

    public final void callSetupCanceled() {
        SleepTimerFragment.accessOnCustomSetupCanceled((SleepTimerFragment) b);
    }
}
