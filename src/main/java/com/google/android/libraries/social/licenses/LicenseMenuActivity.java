/*
 * Hosts a license list in a fragment and opens LicenseActivity for whichever entry the list
 * reports through onLicenseSelected. An optional "pluginLicensePaths" bundle extra becomes the
 * list fragment's arguments, and the home button closes the screen.
 */
package com.google.android.libraries.social.licenses;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;

import com.google.android.things.companion.R;

import unnamed.BaseActivity;
import unnamed.FragmentManager;
import unnamed.LicenseListFragment;
import unnamed.LicenseSelectionListener;
import unnamed.LicenseEntry;

public final class LicenseMenuActivity extends BaseActivity
  implements LicenseSelectionListener
{
  @Override
  protected final void onCreate(Bundle savedInstanceState)
  {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_license_menu);

    if (getActionBar() != null) {
      getActionBar().setDisplayHomeAsUpEnabled(true);
    }

    FragmentManager supportFragmentManager = getSupportFragmentManager();
    // A new list fragment is added only when the container does not already hold one, for example
    // one the fragment manager kept through recreation. Without this check a second copy would be
    // stacked.
    if (!(supportFragmentManager.findFragmentById(R.id.license_fragment_container)
        instanceof LicenseListFragment)) {
      LicenseListFragment fragment = new LicenseListFragment();

      if (getIntent().hasExtra("pluginLicensePaths")) {
        fragment.setArguments(getIntent().getBundleExtra("pluginLicensePaths"));
      }

      supportFragmentManager.beginTransaction()
          .add(R.id.license_fragment_container, fragment).commit();
    }
  }

  @Override
  public final boolean onOptionsItemSelected(MenuItem item)
  {
    boolean result;
    if (item.getItemId() == android.R.id.home) {
      finish();
      result = true;
    } else {
      result = super.onOptionsItemSelected(item);
    }
    return result;
  }

  @Override
  public final void onLicenseSelected(LicenseEntry logEntry) {
    Intent intent = new Intent(this, LicenseActivity.class);
    // The key "license" matches the extra that LicenseActivity reads in onCreate.
    intent.putExtra("license", logEntry);
    startActivity(intent);
  }
}
