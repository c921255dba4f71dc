/*
 * Holds the attribute arrays for four custom views, together with the index of each attribute
 * within its array, for reading styled attributes by position.
 */
package unnamed;

/** Internal representation of style attrs. */
public final class StyleAttributeIds {
  /**
   * Indices into the arrays of the same view.
   */
  public static final int EmptySetupView_emptyImage = 0;

  public static final int EmptySetupView_emptyMessage = 1;

  public static final int GenericListItem_itemTitle = 2;

  /**
   * Each index constant must match the order of its array below; itemSubtitle is 4 because it is
   * the fifth entry of GenericListItem, while itemTitleTextAppearance is 3.
   */
  public static final int GenericListItem_itemSubtitle = 4;

  public static final int GenericListItem_itemTitleTextAppearance = 3;

  public static final int GenericListItem_itemIcon = 0;

  public static final int GenericListItem_itemIconTint = 1;

  public static final int RunStopButton_running = 0;

  public static final int WizardPageLayout_pageMessage = 3;

  public static final int WizardPageLayout_pageShowProgress = 1;

  public static final int WizardPageLayout_pageContentLayout = 0;

  public static final int WizardPageLayout_pageTitle = 2;

  public static final int[] EmptySetupView = {R.attr.emptyImage, R.attr.emptyMessage};

  public static final int[] GenericListItem = {
    R.attr.itemIcon, R.attr.itemIconTint, R.attr.itemTitle, R.attr.itemTitleTextAppearance,
    R.attr.itemSubtitle
  };

  public static final int[] RunStopButton = {R.attr.running};

  /**
   * Reordering an entry in any array shifts the index of each attribute after it, so the matching
   * constants must be changed along with it.
   */
  public static final int[] WizardPageLayout = {
    R.attr.pageContentLayout, R.attr.pageShowProgress, R.attr.pageTitle, R.attr.pageMessage
  };
}
