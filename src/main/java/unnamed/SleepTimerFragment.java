/*
 * Lets the user pick a sleep timer duration from predefined values plus a trailing custom entry,
 * and keeps the list selection in step with the timer. onCreate injects sleepTimerManager and
 * userInputStore and loads predefinedValues, which the other methods need first. Picking a
 * predefined position writes that value to the manager. Picking the custom position opens
 * CustomTimeDialog, whose save and cancel callbacks come back through the static access methods.
 * While the view exists, a subscription to observeDuration moves the selection to match each
 * emitted duration.
 */
package unnamed;

import android.content.res.Resources;
import android.os.Bundle;
import android.view.View;
import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class SleepTimerFragment extends ChoiceListFragment {
    /**
     * Static entry point whose newInstance returns a new fragment with no arguments.
     */
    public static final Factory FACTORY = new Factory((DefaultConstructorMarker) null);
    /**
     * Loaded from resources in onCreate. List position i stands for predefinedValues[i], and
     * position predefinedValues.length is the custom entry.
     */
    public int[] predefinedValues;
    /**
     * Filled by AppComponent injection in onCreate, as is userInputStore. The getters throw if
     * either is still null.
     */
    public SleepTimerManager sleepTimerManager;
    public Disposable subscription;
    public UserInputStore userInputStore;

    public static final class Factory {
        public Factory() {
        }

        public Factory(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        public final SleepTimerFragment newInstance() {
            return new SleepTimerFragment();
        }
    }

    public SleepTimerFragment() {
        super(StringIds.sleepTimerTitle, ArrayIds.sleepTimerLabels);
    }

    /**
     * Static bridges that let the callback classes reach the instance methods. Each one only
     * forwards its arguments.
     */
    public static final int accessIndexOfPredefinedValue(SleepTimerFragment fragment, int value) {
        return fragment.indexOfPredefinedValue(value);
    }

    public static final void accessOnCustomSetupCanceled(SleepTimerFragment fragment) {
        fragment.onCustomSetupCanceled();
    }

    public static final void accessOnCustomTimeSaved(SleepTimerFragment fragment, int value) {
        fragment.onCustomTimeSaved(value);
    }

    public static final void accessSetSelection(SleepTimerFragment fragment, int index) {
        fragment.setSelection(index);
    }

    /**
     * Called from the RxJava subscription lambda to hand each emitted value to the Kotlin
     * listener.
     */
    public static final void invokeListener(Function1 listener, Object value) {
        listener.invoke(value);
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        Observable durations = getSleepTimerManager().observeDuration();
        // Moves the selection to the option matching each emitted timer value
        final class DurationListener extends Lambda implements Function1 {
            public DurationListener() {
                super(1);
            }

            /**
             * The Integer is unboxed for the lookup, so a null emission would throw
             * NullPointerException.
             */
            public final void onDuration(Integer value) {
                SleepTimerFragment fragment = SleepTimerFragment.this;
                SleepTimerFragment.accessSetSelection(fragment, SleepTimerFragment.accessIndexOfPredefinedValue(fragment, value));
            }

            @Override
            public Object invoke(Object o) {
                onDuration((Integer) o);
                return Unit.INSTANCE;
            }
        }
        Function1 listener = new DurationListener();
        // Kept so onDestroyView can call dispose() on it and clear it.
        this.subscription = durations.subscribe(o -> invokeListener(listener, o));
    }

    @Override
    public int getInitialSelection() {
        // If the current duration is not one of the predefined values, the custom entry becomes
        // the initial selection.
        return indexOfPredefinedValue(getSleepTimerManager().getDuration());
    }

    @Override
    public void onOptionSelected(int position) {
        int[] values = this.predefinedValues;
        if (values == null) {
            Intrinsics.throwUninitializedPropertyAccessException("predefinedValues");
        }
        // The entry after the predefined values opens the custom time dialog
        if (position >= values.length) {
            showCustomTimeDialog();
            return;
        }
        SleepTimerManager sleepTimerManager = getSleepTimerManager();
        int[] selectableValues = this.predefinedValues;
        if (selectableValues == null) {
            Intrinsics.throwUninitializedPropertyAccessException("predefinedValues");
        }
        // Only positions below predefinedValues.length reach this line, so the index is always in
        // range.
        sleepTimerManager.setDuration(selectableValues[position]);
    }

    /**
     * Linear search that returns the first match. With values {15, 30, 60}, 30 gives 1, while 45
     * finds no match and gives 3, the custom entry's position.
     */
    public final int indexOfPredefinedValue(int value) {
        int[] values = this.predefinedValues;
        if (values == null) {
            Intrinsics.throwUninitializedPropertyAccessException("predefinedValues");
        }
        int length = values.length;
        int index = 0;
        while (true) {
            if (index >= length) {
                index = -1;
                break;
            } else if (value == values[index]) {
                break;
            } else {
                index++;
            }
        }
        if (index >= 0) {
            return index;
        }
        // Values that are not predefined map to the custom entry
        int[] allValues = this.predefinedValues;
        if (allValues == null) {
            Intrinsics.throwUninitializedPropertyAccessException("predefinedValues");
        }
        return allValues.length;
    }

    public final SleepTimerManager getSleepTimerManager() {
        SleepTimerManager manager = this.sleepTimerManager;
        if (manager == null) {
            Intrinsics.throwUninitializedPropertyAccessException("sleepTimerManager");
        }
        return manager;
    }

    public final UserInputStore getUserInputStore() {
        UserInputStore store = this.userInputStore;
        if (store == null) {
            Intrinsics.throwUninitializedPropertyAccessException("userInputStore");
        }
        return store;
    }

    /**
     * Canceling leaves the timer duration unchanged, so the selection returns to the option
     * matching that duration.
     */
    public final void onCustomSetupCanceled() {
        setSelection(indexOfPredefinedValue(getSleepTimerManager().getDuration()));
    }

    /**
     * Saves the value as the custom time the dialog starts from next time, then applies it as the
     * timer duration.
     */
    public final void onCustomTimeSaved(int i) {
        getUserInputStore().setCustomTime(i);
        getSleepTimerManager().setDuration(i);
    }

    public final void showCustomTimeDialog() {
        // Opens the dialog at the stored custom time. The two references route cancel and save
        // back to onCustomSetupCanceled and onCustomTimeSaved.
        CustomTimeDialog.Companion.show(requireContext(), getUserInputStore().getCustomTime(), new SetupCanceledRef(this), new CustomTimeSavedRef(this));
    }

    @Override
    public void onCreate(Bundle bundle) {
        // Injection runs before super.onCreate and before predefinedValues is read. Until this method
        // runs, predefinedValues is null and its readers take the Intrinsics.throwUninitializedPropertyAccessException path.
        AppComponent.getInstance().inject(this);
        super.onCreate(bundle);
        Resources resources = requireContext().getResources();
        // Every lookup and selection method reads this array, so it has to be set here, before the
        // view is created.
        this.predefinedValues = resources.getIntArray(ArrayIds.sleepTimerValues);
    }

    @Override
    public void onDestroyView() {
        // Nulling the field keeps a second onDestroyView from calling dispose() again.
        Disposable it = this.subscription;
        // Null when onViewCreated never subscribed or the view was already destroyed.
        if (it != null) {
            it.dispose();
        }
        this.subscription = null;
        super.onDestroyView();
    }
}
