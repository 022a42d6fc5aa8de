package unnamed;

import android.widget.EdgeEffect;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * Gives a list bouncy edges (BounceEdgeEffect): the list moves when an edge is pulled and springs
 * back on release.
 */
public final class EdgeEffectFactory extends RecyclerView.EdgeEffectFactory {
    public final RecyclerView recyclerView;
    public EdgeSpring horizontal;
    public EdgeSpring vertical;

    public EdgeEffectFactory(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
    }

    /**
     * Default-argument bridge; the second argument is always left at its default.
     */
    public EdgeEffectFactory(RecyclerView recyclerView, int flags, int mask, DefaultConstructorMarker marker) {
        this(recyclerView);
    }

    @Override
    public EdgeEffect createEdgeEffect(RecyclerView view, int direction) {
        EdgeSpring spring;
        if (direction == DIRECTION_LEFT || direction == DIRECTION_RIGHT) {
            if (horizontal == null) {
                horizontal = new EdgeSpring(recyclerView, EdgeSpring.Orientation.horizontal());
            }
            spring = horizontal;
        } else {
            if (vertical == null) {
                vertical = new EdgeSpring(recyclerView, EdgeSpring.Orientation.vertical());
            }
            spring = vertical;
        }
        return new BounceEdgeEffect(recyclerView, spring, direction);
    }
}
