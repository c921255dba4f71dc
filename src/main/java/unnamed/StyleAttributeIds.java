package unnamed;

/** Internal representation of style attrs. */
public final class StyleAttributeIds {
  /**
   * Values repeat across groups (0 is closed, hidden, empty and full), so compare a value only
   * with constants of its own group.
   */
  public static final int STATE_CLOSED = 0;

  public static final int STATE_OPEN = 1;

  public static final int STATE_LOADING = 2;

  public static final int STATE_READY = 4;

  public static final int STATE_ERROR = 3;

  public static final int STATE_HIDDEN = 0;

  public static final int STATE_SHOWN = 1;

  public static final int STATE_EMPTY = 0;

  public static final int STATE_PARTIAL = 3;

  public static final int STATE_DONE = 1;

  public static final int STATE_FULL = 0;

  public static final int STATE_NONE = 2;

  /**
   * Each array holds its values in ascending order.
   */
  public static final int[] ATTRS_PAIR = {2130772335, 2130772336};

  public static final int[] ATTRS_PANEL = {
    2130772058, 2130772381, 2130772382, 2130772383, 2130772384
  };

  public static final int[] ATTRS_SINGLE = {2130772473};

  public static final int[] ATTRS_QUAD = {
    2130772586, 2130772587, 2130772588, 2130772589
  };
}
