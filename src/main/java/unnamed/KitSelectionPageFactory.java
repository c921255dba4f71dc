package unnamed;

import android.app.Activity;
import android.app.ActivityManager;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.google.android.libraries.social.licenses.LicenseMenuActivity;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.Locale;

/**
 * WizardPageFactory for the choice of hardware kit. It creates a {@link KitTypesListFragment},
 * which reports the selected kit type through
 * {@link KitSelectionListener#onKitSelected(KitTypeInfo)}.
 *
 * <p>Also holds shared helpers for dialogs, links and settings.
 */
public class KitSelectionPageFactory implements WizardPageFactory {

  @Override
  public final String getTag() {
    // This is a fixed key, unlike KitPreviewPageFactory, whose key varies with the kit name.
    return "KitSelection";
  }

  /** Creates the {@link KitTypesListFragment}. */
  @Override
  public final WizardPage createPage() {
    return new KitTypesListFragment();
  }

  public static AppList loadSampleAppsMetadata(Context context, int format) {
    // A format of 0 is read as 3, so callers passing 0 load sample_apps_metadata_3_pb.
    if (format == 0) {
      format = 3;
    }

    // Locale.ENGLISH keeps the number in ASCII digits under any default locale, so the resource
    // name still matches. For example, format 2 gives raw/sample_apps_metadata_2_pb.
    int rawResId = ResourceUtils.getResourceId(context,
        "raw", String.format(Locale.ENGLISH, "sample_apps_metadata_%d_pb", format));
    return (AppList) ProtoUtils.parseRawResource(context,
        (MessageParser) AppList.DEFAULT_INSTANCE.invoke(BuildMethod.GET_PARSER),
        rawResId);
  }

  /**
   * Builds a dialog with a message. The message will be styled as defined in
   * {@link R.style.MessageDialogTheme}.
   */
  public static DialogBuilder buildDialog(
      Context context, CharSequence title, CharSequence message) {
    LayoutInflater inflater = LayoutInflater.from(context);

    // The view is inflated with no parent because the dialog provides its own container.
    View dialogContents = inflater.inflate(R.layout.dialog_message, null, false);
    TextView textView = dialogContents.findViewById(R.id.message);
    textView.setText(message);
    DialogBuilder builder =
        new DialogBuilder(context, R.style.MessageDialogTheme);
    // A null or empty title leaves the dialog without a title, as showDialog does.
    if (!TextUtils.isEmpty(title)) {
      builder.setTitle(title);
    }
    builder.setView(dialogContents);

    return builder;
  }

  /**
   * Builds a dialog with a message. The message will be styled as defined in
   * {@link R.style.MessageDialogTheme}.
   */
  public static DialogBuilder buildDialog(Context context, int title, int message) {
    return buildDialog(
        context, context.getString(title), context.getString(message));
  }

  /**
   * Builds a message dialog with retry and cancel options.
   */
  public static DialogBuilder buildRetryDialog(final Context context,
      final WizardPageBuilder builder) {
    // Cancel has no listener of its own.
    return buildDialog(
        context, R.string.try_again_title, R.string.try_again_body)
        .setPositiveButton(R.string.common_action_retry, new RetryClickListener(builder))
        .setNegativeButton(R.string.common_action_cancel, null);
  }

  /**
   * Show a standard error message dialog.
   */
  public static void showDialog(
      final Context context, DialogInterface.OnClickListener okListener) {
    // The title is null, so the generic error appears as the message only.
    buildDialog(context, null, context.getString(R.string.error_message_generic))
        .setPositiveButton(R.string.common_action_ok, okListener)
        .show();
  }

  /**
   * Marks this page as step two.
   */
  public static void setStepTwo(WizardPageBuilder builder) {
    builder.setStep(2);
  }

  /**
   * Updates whether or not the data collector will automatically collect and send usage reports.
   * This setting is persisted in the shared preferences.
   */
  @SuppressLint("MissingPermission")
  public static void setCrashCollectionEnabled(Context context, boolean enabled) {
    // This must run after FirebaseCrashApp has been initialized, or it throws
    // IllegalStateException.
    if (FirebaseCrashApp.instance == null) {
      throw new IllegalStateException(
          "FirebaseCrash1p not initialized. Call FirebaseCrash1p.initFirebase() first.");
    }
    final CrashCollectionController controller =
        FirebaseCrashApp.instance.getCrashController();

    // The preference is written before the version check, so the choice persists even when the
    // collector is skipped. apply() writes asynchronously.
    controller.prefs.edit().putBoolean("firebase_crash_collection_enabled", enabled).apply();
    if (controller.isApiVersionSupported()) {
      controller.dataCollector.setCrashCollectionEnabled(enabled);
    }
    // Analytics collection receives the same flag.
    FirebaseAnalytics.getInstance(context).measurement.appMeasurement.setMeasurementEnabled(enabled);
  }

  /**
   * The settings' "clear data" row: Android's own "clear data" for this app, which forgets the
   * account, the devices and every setting and then ends the app.
   */
  public static void clearSettings(Context context) {
    ((ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE))
        .clearApplicationUserData();
  }

  /**
   * The settings' "developer defrost" row. Nothing in the app says what it thaws, so the click is
   * taken and changes nothing.
   */
  public static void runAction(Context context) {
  }

  /**
   * A click on the settings' "build id" row: the row has no summary, so the click shows the
   * phone's build id (what a bug report asks for) in a message dialog.
   */
  public static void showBuildIdDialog(Context context) {
    buildDialog(context, context.getString(R.string.settings_build_id_title), Build.ID)
        .setPositiveButton(R.string.common_action_ok, null)
        .show();
  }

  /**
   * Finds the provided Class given that the passed screen is within the hierarchy that contains an
   * instance of that Class, and returns the instance casted to T, or null if the Class wasn't
   * found.
   */
  public static <T> T findInstance(
      BaseScreen screen, Class<T> klass) {
    // Only the direct parent and the activity are checked, not more distant ancestors. The
    // activity is checked when the parent is null or does not match.
    BaseScreen parentScreen = screen.parentFragment;

    if (parentScreen != null && klass.isAssignableFrom(parentScreen.getClass())) {
      return klass.cast(parentScreen);
    } else {
      Activity activity = screen.getActivity();
      if (activity != null && klass.isAssignableFrom(activity.getClass())) {
        return klass.cast(activity);
      }
    }
    return null;
  }

  /**
   * Opens the "Get Started" link in a browser.
   */
  public static void openGetStarted(Context context) {
    context.startActivity(getStartedIntent());
  }

  /**
   * Open the activity that displays the source code licenses.
   */
  public static void openLicenses(Context context) {
    context.startActivity(licenseIntent(context));
  }

  /**
   * Open the browser with the Google Privacy Policy.
   */
  public static void openPrivacyPolicy(Context context) {
    context.startActivity(KitSelectionPageFactory.privacyPolicyIntent());
  }

  /**
   * Open the browser with the Google Terms of Service.
   */
  public static void openTerms(Context context) {
    context.startActivity(KitSelectionPageFactory.termsIntent());
  }

  /**
   * Intent to open the "Get Started" link in browser.
   */
  public static Intent getStartedIntent() {
    return new Intent(Intent.ACTION_VIEW, Uri.parse(
        "https://developer.android.com/things/get-started/kits"));
  }

  /**
   * Intent to open the Google Privacy Policy site.
   */
  public static Intent privacyPolicyIntent() {
    return new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.google.com/policies/privacy"));
  }

  public static Intent termsIntent() {
    return new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.google.com/accounts/TOS"));
  }

  public static Intent licenseIntent(Context context) {
    return new Intent(context, LicenseMenuActivity.class);
  }

  /**
   * Returns null for null input. API 24 and later use the overload that takes flags (0 is legacy
   * mode). Older releases only have the single-argument form.
   */
  public static Spanned toSpanned(String html) {
    if (html == null) {
      return null;
    }
    if (Build.VERSION.SDK_INT >= 24) {
      return Html.fromHtml(html, 0);
    } else {
      return Html.fromHtml(html);
    }
  }
}
