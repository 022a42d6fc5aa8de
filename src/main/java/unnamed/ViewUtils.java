package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import androidx.fragment.app.Fragment;
import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import kotlin.Lazy;
import kotlin.Unit;

public final class ViewUtils {
    private ViewUtils() {
    }

    /**
     * Emits each time the value of the key changes. The listener is unregistered on dispose.
     */
    public static Observable<Unit> observeKey(SharedPreferences prefs, String key) {
        return Observable.create(emitter -> {
            SharedPreferences.OnSharedPreferenceChangeListener listener = (changedPrefs, changedKey) -> {
                if (key.equals(changedKey)) {
                    emitter.onNext(Unit.INSTANCE);
                }
            };
            prefs.registerOnSharedPreferenceChangeListener(listener);
            emitter.setCancellable(() -> prefs.unregisterOnSharedPreferenceChangeListener(listener));
        });
    }

    /**
     * Inflates the layout with the parent's layout params, without attaching it.
     */
    public static View inflate(ViewGroup parent, int layoutRes) {
        return LayoutInflater.from(parent.getContext()).inflate(layoutRes, parent, false);
    }

    /**
     * Adds the subscription to the bag, which disposes it with the rest.
     */
    public static Disposable addTo(Disposable disposable, CompositeDisposable disposables) {
        disposables.add(disposable);
        return disposable;
    }

    /**
     * The view of the fragment's current view with the given id, looked up on each read.
     */
    public static <V extends View> Lazy<V> findView(Fragment fragment, int id) {
        return new Lazy<V>() {
            @Override
            public V getValue() {
                return fragment.requireView().findViewById(id);
            }

            @Override
            public boolean isInitialized() {
                return fragment.getView() != null;
            }
        };
    }

    /**
     * Focuses the view and opens the soft keyboard for it once the view is laid out.
     */
    public static void showKeyboard(View view) {
        view.requestFocus();
        view.post(() -> ((InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE))
                .showSoftInput(view, InputMethodManager.SHOW_IMPLICIT));
    }

    /**
     * Closes the soft keyboard opened for the view's window.
     */
    public static void hideKeyboard(View view) {
        ((InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE))
                .hideSoftInputFromWindow(view.getWindowToken(), 0);
    }
}
