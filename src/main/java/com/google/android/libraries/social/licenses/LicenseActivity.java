/*
 * Shows the full text of one license entry, received in the "license" intent extra and titled with
 * the entry's name, and closes itself when no text is found. Across recreation it saves the
 * character offset of the first visible line, and on restore it posts a task to scroll back there.
 */
package com.google.android.libraries.social.licenses;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.MenuItem;
import android.widget.ScrollView;
import android.widget.TextView;

import com.google.android.things.companion.R;

import unnamed.BaseActivity;
import unnamed.LicenseEntry;
import unnamed.NearbySetupUtils;
import unnamed.ScrollToOffsetTask;

public final class LicenseActivity extends BaseActivity
{
  @Override
  public final void onCreate(Bundle savedInstanceState)
  {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_license);

    // The "license" key is the one LicenseMenuActivity uses when a list entry is picked.
    LicenseEntry logEntry = getIntent().getParcelableExtra("license");

    getActionBar().setTitle(logEntry.name);
    getActionBar().setHomeButtonEnabled(true);
    getActionBar().setDisplayHomeAsUpEnabled(true);
    getActionBar().setIcon((Drawable) null);

    TextView licenseTextView = findViewById(R.id.license_text_view);

    String licenseString = NearbySetupUtils.getLicenseText(this, logEntry);

    // A null result from getLicenseText ends the activity at once instead of showing an empty
    // page.
    if (licenseString == null) {
      finish();
    } else {
      licenseTextView.setText(licenseString);
    }
  }

  @Override
  public final void onSaveInstanceState(Bundle outState)
  {
    super.onSaveInstanceState(outState);
    ScrollView scrollView = findViewById(R.id.license_scroll_view);
    TextView licenseTextView = findViewById(R.id.license_text_view);

    // Store the character offset of the first visible line.
    int line = licenseTextView.getLayout().getLineForVertical(scrollView.getScrollY());
    outState.putInt("scroll_pos", licenseTextView.getLayout().getLineStart(line));
  }

  @Override
  public final void onRestoreInstanceState(Bundle savedInstanceState)
  {
    super.onRestoreInstanceState(savedInstanceState);
    ScrollView scrollView = findViewById(R.id.license_scroll_view);

    int scrollPos = savedInstanceState.getInt("scroll_pos");

    // The scroll is posted to the view's queue, so it runs after this method returns.
    scrollView.post(new ScrollToOffsetTask(this, scrollPos, scrollView));
  }

  @Override
  public final boolean onOptionsItemSelected(MenuItem item)
  {
    boolean result;
    // The home item closes the screen. Any other item falls through to the default handling.
    if (item.getItemId() == android.R.id.home) {
      finish();
      result = true;
    }
    else {
      result = super.onOptionsItemSelected(item);
    }

    return result;
  }
}
