/*
 * Keeps an ordered list of MenuProviders and forwards each menu callback to them, running the
 * given Runnable to invalidate the menu whenever the list changes. addMenuProvider does not add
 * the provider directly. It attaches a lifecycle observer that shows the provider when the owner
 * rises to the given state, hides it when the owner falls back, and drops it with its observer on
 * ON_DESTROY.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import androidx.core.view.MenuProvider;
import androidx.lifecycle.LifecycleOwner;

public class MenuHostHelper {
    /**
     * Holds at most one container per provider; addMenuProvider detaches any earlier container
     * before storing the new one.
     */
    public final Map<MenuProvider, LifecycleContainer> lifecycleObservers = new HashMap<>();
    public final Runnable mOnInvalidateMenuCallback;
    /**
     * The list is copy-on-write, so each loop below iterates over a snapshot. Providers added or
     * removed during a callback do not disturb it.
     */
    public final CopyOnWriteArrayList<MenuProvider> menuProviders = new CopyOnWriteArrayList<>();

    public MenuHostHelper(Runnable onInvalidateMenuCallback) {
        this.mOnInvalidateMenuCallback = onInvalidateMenuCallback;
    }

    /**
     * The event from upTo(state) shows the provider. ON_DESTROY removes it and its observer for good.
     * The event from downFrom(state) only hides it and keeps the observer, so the provider can show again
     * later.
     */
    public final void handleStateChanged(Lifecycle.State currentState, MenuProvider provider, LifecycleOwner owner, Lifecycle.Event event) {
        // For state STARTED, upTo gives ON_START and downFrom gives ON_STOP. For CREATED, downFrom
        // gives ON_DESTROY, which the earlier branch catches, so the provider is removed for good.
        if (event == Lifecycle.Event.upTo(currentState)) {
            addProvider(provider);
        } else {
            if (event == Lifecycle.Event.ON_DESTROY) {
                removeProvider(provider);
            } else {
                if (event == Lifecycle.Event.downFrom(currentState)) {
                    this.menuProviders.remove(provider);
                    this.mOnInvalidateMenuCallback.run();
                }
            }
        }
    }

    @SuppressLint("LambdaLast")
    public void addMenuProvider(MenuProvider provider, LifecycleOwner owner, Lifecycle.State state) {
        Lifecycle lifecycle = owner.getLifecycle();
        // Adding a provider again replaces its earlier observer, so it follows only the newest
        // owner and state.
        LifecycleContainer remove = this.lifecycleObservers.remove(provider);
        if (remove != null) {
            remove.detach();
        }
        MenuHostHelper helper = this;
        LifecycleEventObserver observer = (source, event) -> helper.handleStateChanged(state, provider, source, event);
        // The container registers the observer at once. Lifecycle then replays events up to the
        // current state, so if the owner is already at the given state, the provider is added
        // immediately.
        LifecycleContainer lifecycleContainer = new LifecycleContainer(lifecycle, observer);
        this.lifecycleObservers.put(provider, lifecycleContainer);
    }

    public void addProvider(MenuProvider provider) {
        this.menuProviders.add(provider);
        this.mOnInvalidateMenuCallback.run();
    }

    public void onCreateMenu(Menu menu, MenuInflater inflater) {
        Iterator<MenuProvider> providers = this.menuProviders.iterator();
        while (providers.hasNext()) {
            providers.next().onCreateMenu(menu, inflater);
        }
    }

    public boolean onMenuItemSelected(MenuItem menuItem) {
        Iterator<MenuProvider> providers = this.menuProviders.iterator();
        while (providers.hasNext()) {
            // The first provider that returns true ends the search, and later providers are not
            // asked. A result of false means no provider handled the item.
            if (providers.next().onMenuItemSelected(menuItem)) {
                return true;
            }
        }
        return false;
    }

    public void onPrepareMenu(Menu menu) {
        Iterator<MenuProvider> providers = this.menuProviders.iterator();
        while (providers.hasNext()) {
            providers.next().onPrepareMenu(menu);
        }
    }

    public void onMenuClosed(Menu menu) {
        Iterator<MenuProvider> providers = this.menuProviders.iterator();
        while (providers.hasNext()) {
            providers.next().onMenuClosed(menu);
        }
    }

    public void removeProvider(MenuProvider provider) {
        this.menuProviders.remove(provider);
        // Also detaches the provider's lifecycle observer, and it invalidates the menu even if the
        // provider was not in the list.
        LifecycleContainer remove = this.lifecycleObservers.remove(provider);
        if (remove != null) {
            remove.detach();
        }
        this.mOnInvalidateMenuCallback.run();
    }

    /**
     * Pairs a lifecycle with the observer added to it, so detach removes exactly that observer.
     */
    public static class LifecycleContainer {
        public final Lifecycle lifecycle;
        public LifecycleEventObserver mObserver;

        public LifecycleContainer(Lifecycle lifecycle, LifecycleEventObserver observer) {
            super();
            this.lifecycle = lifecycle;
            this.mObserver = observer;
            lifecycle.addObserver(this.mObserver);
        }

        public void detach() {
            this.lifecycle.removeObserver(this.mObserver);
            this.mObserver = null;
        }
    }
}
