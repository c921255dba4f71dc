package com.google.android.things.companion.app.widget;

import android.content.Context;
import android.support.design.appbar.AppBarLayout;
import android.util.AttributeSet;

import unnamed.AppBarDragCallback;

/**
 * Special Behavior for an {@link AppBarLayout} with its own drag callback
 */
public class FixedAppBarLayoutBehavior extends AppBarLayout.Behavior {
    /**
     * Special Behavior for an {@link AppBarLayout} with its own drag callback
     *
     * @param context Context
     * @param attrs   Attrs for this view
     */
    public FixedAppBarLayoutBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
        // A new AppBarDragCallback is handed over for each instance, right after the superclass
        // has been set up from attrs.
        setDragCallback(new AppBarDragCallback());
    }
}
