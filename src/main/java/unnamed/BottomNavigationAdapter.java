/*
 * Keeps one fragment per bottom navigation item in a single container and switches between them by
 * showing the selected fragment and hiding the others, not by replacing them. The constructor
 * recovers fragments the fragment manager already holds under per-item tags, wires the selection
 * and reselection listeners, picks the item whose restored fragment is visible, and selects it.
 * selectItem creates a missing fragment through the subclass's createFragment and records it in
 * the shared map. In one transaction it then sets show, hide and the maximum lifecycle of every
 * known fragment.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.view.Menu;
import android.view.MenuItem;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.Lifecycle;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import kotlin.jvm.internal.Intrinsics;

/**
 * Adapts a bottom navigation view for fragments
 */
public abstract class BottomNavigationAdapter {
    public final int containerId;
    public final BottomNavigationView navigationView;
    public final FragmentManager fragmentManager;
    /**
     * Maps item ID to fragment. It is filled with restored fragments at construction and grown by
     * selectItem within this class.
     */
    public final Map<Integer, BottomNavFragment> fragmentsByItemId;

    /**
     * Creates the adapter
     *
     * @param containerId     Container view ID
     * @param navigationView  Bottom navigation view
     * @param fragmentManager Fragment manager
     */
    public BottomNavigationAdapter(final int containerId, final BottomNavigationView navigationView, final FragmentManager fragmentManager) {
        this.containerId = containerId;
        this.navigationView = navigationView;
        this.fragmentManager = fragmentManager;
        // Must run after navigationView and fragmentManager are assigned, since createFragmentMap
        // reads both.
        this.fragmentsByItemId = this.createFragmentMap();
        // Returning true makes the navigation view display the tapped item as selected.
        this.navigationView.setOnItemSelectedListener((item) -> {
            this.selectItem(item.getItemId());
            return true;
        });
        this.navigationView.setOnItemReselectedListener((item) -> {
            // A repeated tap calls onTabReselected on the fragment of the current item.
            this.getCurrentFragment().onTabReselected();
        });
        // Select the item of the first restored fragment for which isHidden() is false
        final Iterator<Map.Entry<Integer, BottomNavFragment>> iterator = this.fragmentsByItemId.entrySet().iterator();
        Map.Entry<Integer, BottomNavFragment> selectedEntry = null;
        // HashMap iteration order is unrelated to menu order, so if several restored fragments are
        // visible, the menu does not decide which one is picked.
        while (iterator.hasNext()) {
            final Map.Entry<Integer, BottomNavFragment> entry = iterator.next();
            if (!entry.getValue().isHidden()) {
                selectedEntry = entry;
                break;
            }
        }
        // With no visible restored fragment, such as on a first start with an empty fragment
        // manager, the view keeps its default selection.
        if (selectedEntry != null) {
            this.navigationView.setSelectedItemId(selectedEntry.getKey());
        }
        // Called explicitly so the current item gets a fragment even if setting the selection
        // triggered no listener. A second call for an existing fragment only repeats show and
        // hide.
        this.selectItem(this.navigationView.getSelectedItemId());
    }

    /**
     * Creates a map of item ID to the fragments already present in the fragment manager
     *
     * @return Map
     */
    @SuppressLint("UseSparseArrays")
    public final Map<Integer, BottomNavFragment> createFragmentMap() {
        final Map<Integer, BottomNavFragment> fragmentsMap = new HashMap<>();
        final Menu menu = this.navigationView.getMenu();
        final int count = menu.size();
        for (int index = 0; index < count; ++index) {
            final MenuItem item = menu.getItem(index);
            final int id = item.getItemId();
            // Item ID 7, for example, gives the tag "7:BottomNavigationAdapter". selectItem adds
            // fragments under the same tag, which is how they are found again after the fragment
            // manager restores its state.
            final String tag = this.getFragmentTag(id);
            final Fragment fragment = this.fragmentManager.findFragmentByTag(tag);
            // A fragment under this tag that does not implement BottomNavFragment stays out of the
            // map, and a later selectItem creates another one under the same tag.
            final BottomNavFragment bottomNavFragment = fragment instanceof BottomNavFragment ? (BottomNavFragment) fragment : null;
            if (bottomNavFragment != null) {
                fragmentsMap.put(id, bottomNavFragment);
            }
        }
        return fragmentsMap;
    }

    /**
     * Returns null if the selected item has no fragment in the map yet.
     */
    public final BottomNavFragment getCurrentFragment() {
        final int id = this.navigationView.getSelectedItemId();
        return this.fragmentsByItemId.get(id);
    }

    public final String getFragmentTag(final int id) {
        return id + ":BottomNavigationAdapter";
    }

    /**
     * Called by selectItem only for an item ID without a fragment in the map. The result must be a
     * Fragment, because it is cast before being added.
     */
    public abstract BottomNavFragment createFragment(final int id);

    public final void selectItem(final int id) {
        final FragmentTransaction transaction = this.fragmentManager.beginTransaction();
        BottomNavFragment fragmentToAdd;
        // A missing entry means the item has no fragment yet, so one is created, stored and added
        // to the container under its tag in this transaction.
        if (this.fragmentsByItemId.get(id) == null) {
            fragmentToAdd = this.createFragment(id);
            fragmentsByItemId.put(id, fragmentToAdd);
            transaction.add(this.containerId, (Fragment) fragmentToAdd, this.getFragmentTag(id));
        } else {
            fragmentToAdd = null;
        }
        final Iterator<Map.Entry<Integer, BottomNavFragment>> itemsIterator = this.fragmentsByItemId.entrySet().iterator();
        while (itemsIterator.hasNext()) {
            final Map.Entry<Integer, BottomNavFragment> entry = itemsIterator.next();
            int itemId = entry.getKey();
            final BottomNavFragment fragment = entry.getValue();
            // Skips the fragment just added, which appears on its own and keeps an uncapped
            // lifecycle. Example: switching to item B whose fragment already exists leaves
            // fragmentToAdd null, so B's entry fails this test and is shown, while item A's
            // fragment is hidden and capped at STARTED.
            if (itemId == id && Intrinsics.areEqual(fragment, fragmentToAdd)) {
                continue;
            }
            if (itemId == id && !Intrinsics.areEqual(fragment, fragmentToAdd)) {
                // An existing fragment for the selected item may resume and is passed to show.
                transaction.setMaxLifecycle((Fragment) fragment, Lifecycle.State.RESUMED);
                transaction.show((Fragment) fragment);
                continue;
            }
            if (itemId != id) {
                // Every other fragment is capped at STARTED and passed to hide, so only the selected
                // one can resume.
                transaction.setMaxLifecycle((Fragment) fragment, Lifecycle.State.STARTED);
                transaction.hide((Fragment) fragment);
            }
        }
        // commit is asynchronous, so the changes apply later, and committing after the host has
        // saved its state throws IllegalStateException.
        transaction.commit();
    }

}
