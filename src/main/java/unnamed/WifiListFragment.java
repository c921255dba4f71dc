/*
 * Shows the Wi-Fi networks through a NetworkListAdapter attached to the page's RecyclerView; the
 * adapter reports choices to the NetworkSelectionListener found from this page, and pressing back
 * offers a retry dialog instead of leaving.
 */
package unnamed;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.things.companion.app.widget.WizardPageLayout;

/** Wizard page that displays a list of Wi-Fi networks. */
public final class WifiListFragment extends WizardPage {

  public NetworkListAdapter adapter;

  @Override
  public final String getScreenName() {
    return "wifi_list";
  }

  @Override
  public final View onCreateScreenView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    return inflater.inflate(R.layout.fragment_wifi_list, container, false);
  }

  @Override
  public final void onScreenViewCreated(View view, Bundle savedInstanceState) {
    WizardPageLayout pageLayout = view.findViewById(R.id.wizard_page);
    pageLayout.setMessage(getString(R.string.wifi_chooser_title));

      // The listener is passed to the adapter as found, with no null check, and a new adapter is
      // built on each view creation.
      NetworkSelectionListener listener =
          KitSelectionPageFactory.findInstance(this, NetworkSelectionListener.class);
      adapter = new NetworkListAdapter(listener, true);

    RecyclerView list = view.findViewById(R.id.list);
    list.setAdapter(adapter);

  }

  @Override
  public final boolean onBackPressed() {
    KitSelectionPageFactory.buildRetryDialog(getContext(), navigator).show();
    // Returning true consumes the back press so the wizard does not go back on its own.
    return true;
  }
}
