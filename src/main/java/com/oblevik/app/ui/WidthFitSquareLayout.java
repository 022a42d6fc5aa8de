/*
 * A frame layout that passes one spec for both axes: the width spec when fitWidth is true (the
 * default), otherwise the height spec.
 */
package com.oblevik.app.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class WidthFitSquareLayout extends FrameLayout {
    public boolean fitWidth = true;

    public WidthFitSquareLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, fitWidth ? widthMeasureSpec : heightMeasureSpec);
    }
}
