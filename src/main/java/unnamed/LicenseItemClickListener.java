package unnamed;

import android.view.View;
import android.widget.AdapterView;

/** Listens for clicks on the items in the list and passes the clicked license to the listener. */
final class LicenseItemClickListener implements AdapterView.OnItemClickListener {
  private final LicenseListFragment owner;

  LicenseItemClickListener(LicenseListFragment owner) {
    this.owner = owner;
  }

  @Override
  public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
    LicenseEntry clickedLicense = (LicenseEntry) parent.getItemAtPosition(position);

    // Null when no host implements the listener or after detach; the click is then ignored.
    if (owner.listener != null) {
      owner.listener.onLicenseSelected(clickedLicense);
    }
  }
}
