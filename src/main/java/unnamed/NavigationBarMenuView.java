/*
 * Abstract ViewGroup that declares what a navigation menu view must provide: taking a MenuBuilder,
 * reporting and restoring the selected item id, saving and restoring badge drawables in a
 * SparseArray, and building or refreshing its item views. Subclasses implement all of these.
 */
package unnamed;

import android.content.Context;
import android.util.SparseArray;
import android.view.ViewGroup;

import androidx.appcompat.view.menu.MenuBuilder;

import com.google.android.material.badge.BadgeDrawable;

/**
 * The menu view a NavigationPresenter drives.
 */
public abstract class NavigationBarMenuView extends ViewGroup {

    public NavigationBarMenuView(Context context) {
        super(context);
    }

    public abstract void initialize(MenuBuilder menu);

    public abstract int getSelectedItemId();

    public abstract void tryRestoreSelectedItemId(int itemId);

    public abstract SparseArray<BadgeDrawable> getBadgeDrawables();

    public abstract void restoreBadgeDrawables(SparseArray<BadgeDrawable> badgeDrawables);

    public abstract void buildMenuView();

    public abstract void updateMenuView();
}
