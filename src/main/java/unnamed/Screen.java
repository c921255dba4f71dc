package unnamed;

/** A screen that {@link NavigationController} puts in its container and keeps on the back stack. */
public abstract class Screen extends BaseFragment {
}
