package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;

/**
 * A container which could hold a fragment.
 */
public abstract class FragmentContainer {

    /**
     * Returns {@link View} if this (or it's child) <i>HAS</i> a view with given id.
     *
     */
    public abstract View onFindViewById(int id);

    public abstract boolean onHasView();

    /**
     * Creates a fragment through {@link Fragment#instantiate(Context, String, Bundle)}.
     */
    @Deprecated
    public Fragment instantiate(Context context, String fname, Bundle args) {
        // Instantiates the fragment by class name via reflection. The class needs a public
        // no-argument constructor.
        return Fragment.instantiate(context, fname, args);
    }
}
