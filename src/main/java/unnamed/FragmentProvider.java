/*
 * Returns the wrapped fragment as its ViewModelStoreOwner on every call, so the genre fragments
 * can hand the owner to LazyImpl as a Kotlin function.
 */
package unnamed;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.jvm.functions.Function0;

public final class FragmentProvider implements Function0<ViewModelStoreOwner> {

    public final Fragment fragment;

    public FragmentProvider(Fragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public ViewModelStoreOwner invoke() {
        return fragment;
    }
}
