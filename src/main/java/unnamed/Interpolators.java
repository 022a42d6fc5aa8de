package unnamed;

import android.view.animation.Interpolator;

import androidx.interpolator.view.animation.FastOutSlowInInterpolator;

/**
 * Interpolators shared by the app's animations.
 */
public final class Interpolators {
    public static final Interpolator progressInterpolator = new FastOutSlowInInterpolator();
}
