/*
 * Inflates an Animator from an animator resource id by delegating to AnimatorInflater with the
 * given context.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorInflater;
import android.content.Context;

public class AnimatorLoader {
    public static Animator loadAnimator(Context context, int animatorResource) {
        return AnimatorInflater.loadAnimator(context, animatorResource);
    }
}
