package unnamed;

/**
 * Positions are adapter positions, header rows included, as accepted by AppListAdapter.getApp.
 */
public interface AppListListener {
    /**
     * Callback invoked when this application has been toggled.
     * @param position the index of the application
     */
    void onAppToggled(int position, boolean wasCheckedEarlier);

    /**
     * Callback invoked when this application has been clicked.
     * @param position the index of the application
     */
    void onAppClicked(int position);
}
