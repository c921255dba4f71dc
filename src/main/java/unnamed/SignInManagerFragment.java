/*
 * Runs Google Sign-In and reports the outcome to the SignInListener found from this fragment.
 * onCreateScreen builds a GoogleApiClient asking for email, profile and the cloud-platform scope,
 * with this fragment as its connection-failure listener. The sign-in activity's result arrives in
 * onScreenActivityResult, which stores the account's email, display name, photo URL and id in the
 * active_account preferences before calling onSignedIn. A connection failure may start one
 * resolution activity, whose result either reconnects the client or reports a cancellation.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.IntentSender;
import android.net.Uri;
import android.os.Bundle;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.Scope;

import java.util.logging.Level;

public final class SignInManagerFragment extends BaseScreen
    implements OnConnectionFailedListener {
  private static final GoogleLogger LOGGER = GoogleLogger.forEnclosingClass();
  private static final String FRAGMENT_TAG = "SignInManagerFragment";
  private static final String ACTIVE_ACCOUNT_SHARED_PREFS = "active_account";
  /**
   * Same preferences file and key that ActiveAccount.getChosenAccount reads.
   */
  private static final String PREF_ACTIVE_ACCOUNT = "chosen_account";
  private static final String PREF_ACTIVE_ACCOUNT_DISPLAY_NAME =
      "pref_active_account_display_name";
  private static final String ACTIVE_ACCOUNT_PHOTO_URL = "pref_active_account_photo_url";
  private static final String PREF_ACTIVE_ACCOUNT_ID = "pref_active_account_id";
  // Request code of the sign in activity
  private static final int RC_SIGN_IN = 100;
  // Request code to use when launching the resolution activity
  private static final int REQUEST_RESOLVE_ERROR = 101;

  /**
   * Allows a single resolution attempt per creation; onConnectionFailed clears it before launching
   * one.
   */
  private boolean resolutionAllowed;

  public GoogleApiClient apiClient;

  @Override
  public final void onCreateScreen(Bundle savedInstanceState) {
    super.onCreateScreen(savedInstanceState);

    retainInstance = true;

    resolutionAllowed = true;

    GoogleSignInOptions gso =
        new GoogleSignInOptionsBuilder(GoogleSignInOptions.DEFAULT_SIGN_IN)
            .requestEmail()
            .requestScopes(new Scope("https://www.googleapis.com/auth/cloud-platform"))
            .requestProfile()
            .build();

    apiClient =
        new GoogleApiClientBuilder(getContext())
            .addOnConnectionFailedListener(this)
            .addApi(Auth.GOOGLE_SIGN_IN_API, gso)
            .build();
  }

  @Override
  public final void onDestroyScreen() {
    super.onDestroyScreen();

    if (apiClient.isConnected()) {
      apiClient.disconnect();
    }
  }

  /**
   * Finds the instance registered under FRAGMENT_TAG, or returns null when no fragment carries
   * that tag.
   */
  public static SignInManagerFragment findFragment(FragmentActivity activity) {
    return (SignInManagerFragment) activity.getSupportFragmentManager().findFragmentByTag(FRAGMENT_TAG);
  }

  @Override
  public final void onScreenActivityResult(int requestCode, int resultCode, Intent intent) {
    // With no SignInListener found, every result is dropped without side effects, including the
    // preference writes.
    SignInListener listener = findListener();
    if (listener != null) {
      if (requestCode == RC_SIGN_IN) { // google sign in callback
        GoogleSignInResult result =
            Auth.GoogleSignInApi.getSignInResultFromIntent(intent);
        // A null or unsuccessful result is reported through onSignInFailed, not onSignInCancelled.
        if (result == null || !result.isSuccess()) {
          LOGGER.at(Level.WARNING)
              .withInjectedLogSite(
                  "com/google/android/things/companion/app/signin/SignInManagerFragment",
                  "onActivityResult", 182, "SignInManagerFragment.java")
              .log("Sign in failed");
          listener.onSignInFailed();
        } else {
          GoogleSignInAccount account =
              result.getSignInAccount();
          // If the account or the activity is gone, or the listener no longer resolves, no
          // callback is made at all.
          if (account != null) {
            Context context = getActivity();
            if (context != null) {
              SignInListener current = findListener();
              if (current != null) {
                if (account == null) {
                  context
                      .getSharedPreferences(ACTIVE_ACCOUNT_SHARED_PREFS, Context.MODE_PRIVATE)
                      .edit()
                      .clear()
                      .apply();
                } else {
                  // Each value gets its own edit and apply; apply updates the in-memory
                  // preferences at once, so the listener called below already reads the new
                  // values.
                  String chosenAccount = account.email;
                  context
                      .getSharedPreferences(ACTIVE_ACCOUNT_SHARED_PREFS, Context.MODE_PRIVATE)
                      .edit()
                      .putString(PREF_ACTIVE_ACCOUNT, chosenAccount)
                      .apply();
                  String displayName = account.displayName;
                  context
                      .getSharedPreferences(ACTIVE_ACCOUNT_SHARED_PREFS, Context.MODE_PRIVATE)
                      .edit()
                      .putString(PREF_ACTIVE_ACCOUNT_DISPLAY_NAME, displayName)
                      .apply();
                  // A missing photo URL is stored as null.
                  Uri photoUrl = account.photoUrl;
                  context
                      .getSharedPreferences(ACTIVE_ACCOUNT_SHARED_PREFS, Context.MODE_PRIVATE)
                      .edit()
                      .putString(
                          ACTIVE_ACCOUNT_PHOTO_URL, photoUrl != null ? photoUrl.toString() : null)
                      .apply();
                  String id = account.id;
                  context
                      .getSharedPreferences(ACTIVE_ACCOUNT_SHARED_PREFS, Context.MODE_PRIVATE)
                      .edit()
                      .putString(PREF_ACTIVE_ACCOUNT_ID, id)
                      .apply();
                }
                current.onSignedIn();
              }
            }
          }
        }
      } else if (requestCode == REQUEST_RESOLVE_ERROR) {
        // RESULT_OK from the resolution activity retries the connection; any other result code
        // counts as a cancellation.
        if (resultCode == FragmentActivity.RESULT_OK) {
          apiClient.connect();
        } else {
          listener.onSignInCancelled();
        }
      }
    }
  }

  private SignInListener findListener() {
    return KitSelectionPageFactory.findInstance(this, SignInListener.class);
  }

  @Override
  public final void onConnectionFailed(ConnectionResult result) {
    LOGGER.at(Level.SEVERE)
        .withInjectedLogSite(
            "com/google/android/things/companion/app/signin/SignInManagerFragment",
            "onConnectionFailed", 250, "SignInManagerFragment.java")
        .log("Failed to connect to Google Client Api.");
    // Only try to resolve the error once
    if (resolutionAllowed && result.hasResolution()) {
      // Cleared before launching, so any later failure, even after a successful resolution, goes
      // to the else branch.
      resolutionAllowed = false;
      Activity activity = getActivity();
      // Without an activity nothing is launched, yet the single attempt is already used up.
      if (activity != null) {
        try {
          LOGGER.at(Level.WARNING)
              .withInjectedLogSite(
                  "com/google/android/things/companion/app/signin/SignInManagerFragment",
                  "onConnectionFailed", 259, "SignInManagerFragment.java")
              .log("Failed to connect to Google Client Api, trying to resolve");
          if (result.hasResolution()) {
            // Launched with REQUEST_RESOLVE_ERROR, the code onScreenActivityResult checks for.
            activity.startIntentSenderForResult(
                result.resolution.getIntentSender(), REQUEST_RESOLVE_ERROR, null, 0, 0, 0);
          }
        } catch (IntentSender.SendIntentException e) {
          // There was an error with the resolution intent. Try again.
          apiClient.connect();
        }
      }
    } else {
      // A failure without a resolution, or any failure after the first attempt, ends sign-in as
      // cancelled.
      SignInListener listener = findListener();
      if (listener != null) {
        listener.onSignInCancelled();
      }
    }
  }
}
