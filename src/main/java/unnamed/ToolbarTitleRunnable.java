/*
 * Posted from AssemblyInstructionsFragment.onViewCreated; when it runs, it sets the toolbar title
 * to the instruction's short title and enables up navigation.
 */
package unnamed;

final class ToolbarTitleRunnable implements Runnable {
  private final AssemblyInstructionsFragment fragment;
  private final CharSequence title;

  @Override
  public final void run() {
    fragment.navigator.getToolbar().setTitle(title);
    fragment.navigator.getToolbar().setHomeAsUpEnabled(true);
  }

  ToolbarTitleRunnable(AssemblyInstructionsFragment fragment, CharSequence title) {
    this.fragment = fragment;
    this.title = title;
  }
}
