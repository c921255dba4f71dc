package com.google.android.things.companion.app.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.v7.widget.AppCompatButton;
import android.util.AttributeSet;

import com.google.android.things.companion.R;

import unnamed.StyleAttributeIds;
import unnamed.ViewTintUtils;

/**
 * A Button that toggles between Run and Stop
 */
public class RunStopButton extends AppCompatButton {

    /**
     * Kept so setEnabled can redraw the button with the current state.
     */
    private boolean running = false;

    /**
     * Default Widget
     *
     * @param context Context.
     */
    public RunStopButton(Context context) {
        this(context, null);
    }

    /**
     * Default Widget
     *
     * @param context Context
     * @param attrs   Attr
     */
    public RunStopButton(Context context, AttributeSet attrs) {
        // Default style attribute used when the caller gives none.
        this(context, attrs, R.attr.runStopButtonStyle);
    }

    /**
     * Default Widget
     *
     * @param context  Context
     * @param attrs    Attributes
     * @param defStyle Default Style attributes
     */
    public RunStopButton(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        final TypedArray a = context.obtainStyledAttributes(
                attrs, StyleAttributeIds.RunStopButton, defStyle, 0);
        try {
            // The initial state comes from XML and is false when unset. setRunning runs either
            // way, so text, color and tint are always applied.
            setRunning(a.getBoolean(StyleAttributeIds.RunStopButton_running, false));
        } finally {
            a.recycle();
        }
    }

    /**
     * @param running True if it's at Stop Mode
     */
    public final void setRunning(boolean running) {
        this.running = running;

        setText(running ? R.string.stop : R.string.run);
        setTextColor(getResources().getColorStateList(
                running ? R.color.run_stop_text_running : R.color.run_stop_text));

        // When disabled, that color wins for the background tint only. Text and text color still
        // follow running.
        int tint = !isEnabled() ? R.color.button_disabled :
                this.running ? R.color.run_stop_running : R.color.accent;

        ViewTintUtils.setBackgroundTintList(
                this, getResources().getColorStateList(tint));
    }

    /**
     * @param enabled Whether to enable in UI
     */
    @Override
    public void setEnabled(boolean enabled) {
        // Enabled state is updated first because setRunning reads isEnabled() when it picks the
        // tint.
        super.setEnabled(enabled);

        setRunning(running);
    }
}
