/*
 * Loads the sample app metadata for one kit version on a background task. It stores the list in
 * the fragment's samples field, which is what SamplesApplyTask shows, and also returns it.
 */
package unnamed;

import java.util.concurrent.Callable;

final class SamplesLoader implements Callable<AppList> {

  private final PlaygroundFragment fragment;
  private final int kitVersion;

  @Override
  public AppList call() {
    fragment.samples = KitSelectionPageFactory.loadSampleAppsMetadata(fragment.getContext(), kitVersion);
    return fragment.samples;
  }

  SamplesLoader(PlaygroundFragment fragment, int kitVersion) {
    this.fragment = fragment;
    this.kitVersion = kitVersion;
  }
}
