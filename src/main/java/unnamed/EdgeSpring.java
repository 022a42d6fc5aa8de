package unnamed;

import android.view.View;

import androidx.dynamicanimation.animation.DynamicAnimation;
import androidx.dynamicanimation.animation.SpringAnimation;
import androidx.dynamicanimation.animation.SpringForce;

/**
 * Moves a view along one axis while an edge is pulled and springs it back afterwards. The edge
 * effects at both ends of the axis share one spring.
 */
public final class EdgeSpring {
    public final View view;
    public final Orientation orientation;
    public final SpringAnimation spring;

    public EdgeSpring(View view, Orientation orientation) {
        this.view = view;
        this.orientation = orientation;
        this.spring = new SpringAnimation(view, orientation.property, 0f);
        spring.getSpring().setStiffness(SpringForce.STIFFNESS_LOW).setDampingRatio(SpringForce.DAMPING_RATIO_NO_BOUNCY);
    }

    /**
     * Length of the view along the axis, in pixels.
     */
    public final int size() {
        return orientation.horizontal ? view.getWidth() : view.getHeight();
    }

    public final void translateBy(float distance) {
        spring.cancel();
        orientation.property.setValue(view, orientation.property.getValue(view) + distance);
    }

    public final void release(float velocity) {
        spring.setStartVelocity(velocity);
        spring.start();
    }

    public final boolean isIdle() {
        return !spring.isRunning();
    }

    public static final class Orientation {
        public final DynamicAnimation.ViewProperty property;
        public final boolean horizontal;

        private Orientation(DynamicAnimation.ViewProperty property, boolean horizontal) {
            this.property = property;
            this.horizontal = horizontal;
        }

        public static Orientation horizontal() {
            return new Orientation(DynamicAnimation.TRANSLATION_X, true);
        }

        public static Orientation vertical() {
            return new Orientation(DynamicAnimation.TRANSLATION_Y, false);
        }
    }
}
