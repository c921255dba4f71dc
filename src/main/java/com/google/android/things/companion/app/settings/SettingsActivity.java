/*
 * Hosts the app settings screen. onCreate inflates the layout and installs its toolbar as the
 * action bar with an up arrow and the settings title. onOptionsItemSelected closes the activity
 * when that arrow is pressed.
 */
package com.google.android.things.companion.app.settings;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;

import com.google.android.things.companion.R;

import unnamed.ToolkitScreenActivity;

/**
 * App-wide settings
 */
public class SettingsActivity extends ToolkitScreenActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_settings);

        // Set up Toolbar
        Toolbar toolbar = findViewById(R.id.toolbar);
        // This must precede the getSupportActionBar calls below, which configure the toolbar
        // installed here.
        setSupportActionBar(toolbar);
        getDelegate().getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getDelegate().getSupportActionBar().setTitle(R.string.settings_title);
    }

    @Override
    public final String getScreenName() {
        return "settings";
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean result = true;
        // Only the home (up) item is handled here. Any other item is passed to the superclass, and
        // its result is returned.
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                break;

            default:
                result = super.onOptionsItemSelected(item);

        }
        return result;
    }
}
