package unnamed;

public final class CustomTimeSavedRef extends pt0 implements ms0 {
    public CustomTimeSavedRef(Object sleepTimerFragment) {
        super(1, sleepTimerFragment, SleepTimerFragment.class, "onCustomTimeSaved", "onCustomTimeSaved(I)V", 0);
    }

    @Override
    public Object invoke(Object obj) {
        // A non-Number argument throws ClassCastException, and its int value is forwarded to
        // onCustomTimeSaved.
        callCustomTimeSaved(((Number) obj).intValue());
        return y33.a;
    }

    public final void callCustomTimeSaved(int value) {
        SleepTimerFragment.accessOnCustomTimeSaved((SleepTimerFragment) b, value);
    }
}
