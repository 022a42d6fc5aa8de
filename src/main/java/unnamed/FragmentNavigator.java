/*
 * Moves between fragments stacked in one container view by using the fragment manager's back
 * stack. Forward navigation adds the new fragment on top, hides the previous fragment and caps it
 * at STARTED instead of removing it. Back navigation first lets the visible fragment consume the
 * press, then pops the stack and lifts the cap on the fragment that is revealed. The fragment that
 * currently fills the container, found by the container id, is the only state it reads.
 */
package unnamed;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.Lifecycle;

import java.util.Map;

/**
 * Default implementation of [Router]
 */
public final class FragmentNavigator implements Router {
    
    public final int containerId;
    public final FragmentManager fragmentManager;
    
    public FragmentNavigator(FragmentManager fragmentManager, int containerId) {
        this.fragmentManager = fragmentManager;
        this.containerId = containerId;
    }
    
    @Override
    public boolean goBack() {
        Fragment current = currentFragment();
        
        // Let the current fragment handle back navigation first
        if (current instanceof BackHandler && ((BackHandler) current).handleBackPress()) {
            return true;
        }
        
        // The pop runs synchronously, so the lookup just below already sees the revealed fragment;
        // it returns false when the back stack is empty, and then nothing is resumed.
        boolean result = fragmentManager.popBackStackImmediate();
        current = currentFragment();
        
        if (result && current != null) {
            // Restore previous fragment after back navigation via FragmentManager
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            // The revealed fragment was capped at STARTED when it was covered, so without this it
            // would stay paused.
            transaction.setMaxLifecycle(current, Lifecycle.State.RESUMED);
            transaction.commit();
        }
        
        return result;
    }
    
    @Override
    public void navigateTo(Fragment targetFragment, Map<String, ? extends View> sharedElements) {
        Fragment current = currentFragment();
        
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        
        transaction.setReorderingAllowed(true);
        for (Map.Entry<String, ? extends View> entry : sharedElements.entrySet()) {
            String key = entry.getKey();
            View view = entry.getValue();
            transaction.addSharedElement(view, key);
        }
        
        // With an empty container the new fragment is simply added, and nothing is hidden.
        if (current != null) {
            // Pausing current fragment on forward navigation via FragmentManager
            transaction.hide(current);
            transaction.setMaxLifecycle(current, Lifecycle.State.STARTED);
        }
        
        transaction.add(containerId, targetFragment);
        // A null entry name is enough because goBack only pops the most recent entry.
        transaction.addToBackStack(null);
        transaction.commit();
    }
    
    public final Fragment currentFragment() {
        return fragmentManager.findFragmentById(containerId);
    }
}
