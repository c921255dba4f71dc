// Stand-in for the support library's v7 Preference: one row of a settings screen.
package android.support.v7.preference;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import unnamed.OnPreferenceClickListener;
import unnamed.PreferenceManager;

/**
 * A setting read from preference XML (android:key, android:title, android:summary). A click runs
 * the preference's own action first, then the click listener.
 */
public class Preference {
    /** The framework attributes read here, in the ascending id order obtainStyledAttributes needs. */
    static final int[] ATTRS = {
        android.R.attr.title, android.R.attr.key, android.R.attr.summary, android.R.attr.defaultValue
    };

    private final Context context;
    private final String key;
    private final CharSequence title;
    private CharSequence summary;
    private OnPreferenceClickListener clickListener;

    public Preference(Context context, AttributeSet attrs) {
        this.context = context;
        TypedArray a = context.obtainStyledAttributes(attrs, ATTRS);
        try {
            title = a.getText(0);
            key = a.getString(1);
            summary = a.getText(2);
        } finally {
            a.recycle();
        }
    }

    public Context getContext() {
        return context;
    }

    public String getKey() {
        return key;
    }

    public CharSequence getTitle() {
        return title;
    }

    public CharSequence getSummary() {
        return summary;
    }

    public void setSummary(CharSequence summary) {
        this.summary = summary;
    }

    public void setOnPreferenceClickListener(OnPreferenceClickListener listener) {
        clickListener = listener;
    }

    /** Called when the preference joins a manager's hierarchy; a plain preference keeps no state. */
    public void onAttachedToHierarchy(PreferenceManager preferenceManager) {
    }

    /** Handles a click on the preference's row: its own action, then the listener. */
    public void performClick() {
        // No enabled check here, and the listener's answer is ignored; the library skips a
        // disabled preference and, when no listener handles the click, offers it to the manager's
        // tree click listener and then starts the preference's intent.
        onClick();
        if (clickListener != null) {
            clickListener.onPreferenceClick(this);
        }
    }

    /** The preference's own click action; none for a plain preference. */
    protected void onClick() {
    }
}
