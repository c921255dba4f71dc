package com.google.android.things.companion.app.widget;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.things.companion.R;

import unnamed.CompatUtils;
import unnamed.StyleAttributeIds;
import unnamed.TextChangeWatcher;
import unnamed.TextViewUtils;

/**
 * Widget which displays a list item
 * <p/>
 * <p>layout: icon | message1 + message2
 */
public class GenericListItem extends LinearLayout {

    /**
     * The tint read from XML. It is also reused for icons set later through setIcon, and 0 means
     * no tint.
     */
    private int iconTint;
    private Resources.Theme theme;
    private ImageView iconView;
    private TextView titleView;
    public TextView subtitleView;


    /**
     * Widget which displays a list item
     *
     * @param context Context
     */
    public GenericListItem(Context context) {
        // Delegates with null attrs, so only defaults and the theme apply.
        this(context, null);
    }

    /**
     * Widget which displays a list item
     *
     * @param context Context
     * @param attrs   Attribute Set of this view
     */
    public GenericListItem(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews(context, attrs, 0, 0);
    }

    /**
     * Widget which displays a list item
     *
     * @param context  Context
     * @param attrs    Attribute Set of this view
     * @param defStyle style
     */
    public GenericListItem(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initViews(context, attrs, defStyle, 0);
    }

    /**
     * Widget which displays a list item
     *
     * @param context      Context
     * @param attrs        Attribute Set of this view
     * @param defStyleAttr style
     * @param defStyleRes  style res
     */
    public GenericListItem(
            Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initViews(context, attrs, defStyleAttr, defStyleRes);
    }

    private void initViews(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        // The theme is kept so that setIcon can resolve drawables against it later.
        theme = context.getTheme();
        setOrientation(HORIZONTAL);
        LayoutInflater.from(context).inflate(R.layout.view_generic_list_item, this, true);

        iconView = findViewById(R.id.item_icon);

        titleView = findViewById(R.id.item_title);
        subtitleView = findViewById(R.id.item_subtitle);

        // Set the background resource resolved from the theme.
        TypedValue value = new TypedValue();
        // The final argument resolves references, so resourceId holds the end resource rather than
        // an attribute reference.
        theme.resolveAttribute(
                R.attr.listItemBackground, value, true);
        setBackgroundResource(value.resourceId);

        final TypedArray a = context.obtainStyledAttributes(
                attrs, StyleAttributeIds.GenericListItem, defStyleAttr, defStyleRes);
        try {
            final Drawable icon = a.getDrawable(StyleAttributeIds.GenericListItem_itemIcon);
            // A tint of 0, the default when unset, leaves the icon untinted.
            iconTint = a.getColor(StyleAttributeIds.GenericListItem_itemIconTint, 0);
            applyIcon(icon, iconTint);

            titleView.setText(a.getText(StyleAttributeIds.GenericListItem_itemTitle));
            TextViewUtils.setTextAppearance(titleView, a.getResourceId(StyleAttributeIds.GenericListItem_itemTitleTextAppearance, 0));

            CharSequence text = a.getText(StyleAttributeIds.GenericListItem_itemSubtitle);
            // In the layout editor an empty subtitle is hidden outright. At run time a watcher is
            // attached instead. The text is set in both cases.
            if (isInEditMode() && TextUtils.isEmpty(text)) {
                subtitleView.setVisibility(GONE);
            } else {
                if (!isInEditMode()) {
                    // The watcher is attached before the initial setText below, so the first text
                    // also passes through it.
                    subtitleView.addTextChangedListener(new TextChangeWatcher(subtitleView));
                }
            }
            subtitleView.setText(text);
        } finally {
            a.recycle();
        }
    }

    /**
     * Set the icon through a resource id
     *
     * @param resId Resource id
     */
    public final void setIcon(int resId) {
        // Resolved against the theme captured at construction, with the stored tint applied again.
        Drawable icon = CompatUtils.getDrawable(getResources(), resId, theme);
        applyIcon(icon, iconTint);
    }

    /**
     * A null icon leaves the current image unchanged. Before tinting, the drawable is wrapped and
     * mutated so the tint stays local to this view.
     */
    private void applyIcon(Drawable icon, int tint) {
        if (icon == null) {
            // Nothing to do
            return;
        }
        if (tint != 0) {
            icon = CompatUtils.wrap(icon);
            CompatUtils.setTint(icon.mutate(), tint);
        }
        iconView.setImageDrawable(icon);
    }

    /**
     * Set the message1 through a string resource id
     *
     * @param resId Resource id
     */
    public final void setTitle(int resId) {
        titleView.setText(resId);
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
     * Set the message2 through a string
     *
     * @param subTitle New string
     */
    public final void setSubtitle(CharSequence subTitle) {
        subtitleView.setText(subTitle);
    }
}
