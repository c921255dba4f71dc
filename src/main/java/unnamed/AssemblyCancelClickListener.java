/*
 * Dialog click handler that finishes the assembly activity on any click, because it ignores both
 * the dialog and the button id.
 */
package unnamed;

import android.content.DialogInterface;

import com.google.android.things.companion.app.assembly.AssemblyActivity;

public final class AssemblyCancelClickListener implements DialogInterface.OnClickListener {

  private final AssemblyActivity activity;

  public AssemblyCancelClickListener(AssemblyActivity activity) {
    this.activity = activity;
  }

  /** Simply finish the {@link AssemblyActivity} when clicked. */
  @Override
  public final void onClick(DialogInterface dialog, int id) {
    activity.finish();
  }
}
