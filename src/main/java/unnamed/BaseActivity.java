/*
 * Gives activities the support-library calls the app uses while running on framework classes.
 * setSupportActionBar installs a toolbar as the framework action bar, and
 * getDelegate().getSupportActionBar() returns a wrapper that looks up the framework action bar on
 * each call. Each activity owns one Delegate, made when the activity is constructed, and that
 * Delegate owns one wrapper.
 */
package unnamed;

import android.app.ActionBar;
import android.app.Activity;
import android.support.v7.widget.Toolbar;

/**
 * The app's activity base (the support AppCompatActivity): the support action bar calls go to the
 * framework's action bar, and a toolbar set as the action bar becomes the framework's one.
 */
public class BaseActivity extends FragmentActivity {
    private final Delegate delegate = new Delegate(this);

    /** Needs a theme without a window action bar, as the support library does. */
    public void setSupportActionBar(Toolbar toolbar) {
        setActionBar(toolbar);
    }

    /** The AppCompat delegate. */
    public final Delegate getDelegate() {
        return delegate;
    }

    /** The AppCompat delegate: hands out the action bar of its activity. */
    public static final class Delegate {
        private final SupportActionBar actionBar;

        Delegate(Activity activity) {
            // Only the activity is kept and the bar is looked up per call, so a toolbar installed
            // later is still reached.
            actionBar = new SupportActionBar(activity);
        }

        public SupportActionBar getSupportActionBar() {
            return actionBar;
        }
    }

    /**
     * The support ActionBar's setters over the framework action bar; they do nothing while the
     * activity has none.
     */
    public static final class SupportActionBar {
        private final Activity activity;

        SupportActionBar(Activity activity) {
            this.activity = activity;
        }

        public void setTitle(int resId) {
            // Read on each call rather than cached, because it stays null until the activity has a
            // bar.
            ActionBar bar = activity.getActionBar();
            if (bar != null) {
                bar.setTitle(resId);
            }
        }

        public void setDisplayHomeAsUpEnabled(boolean enabled) {
            ActionBar bar = activity.getActionBar();
            if (bar != null) {
                bar.setDisplayHomeAsUpEnabled(enabled);
            }
        }

        public void setDisplayShowTitleEnabled(boolean enabled) {
            ActionBar bar = activity.getActionBar();
            if (bar != null) {
                bar.setDisplayShowTitleEnabled(enabled);
            }
        }
    }
}
