package com.google.android.things.companion.app.widget;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.things.companion.R;
import com.google.android.things.companion.app.assembly.AssemblyActivity;

import unnamed.CompatUtils;
import unnamed.ContextUtils;
import unnamed.DeviceSetupEvent;
import unnamed.NearbySetupUtils;
import unnamed.StyleAttributeIds;

/**
 * A view that shows blank state message and setup button.
 */
public class EmptySetupView extends FrameLayout implements View.OnClickListener {
    /**
     * A view that shows blank state message and setup button.
     *
     * @param context Context
     */
    public EmptySetupView(Context context) {
        super(context);
        initViews(context, null, 0, 0);
    }

    /**
     * A view that shows blank state message and setup button.
     *
     * @param context Context
     * @param attrs   Attribute Set of this view
     */
    public EmptySetupView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews(context, attrs, 0, 0);
    }

    /**
     * A view that shows blank state message and setup button.
     *
     * @param context  Context
     * @param attrs    Attribute Set of this view
     * @param defStyle style
     */
    public EmptySetupView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initViews(context, attrs, defStyle, 0);
    }

    /**
     * A view that shows blank state message and setup button.
     *
     * @param context      Context
     * @param attrs        Attribute Set of this view
     * @param defStyleAttr style
     * @param defStyleRes  style res
     */
    public EmptySetupView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initViews(context, attrs, defStyleAttr, defStyleRes);
    }

    /**
     * Shared by all constructors. When built from code, attrs is null and only the default style
     * values apply.
     */
    private void initViews(
            Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        LayoutInflater.from(context).inflate(R.layout.view_empty_setup, this, true);

        final ImageView image = findViewById(R.id.empty_image);

        final TextView message = findViewById(R.id.empty_message);

        final Button button = findViewById(R.id.empty_setup_button);
        // This view is the button's click listener, so every press goes to onClick below.
        button.setOnClickListener(this);

        Drawable icon = CompatUtils.wrap(
                ContextUtils.getDrawable(getContext(), R.drawable.ic_add_device));
        int color = ContextUtils.getColor(getContext(), R.color.accent);
        // mutate() comes before tinting so the tint stays on this copy and does not reach other
        // users of the same drawable.
        CompatUtils.setTintList(icon.mutate(), ColorStateList.valueOf(color));
        button.setCompoundDrawablesRelativeWithIntrinsicBounds(icon, null, null, null);

        // The TypedArray must always be recycled, hence the try/finally. A missing image attribute
        // falls back to resource id 0, and missing text reads as null.
        final TypedArray a = context.obtainStyledAttributes(
                attrs, StyleAttributeIds.EmptySetupView, defStyleAttr, defStyleRes);
        try {
            image.setImageResource(a.getResourceId(StyleAttributeIds.EmptySetupView_emptyImage, 0));
            message.setText(a.getText(StyleAttributeIds.EmptySetupView_emptyMessage));
        } finally {
            a.recycle();
        }
    }

    /**
     * @param v A view
     */
    @Override
    public void onClick(View v) {
        // Each press starts the activity first and then logs one setup event, so repeated presses
        // log repeatedly.
        getContext().startActivity(AssemblyActivity.createIntent(getContext(), false));
        NearbySetupUtils.logEvent(new DeviceSetupEvent("BEGIN_DEVICE_SETUP"));
    }
}
