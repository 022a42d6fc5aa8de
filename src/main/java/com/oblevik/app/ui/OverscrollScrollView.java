package com.oblevik.app.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

import java.lang.reflect.Field;

import unnamed.BounceEdgeEffect;
import unnamed.EdgeSpring;

/**
 * Swaps the platform's private top and bottom edge effects for BounceEdgeEffect instances.
 */
public class OverscrollScrollView extends ScrollView {
    public OverscrollScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
        installEdgeGlow();
        setOverScrollMode(OVER_SCROLL_ALWAYS);
    }

    public final void replaceEdgeGlow(String fieldName, EdgeSpring spring, int position) throws IllegalAccessException, NoSuchFieldException {
        // The lookup is on ScrollView, which declares these private fields, not on this subclass.
        Field field = ScrollView.class.getDeclaredField(fieldName);
        field.setAccessible(true);
        field.set(this, new BounceEdgeEffect(this, spring, position));
    }

    public final void installEdgeGlow() {
        try {
            // The vertical orientation matches the top and bottom edges replaced below.
            EdgeSpring spring = new EdgeSpring(this, EdgeSpring.Orientation.vertical());
            replaceEdgeGlow("mEdgeGlowTop", spring, 1);
            replaceEdgeGlow("mEdgeGlowBottom", spring, 3);
        } catch (Exception ignored) {
            // Platform fields may be missing; the default edge effect is kept then
        }
    }
}
