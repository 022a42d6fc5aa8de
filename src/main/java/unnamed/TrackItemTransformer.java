package unnamed;

import android.view.View;

import com.yarolegovich.discretescrollview.transform.DiscreteScrollItemTransformer;

/**
 * Shrinks and fades covers away from the centre: at one item's distance to 75 % size and half
 * opacity.
 */
public final class TrackItemTransformer implements DiscreteScrollItemTransformer {
    @Override
    public void transformItem(View item, float position) {
        float distance = Math.min(1f, Math.abs(position));
        float scale = 1f - 0.25f * distance;
        item.setScaleX(scale);
        item.setScaleY(scale);
        item.setAlpha(1f - 0.5f * distance);
    }
}
