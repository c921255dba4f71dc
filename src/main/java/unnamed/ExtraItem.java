package unnamed;

/** Extra link item placed after the kit list. */
final class ExtraItem {
  /**
   * String resource for the label that ExtraViewHolder shows.
   */
  public final int labelResId;

  ExtraItem(int viewId, int labelResId) {
    this.labelResId = labelResId;
  }
}
