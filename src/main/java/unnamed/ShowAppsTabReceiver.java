/*
 * Broadcast receiver bound to one HomeActivity that switches its bottom navigation to the messages
 * item whenever a broadcast arrives.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.google.android.things.companion.app.HomeActivity;

/**
 * BroadcastReceiver that selects the messages item of the home navigation.
 */
public final class ShowAppsTabReceiver extends BroadcastReceiver {
  private final HomeActivity activity;

  public ShowAppsTabReceiver(HomeActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onReceive(Context context, Intent intent) {
    // The broadcast's content is ignored. Any intent delivered here selects the messages item.
    activity.bottomNavigation.setSelectedItemId(R.id.home_navigation_messages);
  }
}
