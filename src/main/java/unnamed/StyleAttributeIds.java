package unnamed;

/** Internal representation of style attrs. */
public final class StyleAttributeIds {
  /**
   * Values repeat across groups (0 is closed, hidden, empty and full), so compare a value only
   * with constants of its own group.
   */
  public static final int EmptySetupView_emptyImage = 0;

  public static final int EmptySetupView_emptyMessage = 1;

  public static final int GenericListItem_itemTitle = 2;

  public static final int GenericListItem_itemSubtitle = 4;

  public static final int GenericListItem_itemTitleTextAppearance = 3;

  public static final int GenericListItem_itemIcon = 0;

  public static final int GenericListItem_itemIconTint = 1;

  public static final int RunStopButton_running = 0;

  public static final int WizardPageLayout_pageMessage = 3;

  public static final int WizardPageLayout_pageShowProgress = 1;

  public static final int WizardPageLayout_pageContentLayout = 0;

  public static final int WizardPageLayout_pageTitle = 2;

  /**
   * Each array holds its values in ascending order.
   */
  public static final int[] EmptySetupView = {2130772335, 2130772336};

  public static final int[] GenericListItem = {
    2130772058, 2130772381, 2130772382, 2130772383, 2130772384
  };

  public static final int[] RunStopButton = {2130772473};

  public static final int[] WizardPageLayout = {
    2130772586, 2130772587, 2130772588, 2130772589
  };
}
