package com.oblevik.app.ui;

import android.content.Context;
import android.util.AttributeSet;

import java.lang.reflect.Field;

import unnamed.EdgeGlowEffect;
import unnamed.EdgeGlowFactory;
import androidx.viewpager.widget.ViewPager;

/**
 * Swaps the pager's private left and right edge effects for EdgeGlowEffect instances.
 */
public class OverscrollViewPager extends ViewPager {
    public OverscrollViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        installEdgeGlow();
    }

    public final void replaceEdgeGlow(String fieldName, EdgeGlowFactory factory, int position) throws IllegalAccessException, NoSuchFieldException {
        // The lookup is on ViewPager, which declares the private fields, not on this subclass.
        Field field = ViewPager.class.getDeclaredField(fieldName);
        field.setAccessible(true);
        field.set(this, new EdgeGlowEffect(this, factory, position));
    }

    public final void installEdgeGlow() {
        try {
            // One horizontal factory serves both pager edges.
            EdgeGlowFactory factory = new EdgeGlowFactory(this, EdgeGlowFactory.Orientation.horizontal());
            replaceEdgeGlow("mLeftEdge", factory, 0);
            replaceEdgeGlow("mRightEdge", factory, 2);
        } catch (Exception ignored) {
            // Pager fields may be missing; the default edge effect is kept then
        }
    }
}
