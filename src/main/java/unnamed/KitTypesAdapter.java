/*
 * Turns a flat list of kit types into recycler rows grouped by each kit's group string, where
 * every group gives a header row followed by its kits. The constructor builds groupedKits and a
 * kits list flattened in the same order. findKitIndex maps a row position to an index in that
 * list, or -1 for a header, and both getItemViewType and onBindViewHolder rely on it. View types
 * 0, 1 and 2 select the header, kit and extra-link holders.
 */
package unnamed;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.android.things.companion.kitapi.data.KitTypeInfo;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** Adapter that shows the kit types under headers for their groups. */
final class KitTypesAdapter extends RecyclerAdapter<RecyclerViewHolder> {
  private final KitTypesListFragment owner;
  /**
   * A flattened copy owned by the adapter; the caller's list is only read.
   */
  private final List<KitTypeInfo> kits;
  /**
   * Bound to rows at positions from the header-and-kit count onward, indexed by the offset from
   * that count.
   */
  private final ExtraItem[] extraItems = {
      new ExtraItem(R.id.extra_buy_kit, R.string.buy_kit),
      new ExtraItem(R.id.extra_learn_more, R.string.common_learn_more),
  };
  /**
   * Rows are laid out per group in this map's iteration order: one header, then that group's kits.
   * Groups keep the order in which they first occur.
   */
  private final Map<String, List<KitTypeInfo>> groupedKits = new LinkedHashMap<>();

  public KitTypesAdapter(
      KitTypesListFragment owner, List<KitTypeInfo> kits) {
    this.owner = owner;
    this.kits = new ArrayList<>();

    // Example: the input A1 (group A), B1 (group B), A2 (group A) gives A:[A1, A2] and B:[B1], and
    // then kits [A1, A2, B1]. Within a group, kits keep their input order.
    for (KitTypeInfo kitTypeInfo : kits) {
      String group = kitTypeInfo.getGroup();
      if (groupedKits.containsKey(group)) {
        groupedKits.get(group).add(kitTypeInfo);
      } else {
        List<KitTypeInfo> list = new ArrayList<>();
        list.add(kitTypeInfo);
        groupedKits.put(group, list);
      }
    }
    // Kits in row order, so a kit index counted across groups picks the kit of that row.
    for (List<KitTypeInfo> group : groupedKits.values()) {
      this.kits.addAll(group);
    }
  }

  @Override
  public final int getItemCount() {
    // One row per group header plus one per kit; groups A of 2 and B of 1 give 5.
    return kits.size() + groupedKits.size();
  }

  @Override
  public final int getItemViewType(int position) {
    // Positions inside the header-and-kit range give 1 for a kit and 0 for a header, and positions
    // at or past it give 2.
    return position < kits.size() + groupedKits.size()
        ? findKitIndex(position) != -1 ? 1 : 0
        : 2;
  }

  /**
   * Example rows: 0 header A, 1 A1, 2 A2, 3 header B, 4 B1. For 4, group A takes its header (index
   * 3) and two kits (index 1, preceding 2); group B's header leaves 0, which is below its size 1,
   * so the result is 2, which is B1. For 3, the index is 0 at B's header, so -1. Positions past
   * the last group also give -1.
   */
  private final int findKitIndex(int index) {
    int precedingKits = 0;

    for (String group : groupedKits.keySet()) {
      // If we are at this Group position, then it isn't a Kit.
      if (index == 0) {
        return -1;
      }
      index -= 1;

      int countInGroup = groupedKits.get(group).size();
      if (index < countInGroup) {
        return precedingKits + index;
      }
      index -= countInGroup;
      precedingKits += countInGroup;
    }

    return -1;
  }

  @Override
  public final RecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    RecyclerViewHolder vh = null;

    // Any view type other than 0 or 1 gets the extra-link layout and holder.
    if (viewType == 0) {
      View view = LayoutInflater.from(parent.getContext())
          .inflate(R.layout.sample_app_category_header, parent, false);
      vh = new GroupHeaderViewHolder(view);
    } else {
      if (viewType == 1) {
        View view = LayoutInflater.from(parent.getContext())
            .inflate(R.layout.sample_app_list_item, parent, false);
        vh = new KitTypeViewHolder(owner, view);
      } else {
        View view = LayoutInflater.from(parent.getContext())
            .inflate(R.layout.extra_app_link_list_item, parent, false);
        vh = new ExtraViewHolder(owner, view);
      }
    }
    return vh;
  }

  @Override
  public final void onBindViewHolder(RecyclerViewHolder holder, int position) {
    if (holder instanceof KitTypeViewHolder) {
      KitTypeViewHolder kitHolder = (KitTypeViewHolder) holder;

      // kits is ordered group by group in groupedKits order, like the rows.
      KitTypeInfo kitTypeInfo = kits.get(findKitIndex(position));
      kitHolder.kitTypeInfo = kitTypeInfo;

      // Kit name
      kitHolder.nameView.setText(kitTypeInfo.getName());
      // Color.parseColor throws IllegalArgumentException for a string it cannot parse, so each
      // kit's accent color must be a valid color string.
      ImageTintHelper.setTintList(kitHolder.iconView,
          ColorStateList.valueOf(Color.parseColor(kitTypeInfo.getAccentColor())));
    } else {
      if (holder instanceof GroupHeaderViewHolder) {
        GroupHeaderViewHolder groupHeaderHolder = (GroupHeaderViewHolder) holder;
        int groupPosition = position;

        TextView titleView = groupHeaderHolder.titleView;
        String title = "";

        // Subtracts each group's header and kits until the position reaches zero. For position 3
        // in the example, group A subtracts 3, so group B's key becomes the title; a position that
        // is not on a header leaves the title empty.
        for (String key : groupedKits.keySet()) {
          if (groupPosition == 0) {
            title = key;
            break;
          }

          groupPosition -= 1 + groupedKits.get(key).size();
        }
        titleView.setText(title);

        View divider = groupHeaderHolder.divider;

        // Only the first header, at position 0, hides its divider.
        divider.setVisibility(position == 0 ? View.GONE : View.VISIBLE);
      } else {
        if (holder instanceof ExtraViewHolder) {
          ExtraViewHolder extraViewHolder = (ExtraViewHolder) holder;
          // Example: with 5 header and kit rows, position 5 maps to extraItems[0].
          ExtraItem extraItem = extraItems[position - (kits.size() + groupedKits.size())];
          extraViewHolder.item = extraItem;
          extraViewHolder.labelView.setText(extraItem.labelResId);
        }
      }
    }
  }
}
