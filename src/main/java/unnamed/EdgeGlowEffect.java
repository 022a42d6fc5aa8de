package unnamed;

import android.graphics.Canvas;
import android.view.View;
import android.widget.EdgeEffect;

/**
 * An edge effect that draws nothing: pulling moves the view away from the pulled edge by half the
 * pull, and a release or a fling into the edge springs it back. Positions: 0 left, 1 top, 2 right,
 * 3 bottom.
 */
public final class EdgeGlowEffect extends EdgeEffect {
    public final EdgeGlowFactory factory;
    public final float sign;
    public boolean pulled;

    public EdgeGlowEffect(View view, EdgeGlowFactory factory, int position) {
        super(view.getContext());
        this.factory = factory;
        this.sign = position < 2 ? 1f : -1f;
    }

    @Override
    public void onPull(float deltaDistance) {
        onPull(deltaDistance, 0.5f);
    }

    @Override
    public void onPull(float deltaDistance, float displacement) {
        pulled = true;
        factory.translateBy(sign * deltaDistance * factory.size() * 0.5f);
    }

    @Override
    public void onRelease() {
        if (pulled) {
            pulled = false;
            factory.release(0f);
        }
    }

    @Override
    public void onAbsorb(int velocity) {
        factory.release(sign * velocity);
    }

    @Override
    public boolean isFinished() {
        return !pulled && factory.isIdle();
    }

    @Override
    public boolean draw(Canvas canvas) {
        return false;
    }
}
