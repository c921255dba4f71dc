package unnamed;

import android.app.Fragment;
import android.content.Context;
import android.content.Intent;
import android.content.IntentSender;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * The screens' fragment base (the support Fragment), built on the framework's
 * {@link android.app.Fragment} so the framework keeps the back stack, saved state and child
 * fragments. Pages override the readable lifecycle methods or their obfuscated twins (a(Bundle)
 * for onCreate, u() for onResume, ...); each framework callback calls the twin, and the fields the
 * pages read (arguments, the view, the parent, the manager) are kept up to date here.
 */
public class BaseScreen extends Fragment implements LifecycleOwner {
    /** The arguments, under both names the pages read. */
    public Bundle arguments;
    public Bundle i;
    /** The view made by onCreateView, set before a(View, Bundle) runs. */
    public View K;
    /** Pages set this in a(Bundle) to keep the instance over a configuration change. */
    public boolean E;
    /** The host while attached, null otherwise. */
    public Host u;
    /** The parent fragment, under both names the pages read. */
    public BaseScreen parentFragment;
    public BaseScreen parent;
    /** The manager that holds this fragment. */
    public FragmentManager manager;

    private final LifecycleRegistry lifecycle = new LifecycleRegistry(this);

    @Override
    public Lifecycle getLifecycle() {
        return lifecycle;
    }

    @Override
    public void setArguments(Bundle args) {
        super.setArguments(args);
        arguments = args;
        i = args;
    }

    public final void e(Bundle args) {
        setArguments(args);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        Fragment parentScreen = getParentFragment();
        parentFragment = parentScreen instanceof BaseScreen ? (BaseScreen) parentScreen : null;
        parent = parentFragment;
        manager = new FragmentManager(getFragmentManager());
        u = new Host();
        a(context);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        u = null;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        lifecycle.setCurrentState(LifecycleState.CREATED);
        a(savedInstanceState);
        // Read after a(Bundle), where the pages set it.
        if (E) {
            setRetainInstance(true);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        return a(inflater, container, savedInstanceState);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        K = view;
        a(view, savedInstanceState);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        c(savedInstanceState);
    }

    @Override
    public void onStart() {
        super.onStart();
        lifecycle.setCurrentState(LifecycleState.STARTED);
    }

    @Override
    public void onResume() {
        super.onResume();
        lifecycle.setCurrentState(LifecycleState.RESUMED);
        u();
    }

    @Override
    public void onPause() {
        lifecycle.setCurrentState(LifecycleState.STARTED);
        super.onPause();
        d();
    }

    @Override
    public void onStop() {
        lifecycle.setCurrentState(LifecycleState.CREATED);
        super.onStop();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        K = null;
    }

    @Override
    public void onDestroy() {
        lifecycle.setCurrentState(LifecycleState.DESTROYED);
        super.onDestroy();
        a();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        d(outState);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        a(menu, inflater);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions,
            int[] grantResults) {
        a(requestCode, permissions, grantResults);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        a(requestCode, resultCode, data);
    }

    // The obfuscated twins of the callbacks above; pages override these.

    /** onAttach. */
    public void a(Context context) {
    }

    /** onCreate. */
    public void a(Bundle savedInstanceState) {
    }

    /** onCreateView; a page without a view returns null. */
    public View a(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return null;
    }

    /** onViewCreated. */
    public void a(View view, Bundle savedInstanceState) {
    }

    /** onActivityCreated. */
    public void c(Bundle savedInstanceState) {
    }

    /** onResume. */
    public void u() {
    }

    /** onPause. */
    public void d() {
    }

    /** onDestroy. */
    public void a() {
    }

    /** onSaveInstanceState. */
    public void d(Bundle outState) {
    }

    /** onCreateOptionsMenu. */
    public void a(Menu menu, MenuInflater inflater) {
    }

    /** onRequestPermissionsResult. */
    public void a(int requestCode, String[] permissions, int[] grantResults) {
    }

    /** onActivityResult. */
    public void a(int requestCode, int resultCode, Intent data) {
    }

    // Obfuscated names of the getters and actions the pages call.

    public final Context k() {
        return getContext();
    }

    /** The host activity; every activity that shows these screens is a FragmentActivity. */
    public final FragmentActivity l() {
        return (FragmentActivity) getActivity();
    }

    public final Resources m() {
        return getResources();
    }

    public final boolean p() {
        return isAdded();
    }

    public final String a(int resId) {
        return getString(resId);
    }

    public final String a(int resId, Object... formatArgs) {
        return getString(resId, formatArgs);
    }

    /** setHasOptionsMenu: the page that calls it adds a menu (NearbyDevicesFragment2's search). */
    public final void a(boolean hasMenu) {
        setHasOptionsMenu(hasMenu);
    }

    /** startActivity, under both of its obfuscated names. */
    public final void a(Intent intent) {
        startActivity(intent);
    }

    public final void b(Intent intent) {
        startActivity(intent);
    }

    /** The PermissionResultHandler name of shouldShowRequestPermissionRationale. */
    public boolean shouldShowRationale(String permission) {
        return shouldShowRequestPermissionRationale(permission);
    }

    /** The fragment host as pages reach it through the field {@link #u}. */
    public static final class Host {
        /** Starts an IntentSender whose result comes back to the given fragment. */
        public void a(BaseScreen fragment, IntentSender intent, int requestCode, Intent fillInIntent,
                int flagsMask, int flagsValues, int extraFlags, Bundle options)
                throws IntentSender.SendIntentException {
            fragment.startIntentSenderForResult(intent, requestCode, fillInIntent, flagsMask,
                    flagsValues, extraFlags, options);
        }
    }
}
