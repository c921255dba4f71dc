/*
 * Switches the discovery page into search mode while its search action is expanded: it sets
 * searchExpanded, shows the progress view and hides the wizard button bar, and undoes all three on
 * collapse.
 */
package unnamed;

import android.view.MenuItem;
import android.view.View;

final class SearchActionListener implements MenuItem.OnActionExpandListener {

  private final DeviceDiscoveryFragment fragment;

     SearchActionListener(DeviceDiscoveryFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public final boolean onMenuItemActionExpand(MenuItem item) {
    fragment.searchExpanded = true;
    fragment.progressView.setVisibility(View.VISIBLE);

    fragment.navigator.setButtonBarVisible(false);
    // Returning true lets the expansion proceed, and true on collapse lets it close.
    return true;
  }

  @Override
  public final boolean onMenuItemActionCollapse(MenuItem item) {
    fragment.searchExpanded = false;
    fragment.progressView.setVisibility(View.GONE);

    fragment.navigator.setButtonBarVisible(true);
    return true;
  }
}
