/*
 * Connects a MenuBuilder to a NavigationBarMenuView as its MenuPresenter. The menu pushes changes
 * through updateMenuView, which rebuilds or refreshes the view, and instance state saves and
 * restores the selected item and badge drawables through SavedState. setMenuView has to be called
 * before initForMenu, because initForMenu and the other view methods use menuView without a null
 * check. Action items, submenus and action views are not handled, so those callbacks all return
 * false.
 */
package unnamed;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.SparseArray;

import androidx.appcompat.view.menu.MenuBuilder;
import androidx.appcompat.view.menu.MenuItemImpl;
import androidx.appcompat.view.menu.MenuPresenter;
import androidx.appcompat.view.menu.SubMenuBuilder;
import com.google.android.material.badge.BadgeDrawable;
import com.google.android.material.badge.BadgeUtils;
import com.google.android.material.internal.ParcelableSparseArray;

public abstract class NavigationPresenter implements MenuPresenter {
    public MenuBuilder menu;
    public NavigationBarMenuView menuView;
    public int menuId;
    /**
     * While true, updateMenuView does nothing, so callers can change the menu without the view
     * rebuilding at each step.
     */
    public boolean updateSuspended = false;

    public static class SavedState implements Parcelable {
        public static final Parcelable.Creator<SavedState> CREATOR = new Parcelable.Creator<SavedState>() {
            @Override
            public SavedState createFromParcel(Parcel in) {
                return new SavedState(in);
            }

            @Override
            public SavedState[] newArray(int size) {
                return new SavedState[size];
            }
        };
        public int selectedItemId;
        public ParcelableSparseArray badgeState;

        public SavedState() {
        }

        /**
         * Reads fields in the order writeToParcel writes them, the int first and then the badge
         * array; changing one side alone corrupts restored state.
         */
        public SavedState(Parcel in) {
            this.selectedItemId = in.readInt();
            // Uses this class's loader so the ParcelableSparseArray can be rebuilt from the
            // parcel.
            this.badgeState = (ParcelableSparseArray) in.readParcelable(getClass().getClassLoader());
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(this.selectedItemId);
            dest.writeParcelable(this.badgeState, 0);
        }
    }

    public void setMenuId(int menuId) {
        this.menuId = menuId;
    }

    @Override
    public int getId() {
        return this.menuId;
    }

    public void setMenuView(NavigationBarMenuView menuView) {
        this.menuView = menuView;
    }

    public void setUpdateSuspended(boolean updateSuspended) {
        this.updateSuspended = updateSuspended;
    }

    @Override
    public void initForMenu(Context context, MenuBuilder menu) {
        this.menu = menu;
        this.menuView.initialize(menu);
    }

    @Override
    public void onCloseMenu(MenuBuilder menu, boolean allMenusAreClosing) {
    }

    @Override
    public boolean flagActionItems() {
        return false;
    }

    @Override
    public boolean onSubMenuSelected(SubMenuBuilder subMenu) {
        return false;
    }

    @Override
    public Parcelable onSaveInstanceState() {
        SavedState savedState = new SavedState();
        savedState.selectedItemId = this.menuView.getSelectedItemId();
        savedState.badgeState = BadgeUtils.createParcelableBadgeStates(this.menuView.getBadgeDrawables());
        return savedState;
    }

    @Override
    public void onRestoreInstanceState(Parcelable state) {
        // Any other Parcelable is ignored, leaving the selection and badges as they are.
        if (state instanceof SavedState) {
            SavedState savedState = (SavedState) state;
            this.menuView.tryRestoreSelectedItemId(savedState.selectedItemId);
            // Badges are rebuilt from the saved states using the menu view's context and then
            // handed back to the view.
            SparseArray<BadgeDrawable> badgeDrawables = BadgeUtils.createBadgeDrawablesFromSavedStates(this.menuView.getContext(), savedState.badgeState);
            this.menuView.restoreBadgeDrawables(badgeDrawables);
        }
    }

    @Override
    public void updateMenuView(boolean cleared) {
        if (this.updateSuspended) {
            return;
        }
        // cleared means the menu's items were reset, so the view is built anew; otherwise the
        // existing item views are only refreshed.
        if (cleared) {
            this.menuView.buildMenuView();
        } else {
            this.menuView.updateMenuView();
        }
    }

    @Override
    public boolean expandItemActionView(MenuBuilder menu, MenuItemImpl item) {
        return false;
    }

    @Override
    public boolean collapseItemActionView(MenuBuilder menu, MenuItemImpl item) {
        return false;
    }
}
