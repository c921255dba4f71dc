/*
 * Shows a list of apps in two sections: apps whose package name is missing from the latest app
 * list come first, and apps found in it come second. Each section has a header row that appears
 * only when the section has apps. setAppList builds a package-name map and sorts the current rows
 * again, updateItems sorts a new set of apps against that map, and setSelectedApp marks one app.
 * getItemCount, getItemViewType and getApp all work out positions from the sizes of the two lists,
 * so those lists change only through updateItems, which then calls notifyDataSetChanged.
 */
package unnamed;

import android.util.ArrayMap;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

final class AppListAdapter extends RecyclerAdapter<RecyclerViewHolder> {

    // Header above the apps found in the app list.
    private static final int VIEW_TYPE_MAPPED_HEADER = 0;
    // Header above the apps not found in the app list.
    private static final int VIEW_TYPE_UNMAPPED_HEADER = 1;
    private static final int VIEW_TYPE_APP = 2;

    /**
     * Maps package name to app from the latest app list. It is null until setAppList runs, and
     * while it is null every app passed to updateItems goes to the unmatched section.
     */
    private Map<String, AppInfo> appsByKey;
    private final List<AppInfo> matchedApps = new ArrayList<>();
    private final List<AppInfo> unmatchedApps = new ArrayList<>();
    private final AppListListener listener;
    /**
     * The app shown as running. Rows are compared with it by package name only, so another AppInfo
     * object for the same package still counts as selected.
     */
    private AppInfo selectedApp;

    public AppListAdapter(AppListListener listener) {
        this.listener = listener;
        setHasStableIds(true);
    }

    /**
     * Updates the adapter with a new app list and sorts the current items against it again.
     */
    public void setAppList(AppList appList) {
        appsByKey = new ArrayMap<>();
        for (AppInfo app : appList.getAppsList()) {
            appsByKey.put(app.getPackageName(), app);
        }
        // Sorts the apps already shown, from both sections, against the new map, so rows move
        // between sections when the new list adds or drops their package.
        updateItems(Checks.concat(matchedApps, unmatchedApps));
    }

    /**
     * Splits the given apps into those found in the current app list and the rest.
     */
    public void updateItems(Iterable<AppInfo> apps) {
        matchedApps.clear();
        unmatchedApps.clear();
        for (AppInfo app : apps) {
            // A matched app is stored as the app-list entry for that package rather than the given
            // object, so matched rows show the app list's label and description. An app given
            // twice is added twice.
            if (appsByKey != null && appsByKey.containsKey(app.getPackageName())) {
                matchedApps.add(appsByKey.get(app.getPackageName()));
            } else {
                unmatchedApps.add(app);
            }
        }
        notifyDataSetChanged();
    }

    /**
     * Set the application selected for launch and refresh the rows whose selection changes.
     */
    public void setSelectedApp(AppInfo selected) {
        // Walks every app row and notifies only those whose selection changes: the row selected
        // before and the row for the new selection. A null argument refreshes only the old row.
        for (int i = 0; i < getItemCount(); i++) {
            if (getItemViewType(i) == VIEW_TYPE_APP) {
                AppInfo app = getApp(i);
                if (isSelected(app) || (selected != null && isSameApp(app, selected))) {
                    notifyItemRangeChanged(i, 1);
                }
            }
        }
        // Assigned after the loop so that isSelected inside the loop still sees the previous
        // selection; the rebinding the notifications schedule then reads the new value.
        selectedApp = selected;
    }

    @Override
    public RecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerViewHolder holder = null;
        if (viewType == VIEW_TYPE_APP) {
            LayoutInflater inflater = LayoutInflater.from(parent.getContext());
            holder = new AppViewHolder(inflater.inflate(R.layout.list_item_app, parent, false), listener);
        } else if (viewType == VIEW_TYPE_UNMAPPED_HEADER || viewType == VIEW_TYPE_MAPPED_HEADER) {
            LayoutInflater inflater = LayoutInflater.from(parent.getContext());
            holder = new HeaderViewHolder(inflater.inflate(R.layout.list_item_header, parent, false));
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerViewHolder holder, int position) {
        int viewType = getItemViewType(position);
        if (holder instanceof  AppViewHolder) {
            AppViewHolder itemHolder = (AppViewHolder) holder;
            AppInfo app = getApp(position);
            itemHolder.checked = isSelected(app);
            itemHolder.itemView.setClickable(app.getClickable());
            itemHolder.nameView.setText(app.getLabel());
            if (app.getClickable()) {
                itemHolder.descriptionView.setText(app.getDescription().getText());
            } else {
                itemHolder.descriptionView.setText(app.getPackageName());
            }
            itemHolder.runStopButton.setRunning(itemHolder.checked);
        } else if (holder instanceof HeaderViewHolder) {
            HeaderViewHolder header = (HeaderViewHolder) holder;
            switch (viewType) {
                case VIEW_TYPE_UNMAPPED_HEADER:
                    header.titleView.setText(R.string.launch_app_unmapped_label);
                    break;
                case VIEW_TYPE_MAPPED_HEADER:
                    header.titleView.setText(R.string.launch_app_mapped_label);
                    break;
            }
        }
    }

    public AppInfo getApp(int position) {
        if (getItemViewType(position) != VIEW_TYPE_APP) {
            throw new IllegalArgumentException("This position is a header, not an application");
        }
        int header = getHeaderCount();
        // Unmatched apps fill positions 1 to U after their header at 0, so any higher position is
        // a matched app past both headers. With 2 unmatched and 3 matched apps, position 5 gives
        // matchedApps.get(5 - 2 - 2), index 1. With no unmatched apps there is one header, and
        // position 1 maps to index 0.
        return position > unmatchedApps.size()
            ? matchedApps.get(position - unmatchedApps.size() - header)
            : unmatchedApps.get(position - 1);
    }

    @Override
    public int getItemCount() {
        return unmatchedApps.size() + matchedApps.size() + getHeaderCount();
    }

    @Override
    public int getItemViewType(int position) {
        // With no unmatched apps, the matched header sits at position 0. Otherwise the unmatched
        // header is at 0 and the matched header comes right after the last unmatched app, at U +
        // 1. Every other position is an app row.
        if (unmatchedApps.isEmpty()) {
            if (position == 0) {
                return VIEW_TYPE_MAPPED_HEADER;
            }
        } else {
            if (position == 0) {
                return VIEW_TYPE_UNMAPPED_HEADER;
            } else if (position == unmatchedApps.size() + 1){
                return VIEW_TYPE_MAPPED_HEADER;
            }
        }
        return VIEW_TYPE_APP;
    }

    private int getHeaderCount() {
        int headers = 0;
        if (!unmatchedApps.isEmpty()) {
            headers++;
        }
        if (!matchedApps.isEmpty()) {
            headers++;
        }
        return headers;
    }

    @Override
    public long getItemId(int position) {
        int type = getItemViewType(position);
        if (type == VIEW_TYPE_APP) {
            return getApp(position).hashCode();
        } else if (type == VIEW_TYPE_MAPPED_HEADER) {
            return R.string.launch_app_unmapped_label;
        } else if (type == VIEW_TYPE_UNMAPPED_HEADER) {
            return R.string.launch_app_mapped_label;
        } else {
            return -1;
        }
    }

    private boolean isSelected(AppInfo app) {
        return selectedApp != null && isSameApp(app, selectedApp);
    }

    private static boolean isSameApp(AppInfo a, AppInfo b) {
        return a.getPackageName().equals(b.getPackageName());
    }
}
