package com.oblevik.app.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.HorizontalScrollView;

import java.lang.reflect.Field;

import unnamed.EdgeGlowEffect;
import unnamed.EdgeGlowFactory;

/**
 * Swaps the platform's private left and right edge effects for EdgeGlowEffect instances.
 */
public class OverscrollHorizontalScrollView extends HorizontalScrollView {
    public OverscrollHorizontalScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOverScrollMode(OVER_SCROLL_ALWAYS);
        installEdgeGlow();
    }

    public final void replaceEdgeGlow(String fieldName, EdgeGlowFactory factory, int position) throws IllegalAccessException, NoSuchFieldException {
        // getDeclaredField on HorizontalScrollView itself, because private fields are not visible
        // through this subclass.
        Field field = HorizontalScrollView.class.getDeclaredField(fieldName);
        field.setAccessible(true);
        field.set(this, new EdgeGlowEffect(this, factory, position));
    }

    public final void installEdgeGlow() {
        try {
            // One factory is shared by both edges; only the position differs.
            EdgeGlowFactory factory = new EdgeGlowFactory(this, EdgeGlowFactory.Orientation.horizontal());
            replaceEdgeGlow("mEdgeGlowLeft", factory, 0);
            replaceEdgeGlow("mEdgeGlowRight", factory, 2);
        } catch (Exception ignored) {
            // Platform fields may be missing; the default edge effect is kept then
        }
    }
}
