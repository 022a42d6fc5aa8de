package com.oblevik.app.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.HorizontalScrollView;

import java.lang.reflect.Field;

import unnamed.BounceEdgeEffect;
import unnamed.EdgeSpring;

/**
 * Swaps the platform's private left and right edge effects for BounceEdgeEffect instances.
 */
public class OverscrollHorizontalScrollView extends HorizontalScrollView {
    public OverscrollHorizontalScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOverScrollMode(OVER_SCROLL_ALWAYS);
        installEdgeGlow();
    }

    public final void replaceEdgeGlow(String fieldName, EdgeSpring spring, int position) throws IllegalAccessException, NoSuchFieldException {
        // getDeclaredField on HorizontalScrollView itself, because private fields are not visible
        // through this subclass.
        Field field = HorizontalScrollView.class.getDeclaredField(fieldName);
        field.setAccessible(true);
        field.set(this, new BounceEdgeEffect(this, spring, position));
    }

    public final void installEdgeGlow() {
        try {
            // One spring is shared by both edges; only the position differs.
            EdgeSpring spring = new EdgeSpring(this, EdgeSpring.Orientation.horizontal());
            replaceEdgeGlow("mEdgeGlowLeft", spring, 0);
            replaceEdgeGlow("mEdgeGlowRight", spring, 2);
        } catch (Exception ignored) {
            // Platform fields may be missing; the default edge effect is kept then
        }
    }
}
