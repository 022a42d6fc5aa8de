package com.oblevik.app.ui;

import android.content.Context;
import android.util.AttributeSet;

import java.lang.reflect.Field;

import unnamed.BounceEdgeEffect;
import unnamed.EdgeSpring;
import androidx.viewpager.widget.ViewPager;

/**
 * Swaps the pager's private left and right edge effects for BounceEdgeEffect instances.
 */
public class OverscrollViewPager extends ViewPager {
    public OverscrollViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        installEdgeGlow();
    }

    public final void replaceEdgeGlow(String fieldName, EdgeSpring spring, int position) throws IllegalAccessException, NoSuchFieldException {
        // The lookup is on ViewPager, which declares the private fields, not on this subclass.
        Field field = ViewPager.class.getDeclaredField(fieldName);
        field.setAccessible(true);
        field.set(this, new BounceEdgeEffect(this, spring, position));
    }

    public final void installEdgeGlow() {
        try {
            // One horizontal spring serves both pager edges.
            EdgeSpring spring = new EdgeSpring(this, EdgeSpring.Orientation.horizontal());
            replaceEdgeGlow("mLeftEdge", spring, 0);
            replaceEdgeGlow("mRightEdge", spring, 2);
        } catch (Exception ignored) {
            // Pager fields may be missing; the default edge effect is kept then
        }
    }
}
