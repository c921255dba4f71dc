package com.google.android.libraries.social.licenses;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;

import unnamed.BaseActivity;
import unnamed.FragmentManager;
import unnamed.LicenseListFragment;
import unnamed.LicenseSelectionListener;
import unnamed.LogEntry;

public final class LicenseMenuActivity extends BaseActivity
  implements LicenseSelectionListener
{
  @Override
  protected final void onCreate(Bundle savedInstanceState)
  {
    super.onCreate(savedInstanceState);
    setContentView(2130968663);

    if (getSupportActionBar().getActionBar() != null) {
      getSupportActionBar().getActionBar().setDisplayHomeAsUpEnabled(true);
    }

    FragmentManager supportFragmentManager = getSupportFragmentManager();
    // A LicenseListFragment already in the container, for example one restored after recreation,
    // is reused, so a second one is never added.
    if (!(supportFragmentManager.findFragmentById(2131624209) instanceof LicenseListFragment)) {
      LicenseListFragment fragment = new LicenseListFragment();

      // The "pluginLicensePaths" bundle becomes the fragment's arguments unchanged. Without it the
      // fragment gets no arguments.
      if (getIntent().hasExtra("pluginLicensePaths")) {
        Intent intent = getIntent();
        Bundle pluginLicensePaths = intent.getBundleExtra("pluginLicensePaths");

        fragment.setArguments(pluginLicensePaths);
      }

      supportFragmentManager.beginTransaction().add(2131624209, fragment).commit();
    }
  }

  @Override
  public final boolean onOptionsItemSelected(MenuItem item)
  {
    boolean result;
    // 0x102002C equals 16908332, the same id LicenseActivity checks.
    if (item.getItemId() == 0x102002C) {
      finish();
      result = true;
    } else {
      result = super.onOptionsItemSelected(item);
    }
    return result;
  }

  /**
   * The "license" key must match what LicenseActivity reads.
   */
  @Override
  public final void onLicenseSelected(LogEntry logEntry) {
    Intent intent = new Intent(this, LicenseActivity.class);
    intent.putExtra("license", logEntry);
    startActivity(intent);
  }
}
