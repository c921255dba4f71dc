/*
 * Shows a simple status page whose title, subtitle, progress indicator and analytics screen name
 * come from the arguments built by newInstance. When the view is created, the arguments are
 * applied to the WizardPageLayout root, then updateStatus decides whether the content area stays
 * visible.
 */
package unnamed;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.things.companion.app.widget.WizardPageLayout;

/**
 * Generic status page. This should be used to display a simple status.
 */
public final class StatusFragment extends WizardPage {
  private static final String ARG_TITLE = "arg.TITLE";
  private static final String ARG_SUBTITLE = "arg.SUBTITLE";
  private static final String ARG_SCREEN_NAME = "arg.SCREEN_NAME";
  private static final String ARG_SHOW_PROGRESS = "arg.SHOW_PROGRESS";

  public WizardPageLayout pageLayout;

  /**
   * Null title or subtitle still writes its key, with a null value.
   */
  public static StatusFragment newInstance(
      String title, String subtitle, String screenName, boolean showProgress) {
    Bundle arguments = new Bundle();
    arguments.putString(ARG_TITLE, title);
    arguments.putString(ARG_SUBTITLE, subtitle);
    arguments.putString(ARG_SCREEN_NAME, screenName);
    arguments.putBoolean(ARG_SHOW_PROGRESS, showProgress);

    StatusFragment fragment = new StatusFragment();
    fragment.setArguments(arguments);
    return fragment;
  }

  @Override
  public final View onCreateScreenView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    return inflater.inflate(R.layout.preloader, container, false);
  }

  @Override
  public final void onScreenViewCreated(View view, Bundle savedInstanceState) {
    // The layout's root view must itself be a WizardPageLayout, or this cast fails.
    pageLayout = (WizardPageLayout) view;

    // Set optional title/subtitle if available.
    String subtitle = null;
    boolean showProgress = false;
    // Without arguments nothing is set, and updateStatus receives null and false, so the content
    // is hidden.
    if (arguments != null) {
      if (arguments.containsKey(ARG_TITLE)) {
        pageLayout.setTitle(arguments.getString(ARG_TITLE));
      }
      if (arguments.containsKey(ARG_SUBTITLE)) {
        subtitle = arguments.getString(ARG_SUBTITLE);
        pageLayout.setMessage(subtitle);
      }
      // A missing key reads as false, which hides the progress indicator.
      showProgress = arguments.getBoolean(ARG_SHOW_PROGRESS);
      if (showProgress) {
        pageLayout.showProgress();
      } else {
        pageLayout.hideProgress();
      }
    }

    updateStatus(subtitle, showProgress);
  }

  /**
   * Shows the content only when there is a subtitle and no progress is shown; otherwise the
   * content is hidden.
   */
  public final void updateStatus(String subtitle, boolean showProgress) {
    // Example: subtitle "Searching" with showProgress false shows the content; the same subtitle
    // with progress, or an empty or null subtitle, hides it.
    boolean showSubtitle = !TextUtils.isEmpty(subtitle) && !showProgress;
    if (showSubtitle) {
      pageLayout.contentView.setVisibility(View.VISIBLE);
    } else {
      pageLayout.hideContent();
    }
  }

  @Override
  public final String getScreenName() {
    // Reads arguments without a null check, so the page needs the arguments that newInstance
    // provides.
    return NearbySetupUtils.buildEventName("status", arguments.getString(ARG_SCREEN_NAME));
  }
}
