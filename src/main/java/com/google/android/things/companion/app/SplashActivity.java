/*
 * Shows the splash layout, then after 250 ms runs a SplashNavigationTask built from this activity
 * through a Handler created in onCreate. Back presses are ignored in the meantime.
 */
package com.google.android.things.companion.app;

import android.os.Bundle;
import android.os.Handler;

import com.google.android.things.companion.R;

import unnamed.BaseActivity;
import unnamed.SplashNavigationTask;

public class SplashActivity extends BaseActivity
{
  @Override
  protected void onCreate(Bundle savedInstanceState)
  {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_splash);
    new Handler().postDelayed(new SplashNavigationTask(this), 250L);
  }

  // Back is ignored while the splash screen is shown.
  @Override
  public void onBackPressed()
  {
  }
}
