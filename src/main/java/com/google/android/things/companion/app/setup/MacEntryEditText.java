/*
 * Text field for a four-character code, drawn as four underlined slots instead of the usual text
 * layout. The constructor converts dp sizes to pixels, builds a thick highlight paint and a thin
 * dim paint, and appends an all-caps filter. onMeasure asks for a width of eleven box widths and a
 * height that fits the text. onDraw centres each typed character over its slot and underlines
 * filled slots with the thick paint and empty ones with the thin paint.
 */
package com.google.android.things.companion.app.setup;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.InputFilter;
import android.util.AttributeSet;

import com.google.android.things.companion.R;

import java.util.Arrays;

import unnamed.AppCompatEditText;
import unnamed.ContextUtils;

/**
 * An EditText class specialized for entry of 4-character MAC addresses.
 */
public class MacEntryEditText extends AppCompatEditText {

    private final float boxWidth;
    private final float baselineOffset;
    private final float strokeWidth;
    private final float thinStrokeWidth;
    private final Paint activePaint;
    private final Paint inactivePaint;
    private final float density;
    /**
     * Holds the advance width of each of up to four characters, refreshed on every draw to centre
     * them in their slots.
     */
    private final float[] charWidths = new float[4];

    public MacEntryEditText(Context context) {
        this(context, null);
    }

    public MacEntryEditText(Context context, AttributeSet attrs) {
        this(context, attrs, R.attr.editTextStyle);
    }

    public MacEntryEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        Resources resources = context.getResources();
        // Sizes are given in dp and scaled by density. For example, at density 2, boxWidth is 32
        // px, baselineOffset is 28 px, and the strokes are 12 and 6 px.
        density = resources.getDisplayMetrics().density;

        boxWidth = 16 * density;
        baselineOffset = 14 * density;

        strokeWidth = 6 * density;
        thinStrokeWidth = 3 * density;
        activePaint = new Paint();
        activePaint.setStrokeWidth(strokeWidth);
        activePaint.setColor(ContextUtils.getColor(context, R.color.ok_happy));

        // The inactive paint starts as a copy of the active one, so it differs only in its thinner
        // stroke and dimmer colour.
        inactivePaint = new Paint(activePaint);
        inactivePaint.setStrokeWidth(thinStrokeWidth);
        inactivePaint.setColor(ContextUtils.getColor(context, R.color.white_with_alpha));

        // Set filters to capitalize text
        InputFilter[] oldFilters = getFilters();
        // The filter is appended rather than replacing the array, so filters already set on the
        // view keep working alongside upper-casing.
        InputFilter[] newFilters = Arrays.copyOf(oldFilters, oldFilters.length + 1);
        newFilters[newFilters.length - 1] = new InputFilter.AllCaps();
        setFilters(newFilters);
    }

    public final boolean isComplete() {
        // True only at exactly four characters.
        return getText().length() == 4;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Example at density 2: the desired width is 11 × 32 = 352 px. With 28 px text, the
        // desired height is 28 + 28 + 12 = 68 px.
        int desiredWidth = Math.round(boxWidth * 11);
        int desiredHeight = Math.round(getTextSize() + baselineOffset + strokeWidth);

        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);

        int width;
        int height;

        //Measure Width
        if (widthMode == MeasureSpec.EXACTLY) {
            //Must be this size
            width = widthSize;
        } else if (widthMode == MeasureSpec.AT_MOST) {
            //Can't be bigger than...
            width = Math.min(desiredWidth, widthSize);
        } else {
            //Be whatever you want
            width = desiredWidth;
        }

        //Measure Height
        if (heightMode == MeasureSpec.EXACTLY) {
            //Must be this size
            height = heightSize;
        } else if (heightMode == MeasureSpec.AT_MOST) {
            //Can't be bigger than...
            height = Math.min(desiredHeight, heightSize);
        } else {
            //Be whatever you want
            height = desiredHeight;
        }

        //MUST CALL THIS
        setMeasuredDimension(Math.min(width, getMaxWidth()), height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Despite its name, this is the width of each underlined slot. Three gaps of boxWidth are
        // removed and the rest is split four ways; for example, a 352 px view without padding at
        // density 2 gives (352 − 96) / 4 = 64 px slots.
        final float spaceBetweenBoxes = (getWidth() - getPaddingStart()
                - getPaddingEnd() - (boxWidth * 3)) / 4;

        Paint paint = getPaint();
        paint.getTextWidths(getText().toString(), charWidths);

        float currentX = getPaddingStart();
        // Underlines sit on the bottom padding edge, and each character's baseline sits
        // baselineOffset above them.
        final float baseline = getHeight() - getPaddingBottom();

        for (int i = 0; i < 4; i++) {
            // Slots beyond the typed length get no character, but every one of the four slots
            // still gets an underline.
            if (getText().length() > i) {
                canvas.drawText(String.valueOf(getText().charAt(i)),
                        currentX + (spaceBetweenBoxes / 2) - (charWidths[i] / 2),
                        baseline - baselineOffset, getPaint());
            }
            // A filled slot is underlined with the thick active paint, an empty one with the thin
            // inactive paint.
            canvas.drawLine(
                    currentX,
                    baseline,
                    currentX + spaceBetweenBoxes,
                    baseline,
                    getText().length() > i ? activePaint : inactivePaint);
            // Moves past the slot and the gap that follows it. With the numbers above, slots start
            // at 0, 96, 192 and 288 px, and the last one ends at 352 px.
            currentX += spaceBetweenBoxes + boxWidth;
        }
    }

}
