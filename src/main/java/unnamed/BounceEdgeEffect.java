package unnamed;

import android.graphics.Canvas;
import android.view.View;
import android.widget.EdgeEffect;

/**
 * An edge effect that draws nothing: pulling moves the view away from the pulled edge by half the
 * pull, and a release or a fling into the edge springs it back. Positions: 0 left, 1 top, 2 right,
 * 3 bottom.
 */
public final class BounceEdgeEffect extends EdgeEffect {
    public final EdgeSpring spring;
    public final float sign;
    public boolean pulled;

    public BounceEdgeEffect(View view, EdgeSpring spring, int position) {
        super(view.getContext());
        this.spring = spring;
        this.sign = position < 2 ? 1f : -1f;
    }

    @Override
    public void onPull(float deltaDistance) {
        onPull(deltaDistance, 0.5f);
    }

    @Override
    public void onPull(float deltaDistance, float displacement) {
        pulled = true;
        spring.translateBy(sign * deltaDistance * spring.size() * 0.5f);
    }

    @Override
    public void onRelease() {
        if (pulled) {
            pulled = false;
            spring.release(0f);
        }
    }

    @Override
    public void onAbsorb(int velocity) {
        spring.release(sign * velocity);
    }

    @Override
    public boolean isFinished() {
        return !pulled && spring.isIdle();
    }

    @Override
    public boolean draw(Canvas canvas) {
        return false;
    }
}
