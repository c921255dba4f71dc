package com.google.android.libraries.social.licenses;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.MenuItem;
import android.widget.ScrollView;
import android.widget.TextView;

import unnamed.BaseActivity;
import unnamed.LogEntry;
import unnamed.NearbySetupUtils;
import unnamed.ScrollToOffsetTask;

public final class LicenseActivity extends BaseActivity
{
  /**
   * Shows the text of one license, passed as the "license" extra. The entry's message becomes the
   * title.
   */
  @Override
  public final void onCreate(Bundle savedInstanceState)
  {
    super.onCreate(savedInstanceState);
    setContentView(2130968662);

    Intent intent = getIntent();
    LogEntry logEntry = (LogEntry)intent. <LogEntry>getParcelableExtra("license");

    getSupportActionBar().getActionBar().setTitle(logEntry.message);
    getSupportActionBar().getActionBar().setHomeButtonEnabled(true);
    getSupportActionBar().getActionBar().setDisplayHomeAsUpEnabled(true);
    getSupportActionBar().getActionBar().setIcon((Drawable) null);

    TextView licenseTextView = (TextView)findViewById(2131624208);

    String licenseString = NearbySetupUtils.getLicenseText(this, logEntry);

    // With no license text there is nothing to show, so the screen closes at once.
    if (licenseString == null) {
      finish();
    } else {
      licenseTextView.setText(licenseString);
    }
  }

  /**
   * A character offset is saved instead of a pixel scroll, so the same text stays on top after
   * rotation rewraps the lines.
   */
  @Override
  public final void onSaveInstanceState(Bundle outState)
  {
    super.onSaveInstanceState(outState);
    ScrollView scrollView = (ScrollView)findViewById(2131624207);
    TextView licenseTextView = (TextView)findViewById(2131624208);

    // Store the character offset of the first visible line.
    int line = licenseTextView.getLayout().getLineForVertical(scrollView.getScrollY());
    outState.putInt("scroll_pos", licenseTextView.getLayout().getLineStart(line));
  }

  @Override
  public final void onRestoreInstanceState(Bundle savedInstanceState)
  {
    super.onRestoreInstanceState(savedInstanceState);
    ScrollView scrollView = (ScrollView)findViewById(2131624207);

    int scrollPos = savedInstanceState.getInt("scroll_pos");

    // Posted so the scroll runs after the view lays out. A missing key reads as 0, which is the
    // top.
    scrollView.post(new ScrollToOffsetTask(this, scrollPos, scrollView));
  }

  @Override
  public final boolean onOptionsItemSelected(MenuItem item)
  {
    boolean result;
    // Id 16908332 closes the screen. Any other item falls through to the default handling.
    if (item.getItemId() == 16908332) {
      finish();
      result = true;
    }
    else {
      result = super.onOptionsItemSelected(item);
    }

    return result;
  }
}
