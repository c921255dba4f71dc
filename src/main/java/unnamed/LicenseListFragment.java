/*
 * Lists licenses in a ListView whose adapter is filled by a loader. onViewCreated builds an empty
 * adapter, starts loader LICENSE_LOADER_ID with this fragment as callbacks, and wires item clicks.
 * createLoader builds a LicenseLoader; onLoadFinished replaces the adapter's contents and
 * onLoaderReset empties them. The selection listener is resolved in onAttach and cleared in
 * onDetach, and onDestroyView destroys the loader, so the loader lasts only as long as the view.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import java.util.ArrayList;
import java.util.List;

/**
 * A list of licenses. When an element is selected, notify the listener.
 */
public final class LicenseListFragment extends BaseScreen implements LoaderCallbacks {
  /**
   * Read by LicenseItemClickListener; it is null when neither the parent fragment nor the activity
   * implements LicenseSelectionListener, and after detach.
   */
  public LicenseSelectionListener listener;
  private ArrayAdapter<LicenseEntry> adapter;
  @Override
  public final void onAttach(Context context) {
    super.onAttach(context);

    // A parent fragment implementing the interface wins, even if the activity implements it too.
    if (this.parentFragment instanceof LicenseSelectionListener) {
      listener = (LicenseSelectionListener) this.parentFragment;
    } else {
      Activity activity = getActivity();

      if (activity instanceof LicenseSelectionListener) {
        listener = (LicenseSelectionListener) activity;
      }
    }
  }

  @Override
  public final void onDetach() {
    super.onDetach();
    listener = null;
  }

  @Override
  public final View onCreateView(LayoutInflater inflater, ViewGroup container,
      Bundle savedInstanceState) {
    return inflater.inflate(R.layout.fragment_license_list, container, false);
  }

  @Override
  public final void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    Activity activity = getActivity();
    adapter =
        new ArrayAdapter<>(activity, R.layout.license_list_item, R.id.license_item_title,
            new ArrayList<LicenseEntry>());

    // The loader is registered with the activity's LoaderManager, which is why onDestroyView
    // destroys it there by the same id.
    LoaderManager.getInstance(activity).initLoader(LICENSE_LOADER_ID, null, this);

    ListView listView = view.findViewById(R.id.license_list);
    listView.setAdapter(adapter);
    listView.setOnItemClickListener(new LicenseItemClickListener(this));
  }

  @Override
  public final void onDestroyView() {
    super.onDestroyView();
    Activity activity = getActivity();
    LoaderManager.getInstance(activity).destroyLoader(LICENSE_LOADER_ID);
  }

  @Override
  public final Loader createLoader() {
    Loader loader;

    // Plugin paths are used only when the arguments hold a non-empty pluginLicensePaths list;
    // missing arguments, a null list or an empty list fall back to the app's licenses alone.
    if (this.arguments != null && this.arguments.getStringArrayList("pluginLicensePaths") != null && !this.arguments.getStringArrayList("pluginLicensePaths").isEmpty()) {
      loader = new LicenseLoader(getActivity(), this.arguments.getStringArrayList("pluginLicensePaths"));
    } else {
      loader = new LicenseLoader(getActivity());
    }

    return loader;
  }

  @Override
  public final void onLoaderReset() {
    adapter.clear();
    adapter.notifyDataSetChanged();
  }

  @Override
  public final void onLoadFinished(Loader loader, Object items) {
    List<LicenseEntry> licenses = (List<LicenseEntry>) items;
    // Clearing before addAll makes each delivery replace the shown list rather than append to it.
    adapter.clear();
    adapter.addAll(licenses);
    adapter.notifyDataSetChanged();
  }

  private static final int LICENSE_LOADER_ID = 54321;
}
