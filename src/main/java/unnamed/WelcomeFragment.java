/*
 * First wizard page, showing terms and privacy text with tappable links and a single highlighted
 * next button that starts Google sign-in. Pressing next makes sure a SignInManagerFragment is
 * attached to the activity, then launches the sign-in intent from that fragment with request code
 * 100, so the result is delivered to that fragment rather than to this page. Returning false
 * leaves the wizard's default next handling in place.
 */
package unnamed;

import android.content.Intent;
import android.os.Bundle;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

public final class WelcomeFragment extends WizardPage {

  @Override
  public final View onCreateView(LayoutInflater inflater, ViewGroup container,
      Bundle savedInstanceState) {
    return inflater.inflate(R.layout.fragment_welcome, container, false);
  }

  @Override
  public final void onViewCreated(View view, Bundle savedInstanceState) {
    TextView textView = view.findViewById(R.id.welcome_tos_and_privacy);
    // The two links fill the placeholders of welcome_tos_and_privacy; the text is converted to
    // styled text, and the link movement method makes the links respond to taps.
    Spanned html = KitSelectionPageFactory.toSpanned(getString(R.string.welcome_tos_and_privacy,
        "https://www.google.com/accounts/TOS", "https://www.google.com/policies/privacy"));
    textView.setText(html);
    textView.setMovementMethod(LinkMovementMethod.getInstance());
  }

  @Override
  public final void configurePage(WizardPageBuilder builder) {
    builder.setBackButtonVisible(false);
    builder.setBackButtonText(0);
    builder.setNextButtonVisible(true);
    builder.setNextButtonText(android.R.string.ok);
    builder.setNextButtonHighlighted(true);
    builder.setNextStyle(R.color.accent);
  }

  @Override
  public final boolean onNextPressed() {
    FragmentActivity activity = (FragmentActivity) getActivity();

    // The sign-in fragment is added only once, so a second press reuses the existing instance.
    if (SignInManagerFragment.findFragment(activity) == null) {
      activity.getSupportFragmentManager().beginTransaction()
          .add(new SignInManagerFragment(), "SignInManagerFragment").commit();
      // commit() only schedules the add; running it now lets the lookup below find the fragment.
      activity.getSupportFragmentManager().executePendingTransactions();
    }

    // Launch the account selector.
    SignInManagerFragment signInFragment = SignInManagerFragment.findFragment(activity);
    if (signInFragment != null) {
      Intent accountIntent = Auth.GoogleSignInApi.getSignInIntent(signInFragment.apiClient);
      signInFragment.startActivityForResult(accountIntent, 100);
    }

    return false;
  }

  @Override
  public final String getScreenName() {
    return SCREEN_NAME;
  }

  /** Name of this screen for analytics. */
  public static final String SCREEN_NAME = "welcome";
}
