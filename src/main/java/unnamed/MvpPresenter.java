/*
 * Tracks which views are attached and replays the presenter's recorded view commands to them.
 * attachView adds a view once and reapplies commands against the set saved when that view last
 * detached. detachView saves a snapshot of the current command state for that view. Every set and
 * map holds views weakly, so a discarded view drops out even if it was never detached.
 */
package unnamed;

import java.util.Collections;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;
import com.arellomobile.mvp.MvpView;
import com.arellomobile.mvp.viewstate.ViewCommand;
import com.arellomobile.mvp.viewstate.ViewCommands;

public abstract class MvpPresenter<View extends MvpView> {

    public ViewCommands<View> commands = new ViewCommands();

    public Set<View> attachedViews = Collections.newSetFromMap(new WeakHashMap());

    public Set<View> attachingViews = Collections.newSetFromMap(new WeakHashMap());

    public Map<View, Set<ViewCommand<View>>> pendingCommands = new WeakHashMap();


    public Set<View> getAttachedViews() {
        return this.attachedViews;
    }


    public void attachView(View view) {
        if (view != null) {
            // Attaching a view that is already attached does nothing, because add returns false.
            if (this.attachedViews.add(view)) {
                // The view stays in attachingViews only while its pending commands are replayed.
                this.attachingViews.add(view);
                Set<ViewCommand<View>> savedCommands = this.pendingCommands.get(view);
                // A view that never detached gets an empty saved set.
                applyPendingCommands(view, savedCommands == null ? Collections.emptySet() : savedCommands);
                this.pendingCommands.remove(view);
                this.attachingViews.remove(view);
                return;
            }
            return;
        }
        // A null view is rejected with IllegalArgumentException.
        throw new IllegalArgumentException("Mvp view must be not null");
    }

    public void removePendingCommands(View view) {
        this.pendingCommands.remove(view);
    }


    public void detachView(View view) {
        this.attachedViews.remove(view);
        this.attachingViews.remove(view);
        Set<ViewCommand<View>> savedCommands = Collections.newSetFromMap(new WeakHashMap());
        // The saved set is a snapshot, so commands recorded later are not in it. Its weak keys let
        // a command drop out once nothing else refers to it.
        savedCommands.addAll(this.commands.getCurrentState());
        this.pendingCommands.put(view, savedCommands);
    }


    public void applyPendingCommands(View view, Set<ViewCommand<View>> savedCommands) {
        // Nothing is reapplied while no commands have been recorded.
        if (!this.commands.isEmpty()) {
            this.commands.reapply(view, savedCommands);
        }
    }
}
