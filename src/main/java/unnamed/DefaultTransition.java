/*
 * Fades every child of the scene root from transparent to opaque over 150 ms, starting all the
 * fades back to back. The end is signalled from the last child's animator, or at once when the
 * root has no children. end() jumps the current animators to their final values, and clone() gives
 * the copy an empty array, so it cannot end animators it did not start.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.view.View;
import android.view.ViewGroup;

/**
 * Fades the root's children in over 150 ms.
 */
public class DefaultTransition extends Transition {
    /**
     * Empty until start runs, so end() called before start loops over nothing.
     */
    public ObjectAnimator[] animators = new ObjectAnimator[0];

    @Override
    public void start(ViewGroup sceneRoot) {
        int count = sceneRoot.getChildCount();
        animators = new ObjectAnimator[count];
        for (int i = 0; i < count; i++) {
            View child = sceneRoot.getChildAt(i);
            animators[i] = ObjectAnimator.ofFloat(child, View.ALPHA, 0f, 1f).setDuration(150);
        }
        // With no animators nothing would ever call onAnimationEnd, so the end is reported
        // directly.
        if (count == 0) {
            notifyEnd();
            return;
        }
        // Listening on the last animator is enough because every fade has the same duration and
        // they are started in order.
        animators[count - 1].addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                notifyEnd();
            }
        });
        for (ObjectAnimator animator : animators) {
            animator.start();
        }
    }

    @Override
    public void end(boolean jumpToEnd) {
        for (ObjectAnimator animator : animators) {
            // ObjectAnimator.end() sets the final value and fires onAnimationEnd, so ending early
            // still reaches notifyEnd through the last animator's listener.
            animator.end();
        }
    }

    @Override
    public DefaultTransition clone() {
        DefaultTransition clone = (DefaultTransition) super.clone();
        // Without this reset, the copy would share the original's array and could end the
        // original's running animators.
        clone.animators = new ObjectAnimator[0];
        return clone;
    }
}
