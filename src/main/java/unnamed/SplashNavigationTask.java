/*
 * Routes the splash screen onward: a non-empty chosen account leads to HomeActivity, and otherwise
 * to WelcomeActivity.
 */
package unnamed;

import android.content.Intent;
import android.text.TextUtils;

import com.google.android.things.companion.app.HomeActivity;
import com.google.android.things.companion.app.SplashActivity;
import com.google.android.things.companion.app.WelcomeActivity;

/**
 * Runnable that checks the account status and launches either the Welcome screen or the
 * Home screen.
 */
public final class SplashNavigationTask implements Runnable {
  private final SplashActivity activity;

  public SplashNavigationTask(SplashActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void run() {
    // TextUtils.isEmpty treats both a null and an empty account name as signed out.
    boolean signedIn = !TextUtils.isEmpty(ActiveAccount.getChosenAccount(activity.getApplicationContext()));
    Intent nextIntent;
    if (signedIn) {
      nextIntent = new Intent(activity, HomeActivity.class);
    } else {
      nextIntent = new Intent(activity, WelcomeActivity.class);
    }
    activity.startActivity(nextIntent);
    // Finishing after the start takes the splash screen off the back stack, so back does not
    // return to it.
    activity.finish();
  }
}
