/*
 * beginTransitionWith pauses transitions already running on a root, marks the root pending and
 * registers a one-shot listener. On the next pre-draw, that listener moves the clone into the
 * per-thread running list, resumes the paused transitions and starts the clone; a transition-end
 * listener later removes it from the list. If the root detaches before that pre-draw, the pending
 * start is cancelled, the paused transitions resume and the clone is ended. The static
 * pendingRoots list and the running-transitions map are the shared state that links these steps.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import androidx.collection.ArrayMap;
import androidx.core.view.ViewCompat;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

/**
 * Starts transitions on view groups that are already laid out. A clone of the given
 * (or default) transition is prepared right away and started on the group's next
 * pre-draw pass.
 *
 * @see Transition
 */
public class TransitionHelper {

    /**
     * Used whenever beginTransitionWith receives null; the helper starts clones of it, not the
     * instance itself.
     */
    public static Transition defaultTransition = new DefaultTransition();
    /**
     * The weak reference lets the map be collected when nothing holds it; getSceneRootTransitions
     * recreates it on demand.
     */
    public static ThreadLocal<WeakReference<ArrayMap<ViewGroup, ArrayList<Transition>>>> sceneRootTransitions = new ThreadLocal<>();
    /**
     * Roots with a prepared but not yet started transition; the contains check keeps each root
     * here at most once, so repeated calls before the next frame do not stack transitions.
     */
    public static ArrayList<ViewGroup> pendingRoots = new ArrayList<>();

    public static void beginTransition(final ViewGroup view) {
        beginTransitionWith(view, null);
    }

    public static void beginTransitionWith(final ViewGroup view, Transition transition) {
        // A call on a root that is already pending, or not yet laid out, is ignored: the
        // transition passed in is dropped, not queued.
        if (!pendingRoots.contains(view) && ViewCompat.isLaidOut(view)) {

            // Mark this view as pending; the transition is started on its next pre-draw pass.
            pendingRoots.add(view);

            // Fall back to the default transition, then work on a clone of it.
            transition = transition == null ? defaultTransition : transition;

            // Cloning means the running flag and the listeners added below attach to the copy, not
            // to the caller's instance or the shared default.
            transition = transition.clone();

            // Pauses whatever already runs on this root before the new transition is prepared.
            exitTransition(view, transition);

            GroupOverlayHelper.setCurrent(view, null);

            attachListeners(view, transition);
        }
    }

    public static ArrayMap<ViewGroup, ArrayList<Transition>> getSceneRootTransitions() {
        // Running transitions are kept per thread in a weakly referenced map.
        final WeakReference<ArrayMap<ViewGroup, ArrayList<Transition>>> ref = sceneRootTransitions.get();
        // The referent may already be collected, so a null from get is treated like a missing
        // reference and a fresh map is stored.
        ArrayMap<ViewGroup, ArrayList<Transition>> transitions = ref != null ? ref.get() : null;
        if (transitions == null) {
            transitions = new ArrayMap<ViewGroup, ArrayList<Transition>>();
            final WeakReference<ArrayMap<ViewGroup, ArrayList<Transition>>> transitionsWeakReference =
                    new WeakReference<ArrayMap<ViewGroup, ArrayList<Transition>>>(transitions);
            sceneRootTransitions.set(transitionsWeakReference);
        }
        return transitions;
    }

    public static void attachListeners(final ViewGroup view, Transition transition) {
        // Null arguments skip registration, so no pre-draw start ever happens for that call.
        if (transition != null && view != null) {
            final AttachPreDrawListener listener = new AttachPreDrawListener(transition, view);
            view.addOnAttachStateChangeListener(listener);
            // One object fills both listener roles, and whichever fires first removes both.
            view.getViewTreeObserver().addOnPreDrawListener(listener);
        }
    }

    public static void exitTransition(ViewGroup sceneRoot, final Transition transition) {
        final ArrayList<Transition> runningTransitions = getSceneRootTransitions().get(sceneRoot);
        if (runningTransitions != null && runningTransitions.size() > 0) {
            for (final Transition runningTransition : runningTransitions) {
                // Pause existing transitions
                runningTransition.pause(sceneRoot);
            }
        }
        if (transition != null) {
            // The new transition is flagged with setRunning true here and false again in onPreDraw
            // just before it starts.
            transition.setRunning(sceneRoot, true);
        }
        final GroupOverlayHelper overlay = GroupOverlayHelper.getOverlay(sceneRoot);
        // If GroupOverlayHelper has an overlay for this root, exit is called on it before the new
        // transition starts.
        if (overlay != null) overlay.exit();
    }

    public static class AttachPreDrawListener implements ViewTreeObserver.OnPreDrawListener, View.OnAttachStateChangeListener {

        public Transition transition;
        public ViewGroup sceneRoot;

        public AttachPreDrawListener(Transition transition, ViewGroup sceneRoot) {
            this.transition = transition;
            this.sceneRoot = sceneRoot;
        }

        @Override
        public boolean onPreDraw() {
            // Listeners are removed first, so this body runs once per beginTransitionWith call
            // even when the root is no longer pending.
            removeListeners();
            // Don't start the transition if it's no longer pending.
            if (!pendingRoots.remove(sceneRoot)) {
                // Returning true lets the frame draw normally.
                return true;
            }

            // Add to running list, handle end to remove it
            final ArrayMap<ViewGroup, ArrayList<Transition>> runningTransitions = getSceneRootTransitions();
            ArrayList<Transition> currentTransitions = runningTransitions.get(sceneRoot);
            ArrayList<Transition> previousRunningTransitions = null;
            if (currentTransitions == null) {
                currentTransitions = new ArrayList<Transition>();
                runningTransitions.put(sceneRoot, currentTransitions);
            } else if (currentTransitions.size() > 0) {
                // Copied before the new transition is added, so only the earlier transitions are
                // resumed below.
                previousRunningTransitions = new ArrayList<Transition>(currentTransitions);
            }
            currentTransitions.add(transition);
            transition.addListener(new TransitionListener() {
                @Override
                public void onTransitionEnd(Transition transition) {
                    final ArrayList<Transition> currentTransitions = runningTransitions.get(sceneRoot);
                    // Removes only this transition from the root's list, then unregisters the
                    // listener so it acts once.
                    currentTransitions.remove(transition);
                    transition.removeListener(this);
                }
            });
            transition.setRunning(sceneRoot, false);
            if (previousRunningTransitions != null) {
                for (final Transition previousTransition : previousRunningTransitions) {
                    // Transitions paused in exitTransition resume in the same frame that the new
                    // one starts.
                    previousTransition.resume(sceneRoot);
                }
            }
            transition.start(sceneRoot);
            return true;
        }

        @Override
        public void onViewAttachedToWindow(View v) {
        }

        @Override
        public void onViewDetachedFromWindow(View v) {
            // Reachable only before onPreDraw, because onPreDraw removes this listener; the root
            // therefore stops being pending and its start is cancelled.
            removeListeners();
            pendingRoots.remove(sceneRoot);
            final ArrayList<Transition> runningTransitions = getSceneRootTransitions().get(sceneRoot);
            if (runningTransitions != null && runningTransitions.size() > 0) {
                for (final Transition runningTransition : runningTransitions) {
                    // Resume existing transitions
                    runningTransition.resume(sceneRoot);
                }
            }
            // Ends the prepared clone, which has not been started, because start happens only in
            // onPreDraw.
            transition.end(true);
        }

        /**
         * Unregisters both listener roles of this object from the root.
         */
        public final void removeListeners() {
            sceneRoot.getViewTreeObserver().removeOnPreDrawListener(this);
            sceneRoot.removeOnAttachStateChangeListener(this);
        }
    }
}
