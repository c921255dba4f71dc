/*
 * Holds the string resource id of the setup layout title as a constant.
 */
package unnamed;

public final class SetupLayoutIds {
    public static final int setupLayoutTitleId = R.string.setup_layout_title;
}
