/*
 * Robolectric tests of how the app starts: where the splash screen sends the user, what the home
 * drawer shows and opens, and whether home leaves broadcast receivers behind once destroyed. Each
 * test sets chosen_account in the active_account preferences first, because that value picks the
 * splash's next screen and fills the drawer header. Started activities are read from the
 * application's queue, and each read removes the intent it returns.
 */
package com.google.android.things.companion.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.google.android.libraries.social.licenses.LicenseMenuActivity;
import com.google.android.things.companion.R;
import com.google.android.things.companion.app.settings.SettingsActivity;

import java.time.Duration;
import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import unnamed.LocalBroadcaster;

/** The launch route and the home drawer, as the manifest starts them. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {
  private final Application app = RuntimeEnvironment.getApplication();

  private Intent afterSplash() {
    Robolectric.buildActivity(SplashActivity.class).setup();
    // The main looper is paused under Robolectric, so the splash's posted launch only runs once
    // the clock moves; the test gives it 300 ms.
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
    // Taking the intent removes it from the queue, so the second splash in a test reads its own
    // launch and not the first one's.
    return shadowOf(app).getNextStartedActivity();
  }

  @Test
  public void splashGoesToWelcomeWithoutAccountAndHomeWithOne() {
    assertEquals(WelcomeActivity.class.getName(), afterSplash().getComponent().getClassName());

    // commit writes before it returns, so the next splash already finds the account.
    app.getSharedPreferences("active_account", 0).edit()
        .putString("chosen_account", "ada@example.com").commit();
    assertEquals(HomeActivity.class.getName(), afterSplash().getComponent().getClassName());
  }

  @Test
  public void homeDrawerShowsTheAccountAndOpensSettingsAndLicences() {
    app.getSharedPreferences("active_account", 0).edit()
        .putString("chosen_account", "ada@example.com")
        .putString("pref_active_account_display_name", "Ada").commit();
    HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
    assertEquals("ada@example.com",
        ((TextView) home.headerView.findViewById(R.id.header_account_name)).getText().toString());
    assertEquals("Ada",
        ((TextView) home.headerView.findViewById(R.id.header_display_name)).getText().toString());

    // The drawer is opened through the view described by drawer_open, and then the item is found
    // by its label. The drawer is opened again before the second item, so that lookup does not
    // depend on the first click leaving it open.
    clickView(home, R.string.drawer_open, View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION);
    clickView(home, R.string.home_drawer_settings, View.FIND_VIEWS_WITH_TEXT);
    assertEquals(SettingsActivity.class.getName(), nextActivity());
    clickView(home, R.string.drawer_open, View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION);
    clickView(home, R.string.home_drawer_licenses, View.FIND_VIEWS_WITH_TEXT);
    assertEquals(LicenseMenuActivity.class.getName(), nextActivity());
  }

  @Test
  public void closedHomeLeavesNoReceiverBehind() {
    app.getSharedPreferences("active_account", 0).edit()
        .putString("chosen_account", "ada@example.com").commit();
    Robolectric.buildActivity(HomeActivity.class).setup().destroy();
    // Neither the home screen nor its devices tab still listens.
    assertFalse(LocalBroadcaster.getInstance(app).sendBroadcast(new Intent("show_apps_tab")));
    // Each false return is read as no receiver matching that action.
    assertFalse(LocalBroadcaster.getInstance(app)
        .sendBroadcast(new Intent("action_newly_setup_device")));
  }

  /** Clicks the shown view with the given text or description, as a user would. */
  private static void clickView(Activity home, int text, int flags) {
    ArrayList<View> views = new ArrayList<>();
    home.getWindow().getDecorView().findViewsWithText(views, home.getString(text), flags);
    // Only the first match is clicked. With no match, get(0) throws and the test fails, and
    // performClick returns false when the view has no click listener.
    assertTrue(views.get(0).performClick());
  }

  private String nextActivity() {
    return shadowOf(app).getNextStartedActivity().getComponent().getClassName();
  }
}
