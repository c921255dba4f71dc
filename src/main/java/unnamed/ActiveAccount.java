package unnamed;

import android.content.Context;

/** Provides access to the account last used to sign in. */
public final class ActiveAccount {

  private static final String ACTIVE_ACCOUNT_SHARED_PREFS = "active_account";

  private static final GoogleLogger LOGGER = GoogleLogger.forEnclosingClass();

  /**
   * Returns the name of the account last used to sign in.
   *
   * @param context Context that belongs your app.
   */
  public static String getChosenAccount(Context context) {
    // Returns an empty string when nothing is stored. The file and key match those
    // SignInManagerFragment writes.
    return context.getSharedPreferences(ACTIVE_ACCOUNT_SHARED_PREFS, Context.MODE_PRIVATE)
        .getString("chosen_account", "");
  }
}
