/*
 * A compound toolbar that inflates its own layout, then fills the title text and icon from
 * optional XML attributes when it is constructed. The title and icon setters forward to the child
 * views, and the navigation click listener is attached to the icon. The icon and title-resource
 * getters always throw IllegalAccessException, so those values can only be written.
 */
package com.oblevik.app.ui;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import unnamed.DrawableIds;
import unnamed.LayoutIds;
import unnamed.Styleables;
import unnamed.ViewIds;

public final class SimpleToolbar extends RelativeLayout {
    public final TextView titleView;
    public final ImageView iconView;

    public SimpleToolbar(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The layout must be inflated into this view before findViewById can find the title and
        // icon.
        inflate(context, LayoutIds.toolbar, this);
        titleView = findViewById(ViewIds.title);
        iconView = findViewById(ViewIds.icon);
        setBackgroundResource(DrawableIds.toolbarBackground);
        // attrs is null when the view is built from code, so no styled attributes are read.
        if (attrs != null) {
            TypedArray attributes = context.obtainStyledAttributes(attrs, Styleables.SimpleToolbar);
            if (attributes.hasValue(Styleables.title)) {
                setTitle(attributes.getString(Styleables.title));
            }
            // hasValue is checked first, so the -1 fallback is never passed to setIcon.
            if (attributes.hasValue(Styleables.icon)) {
                setIcon(attributes.getResourceId(Styleables.icon, -1));
            }
            // The TypedArray is recycled only after both attributes have been read.
            attributes.recycle();
        }
    }

    /**
     * Always throws, which leaves the icon a write-only property.
     */
    public final int getIcon() throws IllegalAccessException {
        throw new IllegalAccessException();
    }

    public final void setIcon(int value) {
        iconView.setImageResource(value);
    }

    public final CharSequence getTitle() {
        return titleView.getText();
    }

    public final int getTitleRes() throws IllegalAccessException {
        throw new IllegalAccessException();
    }

    public final void setTitle(CharSequence value) {
        titleView.setText(value);
    }

    public final void setTitleRes(int resId) {
        titleView.setText(resId);
    }

    public final void setOnNavigationClickListener(OnClickListener value) {
        iconView.setOnClickListener(value);
    }
}
