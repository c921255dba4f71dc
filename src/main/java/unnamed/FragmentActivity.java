package unnamed;

import android.app.Activity;
import android.app.Fragment;
import android.os.Bundle;

/**
 * The support FragmentActivity over the framework's activity and fragments: it hands out the
 * screens' {@link FragmentManager}, tells subclasses of each screen attached, and is the lifecycle
 * owner whose state follows the activity callbacks.
 */
public class FragmentActivity extends Activity implements al {
    private final am lifecycle = new am(this);
    private FragmentManager supportFragmentManager;

    @Override
    public ad u_() {
        return lifecycle;
    }

    public FragmentManager getSupportFragmentManager() {
        if (supportFragmentManager == null) {
            supportFragmentManager = new FragmentManager(getFragmentManager());
        }
        return supportFragmentManager;
    }

    public final FragmentManager A_() {
        return getSupportFragmentManager();
    }

    @Override
    public void onAttachFragment(Fragment fragment) {
        super.onAttachFragment(fragment);
        if (fragment instanceof BaseScreen) {
            onFragmentAttached((BaseScreen) fragment);
        }
    }

    /** Called for each screen attached to this activity; nothing to do by default. */
    public void onFragmentAttached(BaseScreen fragment) {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        lifecycle.a(af.CREATED);
    }

    @Override
    protected void onStart() {
        super.onStart();
        lifecycle.a(af.STARTED);
    }

    @Override
    protected void onResume() {
        super.onResume();
        lifecycle.a(af.RESUMED);
    }

    @Override
    protected void onPause() {
        lifecycle.a(af.STARTED);
        super.onPause();
    }

    @Override
    protected void onStop() {
        lifecycle.a(af.CREATED);
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        lifecycle.a(af.DESTROYED);
        super.onDestroy();
    }
}
