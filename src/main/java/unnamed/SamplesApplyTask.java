/*
 * Runs after SamplesLoader finishes and hands the samples it stored on the fragment to the list
 * adapter.
 */
package unnamed;

final class SamplesApplyTask implements Runnable {

  private final PlaygroundFragment fragment;

  @Override
  public void run() {
    fragment.samplesAdapter.setAppList(fragment.samples);
  }

  SamplesApplyTask(PlaygroundFragment fragment) {
    this.fragment = fragment;
  }
}
