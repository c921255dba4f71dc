package com.google.android.things.companion.app.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.google.android.things.companion.R;

import unnamed.CompatUtils;
import unnamed.StyleAttributeIds;
import unnamed.TextChangeWatcher;

/**
 * Layout for a Wizard Page. Looks of this page is controlled using attributes from xml
 * <p/>
 * The progress bar can be shown indeterminate or with a determinate progress.
 * <p/>
 * It has pre set parts: message1, message2, progress bar, content
 */
public class WizardPageLayout extends CoordinatorLayout {

    private TextView titleView, messageView;
    private ProgressBar progressBar;

    /**
     * Layout for a Wizard Page. Looks of this page is controlled using attributes from xml
     *
     * @param context Context
     */
    public WizardPageLayout(Context context) {
        super(context);
        initLayout(context, null, 0);
    }

    /**
     * Layout for a Wizard Page. Looks of this page is controlled using attributes from xml
     *
     * @param context Context
     * @param attrs   Attribute Set
     */
    public WizardPageLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initLayout(context, attrs, 0);
    }

    /**
     * Layout for a Wizard Page. Looks of this page is controlled using attributes from xml
     *
     * @param context      Context
     * @param attrs        Attribute Set
     * @param defStyleAttr Style attributes
     */
    public WizardPageLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initLayout(context, attrs, defStyleAttr);
    }

    /**
     * View for content
     */
    public View contentView;

    private View extraView;

    private View titleContainer;

    private void initLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        // The fallback style resource applies when neither the XML nor defStyleAttr provides a
        // value. The array is recycled in the finally block below.
        final TypedArray a = context.obtainStyledAttributes(
                attrs, StyleAttributeIds.WizardPageLayout, defStyleAttr, R.style.WizardPage);

        LayoutInflater.from(context).inflate(R.layout.view_wizard_page, this, true);

        titleView = findViewById(R.id.wizard_page_title);
        messageView = findViewById(R.id.wizard_page_message);
        titleContainer = findViewById(R.id.wizard_page_title_container);

        progressBar = findViewById(R.id.wizard_page_progress);
        contentView = findViewById(R.id.wizard_page_content);

        // Watchers are attached before setTitle and setMessage, so the initial texts pass through
        // them. Title changes drive both the title view's watcher and its container's.
        titleView.addTextChangedListener(new TextChangeWatcher(titleView));
        titleView.addTextChangedListener(new TextChangeWatcher(titleContainer));
        messageView.addTextChangedListener(new TextChangeWatcher(messageView));
        try {
            setTitle(a.getText(StyleAttributeIds.WizardPageLayout_pageTitle));
            setMessage(a.getText(StyleAttributeIds.WizardPageLayout_pageMessage));

            TypedValue value = new TypedValue();
            // The line spacing multiplier comes from a float resource, with 0 extra spacing.
            getResources().getValue(R.dimen.message_line_spacing, value, true);
            messageView.setLineSpacing(0, value.getFloat());

            // Progress defaults to off, leaving content visible and the bar hidden.
            if (a.getBoolean(StyleAttributeIds.WizardPageLayout_pageShowProgress, false)) {
                showProgress();
            } else {
                hideProgress();
            }

            int extraLayoutId = a.getResourceId(StyleAttributeIds.WizardPageLayout_pageContentLayout, 0);
            // An id of 0 means no extra view. The view is inflated without attaching so that the
            // params below are used when it is added.
            View newExtraView = extraLayoutId == 0 ? null :
                    LayoutInflater.from(getContext()).inflate(extraLayoutId, this, false);
            // Replaces any earlier extra view. On the first run extraView is still null, so this
            // only adds.
            if (extraView != newExtraView) {
                if (extraView != null) {
                    removeView(extraView);
                }
                extraView = newExtraView;
                if (extraView != null) {
                    // The scrolling behavior lays the view out below the app bar.
                    CoordinatorLayout.LayoutParams lp = new CoordinatorLayout.LayoutParams(
                            LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
                    lp.setBehavior(
                            new AppBarLayout.ScrollingViewBehavior());
                    addView(extraView, lp);
                }
            }
        } finally {
            a.recycle();
        }
    }

    /**
     * Set the message1 through a string resource id
     *
     * @param resId Resource id
     */
    public final void setTitle(int resId) {
        // Resource id 0 clears the text
        if (resId == 0) {
            titleView.setText(null);
        } else {
            titleView.setText(resId);
        }
    }

    /**
     * Set the message1 through a string
     *
     * @param title New string
     */
    public final void setTitle(CharSequence title) {
        titleView.setText(title);
    }

    /**
     * Set the message2 through a string resource id
     *
     * @param resId Resource id
     */
    public final void setMessage(int resId) {
        // Resource id 0 clears the text
        if (resId == 0) {
            messageView.setText(null);
        } else {
            messageView.setText(resId);
        }
    }

    /**
     * Set the message2 through a string
     *
     * @param message New string
     */
    public final void setMessage(CharSequence message) {
        messageView.setText(message);
    }

    /**
     * Set the layout to determinate status in progress bar
     *
     * @param progress 0..1f for progress
     */
    public final void setProgress(float progress) {
        progressBar.setIndeterminate(false);
        // Clamped to 0..1 and scaled to 0..10000, so 0.25 gives 2500. Values outside the range pin
        // to the ends.
        progressBar.setProgress((int) (CompatUtils.clamp(progress, 0, 1) * 10000));
        progressBar.setVisibility(VISIBLE);
        // Bar and content are never shown together. INVISIBLE keeps the content's layout space.
        contentView.setVisibility(INVISIBLE);
    }

    /**
     * Set the layout to indeterminate status in progress bar
     */
    public final void showProgress() {
        progressBar.setIndeterminate(true);
        progressBar.setVisibility(VISIBLE);
        contentView.setVisibility(INVISIBLE);
    }

    /**
     * Hide the progress bar
     */
    public final void hideProgress() {
        progressBar.setVisibility(INVISIBLE);
        contentView.setVisibility(VISIBLE);
    }

    /**
     * Hide the content
     */
    public final void hideContent() {
        // Only the content is hidden. The bar's visibility is left as it is.
        contentView.setVisibility(INVISIBLE);
    }
}
