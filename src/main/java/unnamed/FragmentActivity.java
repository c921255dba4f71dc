/*
 * Activity base that maps its own lifecycle callbacks onto LifecycleRegistry states, wraps the
 * framework fragment manager on first request, and forwards each attached BaseScreen to a hook
 * that subclasses may override.
 */
package unnamed;

import android.app.Activity;
import android.app.Fragment;
import android.os.Bundle;

/**
 * The support FragmentActivity over the framework's activity and fragments: it hands out the
 * screens' {@link FragmentManager}, tells subclasses of each screen attached, and is the lifecycle
 * owner whose state follows the activity callbacks.
 */
public class FragmentActivity extends Activity implements LifecycleOwner {
    private final LifecycleRegistry lifecycle = new LifecycleRegistry(this);
    private FragmentManager supportFragmentManager;

    @Override
    public Lifecycle getLifecycle() {
        return lifecycle;
    }

    public FragmentManager getSupportFragmentManager() {
        // Created on first use and then reused, so every caller shares one wrapper around the same
        // framework manager.
        if (supportFragmentManager == null) {
            supportFragmentManager = new FragmentManager(getFragmentManager());
        }
        return supportFragmentManager;
    }

    @Override
    public void onAttachFragment(Fragment fragment) {
        super.onAttachFragment(fragment);
        // Only BaseScreen fragments reach the hook; other fragments get just the framework's
        // handling.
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
        // Rising states are set after super, so the registry moves up only once the framework
        // callback has run.
        lifecycle.setCurrentState(LifecycleState.CREATED);
    }

    @Override
    protected void onStart() {
        super.onStart();
        lifecycle.setCurrentState(LifecycleState.STARTED);
    }

    @Override
    protected void onResume() {
        super.onResume();
        lifecycle.setCurrentState(LifecycleState.RESUMED);
    }

    @Override
    protected void onPause() {
        // Falling states are set before super, the mirror of the rising ones: pause drops RESUMED
        // to STARTED, stop drops to CREATED and destroy ends at DESTROYED.
        lifecycle.setCurrentState(LifecycleState.STARTED);
        super.onPause();
    }

    @Override
    protected void onStop() {
        lifecycle.setCurrentState(LifecycleState.CREATED);
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        lifecycle.setCurrentState(LifecycleState.DESTROYED);
        super.onDestroy();
    }
}
