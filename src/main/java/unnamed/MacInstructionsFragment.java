/*
 * Instruction page shown before MAC entry. Next opens the MAC entry page through a new
 * MacEntryPageFactory. Back shows the retry dialog instead of leaving the page.
 */
package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public final class MacInstructionsFragment extends WizardPage {
  @Override
  public final View onCreateScreenView(
      LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    return inflater.inflate(R.layout.setup_mac_instructions_fragment, container, false);
  }

  @Override
  public final void configurePage(WizardPageBuilder builder) {
    builder.setTitle(R.string.get_started);
    builder.setBackButtonVisible(true);
    builder.setNextButtonText(R.string.next);
    builder.setNextButtonVisible(true);
  }

  @Override
  public final String getScreenName() {
    // Returns null, so this page gives no screen name.
    return null;
  }

  @Override
  public final boolean onBackPressed() {
    // Returns true so the default back handling is skipped while the dialog is shown.
    KitSelectionPageFactory.buildRetryDialog(this.getContext(), this.navigator).show();
    return true;
  }

  @Override
  public final boolean onNextPressed() {
    this.navigator.showPage(new MacEntryPageFactory());
    return true;
  }
}
