/*
 * Shows a preference screen as a plain ListView whose rows are built in code. onCreateScreen
 * creates the PreferenceManager and calls the subclass's onCreatePreferences before any view
 * exists; onCreateScreenView makes the list; onScreenActivityCreated binds the screen if havePrefs
 * is set and then sets initDone. Later binding goes through a MSG_BIND_PREFERENCES message on
 * handler. onDestroyView drops pending binds and the list, so the next view starts unbound.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.v7.preference.Preference;
import android.support.v7.preference.PreferenceScreen;
import android.support.v7.preference.SwitchPreferenceCompat;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Switch;
import android.widget.TextView;

/**
 * The preference fragment (the support PreferenceFragmentCompat): a subclass installs a preference
 * screen in {@link #onCreatePreferences(String)}, and this fragment shows the screen's preferences
 * as a list whose rows click their preference.
 */
public abstract class PreferenceFragmentCompat extends BaseScreen {
    /** Message that binds the installed screen to the list. */
    private static final int MSG_BIND_PREFERENCES = 1;

    /** The preference manager, made in onCreate. */
    public PreferenceManager preferenceManager;
    /** The context preferences are made with. */
    public Context styledContext;
    /** Whether a screen has been installed. */
    public boolean havePrefs;
    /** Whether the list exists, so an installed screen can be bound at once. */
    public boolean initDone;
    /** Binds the screen on the main thread when a subclass installs one after the list exists. */
    public final Handler handler = new Handler(Looper.getMainLooper(), message -> {
        // Only MSG_BIND_PREFERENCES is handled here; returning false lets the Handler pass other
        // messages on to its own handleMessage.
        if (message.what == MSG_BIND_PREFERENCES) {
            bindPreferences();
            return true;
        }
        return false;
    });

    private ListView list;

    /** onCreatePreferences: installs the screen with the given root key (null for the file's). */
    public abstract void onCreatePreferences(String rootKey);

    @Override
    public void onCreateScreen(Bundle savedInstanceState) {
        super.onCreateScreen(savedInstanceState);
        styledContext = getActivity();
        preferenceManager = new PreferenceManager(styledContext);
        // Runs before the list exists, so a screen installed here is bound later in
        // onScreenActivityCreated, provided havePrefs is true.
        onCreatePreferences(null);
    }

    @Override
    public View onCreateScreenView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        list = new ListView(inflater.getContext());
        // Each row's item is its Preference, so a click runs performClick and then rebuilds every
        // visible row.
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                ((Preference) parent.getItemAtPosition(position)).performClick();
                // A click may change what a row shows (a switch, a summary).
                ((BaseAdapter) parent.getAdapter()).notifyDataSetChanged();
            }
        });
        return list;
    }

    @Override
    public void onScreenActivityCreated(Bundle savedInstanceState) {
        super.onScreenActivityCreated(savedInstanceState);
        // With no screen installed nothing is bound and the list stays empty.
        if (havePrefs) {
            bindPreferences();
        }
        // From here on the list exists, so initDone tells other code that a screen can be bound at
        // once.
        initDone = true;
    }

    @Override
    public void onDestroyView() {
        // A bind still queued would otherwise run after the view is gone; bindPreferences would
        // also skip it, because list becomes null.
        handler.removeMessages(MSG_BIND_PREFERENCES);
        initDone = false;
        list = null;
        super.onDestroyView();
    }

    /** findPreference: the preference of the installed screen with this key, or null. */
    public Preference findPreference(CharSequence key) {
        // Null before onCreateScreen has made the manager and while no screen is installed.
        return preferenceManager == null || preferenceManager.preferenceScreen == null ? null : preferenceManager.preferenceScreen.findPreference(key);
    }

    private void bindPreferences() {
        if (list != null && preferenceManager.preferenceScreen != null) {
            // Every bind makes a new adapter, so the rows show the screen's current children.
            list.setAdapter(new PreferenceAdapter(preferenceManager.preferenceScreen));
        }
    }

    /** One row per preference of the screen: title, summary and, for a switch, its state. */
    private static final class PreferenceAdapter extends BaseAdapter {
        private final PreferenceScreen screen;

        PreferenceAdapter(PreferenceScreen screen) {
            this.screen = screen;
        }

        @Override
        public int getCount() {
            // Counts only the screen's direct children, so preferences nested in groups get no
            // rows of their own.
            return screen.getPreferenceCount();
        }

        @Override
        public Preference getItem(int position) {
            return screen.getPreference(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // convertView is never reused; each call builds a new row.
            Preference preference = getItem(position);
            Context context = parent.getContext();
            // 16 dp in pixels, truncated: at a density of 2.0 this is 32, at 1.5 it is 24.
            int padding = (int) TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP, 16, context.getResources().getDisplayMetrics());

            LinearLayout row = new LinearLayout(context);
            row.setGravity(Gravity.CENTER_VERTICAL);
            row.setPadding(padding, padding, padding, padding);

            LinearLayout texts = new LinearLayout(context);
            texts.setOrientation(LinearLayout.VERTICAL);
            TextView title = new TextView(context);
            title.setTextAppearance(android.R.style.TextAppearance_Material_Subhead);
            title.setText(preference.getTitle());
            texts.addView(title);
            // Without a summary the title is the only text, so it sits centred in the row.
            if (!TextUtils.isEmpty(preference.getSummary())) {
                TextView summary = new TextView(context);
                summary.setTextAppearance(android.R.style.TextAppearance_Material_Body1);
                summary.setText(preference.getSummary());
                texts.addView(summary);
            }
            // Width 0 with weight 1 gives the texts all the width the switch leaves, which pushes
            // the switch to the end.
            row.addView(texts, new LinearLayout.LayoutParams(
                    0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));

            if (preference instanceof SwitchPreferenceCompat) {
                Switch toggle = new Switch(context);
                // The state is read when the row is built; the click listener's
                // notifyDataSetChanged rebuilds the row to show a change.
                toggle.setChecked(((SwitchPreferenceCompat) preference).isChecked());
                // The row takes the click, so the preference flips the switch first.
                toggle.setClickable(false);
                // A focusable child would keep the ListView from firing the row's item click.
                toggle.setFocusable(false);
                row.addView(toggle);
            }
            return row;
        }
    }
}
