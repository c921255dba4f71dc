package unnamed;

import android.content.Context;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.TreeSet;

/**
 * Asynchronous loader which reads licenses and delivers them to the caller.
 */
final class LicenseLoader extends AsyncTaskLoader<List<LicenseEntry>> {
  /** The list of licenses, cached for {@link #deliverResult} */
  private List<LicenseEntry> licenses;

  /** Paths of plugin license files to load in addition to the app's licenses; may be null. */
  private List<String> pluginPaths;

  /**
   * Constructor for a license loader which loads the app's licenses.
   */
  LicenseLoader(Context context) {
    // Use the application context.
    super(context.getApplicationContext());
  }

  /**
   * Constructor for a license loader which also loads the licenses of the given plugin paths.
   */
  LicenseLoader(Context context, List<String> pluginPaths) {
    // Chains to the other constructor so the application context is used here as well.
    this(context);
    this.pluginPaths = pluginPaths;
  }

  /**
   * Deliver the result and cache it.
   */
  @Override
  public final void deliverResult(List<LicenseEntry> data) {
    // Cached so that onStartLoading can hand back the same list when loading starts again, without
    // another background load.
    licenses = data;
    super.deliverResult(data);
  }

  @Override
  protected final void onStartLoading() {
    // Only a loader with no result yet starts a background load.
    if (licenses != null) {
      deliverResult(licenses);
    } else {
      // The loader has no cached data, so we forceLoad().
      forceLoad();
    }
  }

  @Override
  protected final void onStopLoading() {
    // Attempt to cancel the current load task.
    cancelLoad();
  }

  /**
   * Get the list of the app's licenses plus those of the plugin paths, if any. The returned
   * list is immutable.
   */
  @Override
  public final List<LicenseEntry> loadInBackground() {
    // Use a TreeSet to sort the licenses and drop duplicates.
    TreeSet<LicenseEntry> allLicenses = new TreeSet<>();
    // Ordering and duplicate removal follow LicenseEntry's natural ordering; of entries that
    // compare equal, the first one added is kept.
    allLicenses.addAll(NearbySetupUtils.getLicenseMetadata(this.mContext));

    // Null means app licenses only; an empty list has the same effect.
    if (this.pluginPaths != null) {
      for (String path : this.pluginPaths) {
        allLicenses.addAll(NearbySetupUtils.loadLicenseMetadata(path));
      }
    }

    return Collections.unmodifiableList(new ArrayList<>(allLicenses));
  }
}
