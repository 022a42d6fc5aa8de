package unnamed;

import android.view.ViewGroup;

import java.util.ArrayList;

/**
 * A transition TransitionHelper runs on a scene root: cloned per start, paused and resumed
 * while others run on the same root, and ended early when the root detaches.
 */
public abstract class Transition implements Cloneable {
    public ArrayList<TransitionListener> listeners = new ArrayList<>();

    public abstract void start(ViewGroup sceneRoot);

    public abstract void end(boolean jumpToEnd);

    public void pause(ViewGroup sceneRoot) {
    }

    public void resume(ViewGroup sceneRoot) {
    }

    public void setRunning(ViewGroup sceneRoot, boolean running) {
    }

    public void addListener(TransitionListener listener) {
        listeners.add(listener);
    }

    public void removeListener(TransitionListener listener) {
        listeners.remove(listener);
    }

    /**
     * Tells every listener that the transition ended.
     */
    public void notifyEnd() {
        for (TransitionListener listener : new ArrayList<>(listeners)) {
            listener.onTransitionEnd(this);
        }
    }

    @Override
    public Transition clone() {
        try {
            Transition clone = (Transition) super.clone();
            clone.listeners = new ArrayList<>();
            return clone;
        } catch (CloneNotSupportedException e) {
            throw new AssertionError(e);
        }
    }
}
