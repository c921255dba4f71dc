/*
 * Forwards each framework fragment callback to a matching screen callback, usually after the
 * framework's own work, and mirrors fragment state into public fields that pages read directly. It
 * also moves a LifecycleRegistry through CREATED, STARTED, RESUMED and DESTROYED in step with the
 * fragment. onAttach fills the parent, manager and host fields and onViewCreated sets rootView;
 * onDetach and onDestroyView clear host and rootView again.
 */
package unnamed;

import android.app.Fragment;
import android.content.Context;
import android.content.Intent;
import android.content.IntentSender;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * The screens' fragment base (the support Fragment), built on the framework's
 * {@link android.app.Fragment} so the framework keeps the back stack, saved state and child
 * fragments. Pages override the screen callbacks (onCreateScreen for onCreate, onResumeScreen for
 * onResume, ...); each framework callback calls its screen callback, and the fields the pages read
 * (arguments, the view, the parent, the manager) are kept up to date here.
 */
public class BaseScreen extends Fragment implements LifecycleOwner {
    /** The arguments the pages read. */
    public Bundle arguments;
    /** The view made by onCreateView, set before onScreenViewCreated runs. */
    public View rootView;
    /** Pages set this in onCreateScreen to keep the instance over a configuration change. */
    public boolean retainInstance;
    /** The host while attached, null otherwise. */
    public Host host;
    /** The parent fragment. */
    public BaseScreen parentFragment;
    /** The manager that holds this fragment. */
    public FragmentManager manager;

    /**
     * One registry per fragment, owned here; getLifecycle hands it to whoever observes this
     * LifecycleOwner.
     */
    private final LifecycleRegistry lifecycle = new LifecycleRegistry(this);

    @Override
    public Lifecycle getLifecycle() {
        return lifecycle;
    }

    @Override
    public void setArguments(Bundle args) {
        super.setArguments(args);
        // Kept as a field so pages can read the bundle without calling getArguments.
        arguments = args;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        Fragment parentScreen = getParentFragment();
        // A parent that is a plain framework Fragment, or no parent at all, leaves the field null.
        parentFragment = parentScreen instanceof BaseScreen ? (BaseScreen) parentScreen : null;
        // A new wrapper is made on every attach, so it wraps the manager of the current
        // attachment.
        manager = new FragmentManager(getFragmentManager());
        host = new Host();
        // Runs after the fields above are set, so pages may use them here.
        onAttachScreen(context);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // host is non-null only between onAttach and onDetach; pages must not use it after detach.
        host = null;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set before onCreateScreen runs, so the page already sees the registry in CREATED.
        lifecycle.setCurrentState(LifecycleState.CREATED);
        onCreateScreen(savedInstanceState);
        // Read after onCreateScreen, where the pages set it.
        if (retainInstance) {
            setRetainInstance(true);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        // super is not called; the view is whatever the page returns, and with null the framework
        // does not call onViewCreated.
        return onCreateScreenView(inflater, container, savedInstanceState);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Cleared again in onDestroyView, so this field is non-null only while the view exists.
        rootView = view;
        onScreenViewCreated(view, savedInstanceState);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        onScreenActivityCreated(savedInstanceState);
    }

    @Override
    public void onStart() {
        super.onStart();
        lifecycle.setCurrentState(LifecycleState.STARTED);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The registry reaches RESUMED before onResumeScreen runs.
        lifecycle.setCurrentState(LifecycleState.RESUMED);
        onResumeScreen();
    }

    @Override
    public void onPause() {
        // Lowered before super.onPause, mirroring onResume: on the way out the state drops first,
        // and on the way in it rises last.
        lifecycle.setCurrentState(LifecycleState.STARTED);
        super.onPause();
        onPauseScreen();
    }

    @Override
    public void onStop() {
        lifecycle.setCurrentState(LifecycleState.CREATED);
        super.onStop();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Dropped so the field does not keep a view that the framework has destroyed.
        rootView = null;
    }

    @Override
    public void onDestroy() {
        // DESTROYED is the final state; onDestroyScreen runs after the framework's own onDestroy.
        lifecycle.setCurrentState(LifecycleState.DESTROYED);
        super.onDestroy();
        onDestroyScreen();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The framework writes its state first, then the page adds its own keys to the same
        // bundle.
        onSaveScreenState(outState);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        onCreateScreenOptionsMenu(menu, inflater);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions,
            int[] grantResults) {
        // Not passed to super; only the page sees the result.
        onScreenPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // As above, the result goes only to the page.
        onScreenActivityResult(requestCode, resultCode, data);
    }

    // The screen callbacks of the framework callbacks above; pages override these.

    /** onAttach. */
    public void onAttachScreen(Context context) {
    }

    /** onCreate. */
    public void onCreateScreen(Bundle savedInstanceState) {
    }

    /** onCreateView; a page without a view returns null. */
    public View onCreateScreenView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        // Null by default, so a page that does not override this has no view and rootView stays
        // null.
        return null;
    }

    /** onViewCreated. */
    public void onScreenViewCreated(View view, Bundle savedInstanceState) {
    }

    /** onActivityCreated. */
    public void onScreenActivityCreated(Bundle savedInstanceState) {
    }

    /** onResume. */
    public void onResumeScreen() {
    }

    /** onPause. */
    public void onPauseScreen() {
    }

    /** onDestroy. */
    public void onDestroyScreen() {
    }

    /** onSaveInstanceState. */
    public void onSaveScreenState(Bundle outState) {
    }

    /** onCreateOptionsMenu. */
    public void onCreateScreenOptionsMenu(Menu menu, MenuInflater inflater) {
    }

    /** onRequestPermissionsResult. */
    public void onScreenPermissionsResult(int requestCode, String[] permissions,
            int[] grantResults) {
    }

    /** onActivityResult. */
    public void onScreenActivityResult(int requestCode, int resultCode, Intent data) {
    }

    /** The PermissionResultHandler name of shouldShowRequestPermissionRationale. */
    public boolean shouldShowRationale(String permission) {
        // Only renames the framework call; its answer is passed through unchanged.
        return shouldShowRequestPermissionRationale(permission);
    }

    /** The fragment host as pages reach it through the field {@link #host}. */
    public static final class Host {
        /** Starts an IntentSender whose result comes back to the given fragment. */
        public void onStartIntentSenderFromFragment(BaseScreen fragment, IntentSender intent,
                int requestCode, Intent fillInIntent, int flagsMask, int flagsValues, int extraFlags,
                Bundle options)
                throws IntentSender.SendIntentException {
            // Started on the given fragment, not on this host, so the result comes back to that
            // fragment's onActivityResult and from there to its onScreenActivityResult.
            fragment.startIntentSenderForResult(intent, requestCode, fillInIntent, flagsMask,
                    flagsValues, extraFlags, options);
        }
    }
}
