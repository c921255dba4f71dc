/*
 * Welcome wizard that starts on the page from WelcomeFragmentPageFactory. A successful sign-in
 * logs a UserSignedInEvent and then moves to the diagnostics consent page.
 */
package com.google.android.things.companion.app;

import unnamed.BaseWelcomeActivity;
import unnamed.DiagnosticsConsentPageFactory;
import unnamed.NearbySetupUtils;
import unnamed.WizardPageFactory;
import unnamed.SignInListener;
import unnamed.UserSignedInEvent;
import unnamed.WelcomeFragmentPageFactory;

public class WelcomeActivity extends BaseWelcomeActivity
  implements SignInListener
{
  @Override
  protected final WizardPageFactory createInitialPage()
  {
    return new WelcomeFragmentPageFactory();
  }

  @Override
  public final void onSignedIn() {
    NearbySetupUtils.logEvent(new UserSignedInEvent());
    showPage(new DiagnosticsConsentPageFactory());
  }

  /**
   * A cancelled, failed or started sign-in does nothing, so the wizard stays on its current page.
   */
  @Override
  public final void onSignInCancelled()
  {
  }

  @Override
  public final void onSignInFailed()
  {
  }

  @Override
  public final void onSignInStarted()
  {
  }
}
