// Stand-in for the thoughtbot expandable-recycler-view library (ExpandableRecyclerViewAdapter),
// written for this app.
package com.thoughtbot.expandablerecyclerview;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.thoughtbot.expandablerecyclerview.models.ExpandableGroup;
import com.thoughtbot.expandablerecyclerview.viewholders.ChildViewHolder;
import com.thoughtbot.expandablerecyclerview.viewholders.GroupViewHolder;

import java.util.BitSet;
import java.util.List;

/**
 * Shows a list of groups as a flat list: each group is a header row, followed by one row per item
 * while the group is expanded. Groups start collapsed; a click on a header row expands or
 * collapses that group and notifies the inserted or removed child rows.
 */
@SuppressWarnings("rawtypes")
public abstract class ExpandableRecyclerViewAdapter<GVH extends GroupViewHolder, CVH extends ChildViewHolder>
        extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private static final int VIEW_TYPE_CHILD = 1;
    private static final int VIEW_TYPE_GROUP = 2;

    private final List<? extends ExpandableGroup> groups;
    private final BitSet expandedGroups = new BitSet();

    public ExpandableRecyclerViewAdapter(List<? extends ExpandableGroup> groups) {
        this.groups = groups;
    }

    public abstract GVH onCreateGroupViewHolder(ViewGroup parent, int viewType);

    public abstract CVH onCreateChildViewHolder(ViewGroup parent, int viewType);

    public abstract void onBindChildViewHolder(CVH holder, int flatPosition, ExpandableGroup group,
            int childIndex);

    public abstract void onBindGroupViewHolder(GVH holder, int flatPosition, ExpandableGroup group);

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Any view type other than the group type gets a child holder here, unlike the library,
        // which throws IllegalArgumentException for an unknown view type.
        if (viewType != VIEW_TYPE_GROUP) {
            return onCreateChildViewHolder(parent, viewType);
        }
        final GVH holder = onCreateGroupViewHolder(parent, viewType);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int position = holder.getAdapterPosition();
                if (position != RecyclerView.NO_POSITION) {
                    toggleGroup(position);
                }
            }
        });
        return holder;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        int[] row = locate(position);
        ExpandableGroup group = groups.get(row[0]);
        if (row[1] < 0) {
            onBindGroupViewHolder((GVH) holder, position, group);
        } else {
            onBindChildViewHolder((CVH) holder, position, group, row[1]);
        }
    }

    @Override
    public int getItemCount() {
        int count = 0;
        for (int i = 0; i < groups.size(); i++) {
            count += rowCount(i);
        }
        return count;
    }

    @Override
    public int getItemViewType(int position) {
        return locate(position)[1] < 0 ? VIEW_TYPE_GROUP : VIEW_TYPE_CHILD;
    }

    private void toggleGroup(int flatPosition) {
        int[] row = locate(flatPosition);
        if (row[1] >= 0) {
            return;
        }
        int groupIndex = row[0];
        int children = childCount(groupIndex);
        // Only the child rows inserted or removed are notified; the library also notifies the
        // header row as changed on each toggle, which this stub does not, so a header view is not
        // rebound when its group opens or closes.
        if (expandedGroups.get(groupIndex)) {
            expandedGroups.clear(groupIndex);
            if (children > 0) {
                notifyItemRangeRemoved(flatPosition + 1, children);
            }
        } else {
            expandedGroups.set(groupIndex);
            if (children > 0) {
                notifyItemRangeInserted(flatPosition + 1, children);
            }
        }
    }

    /** Returns {group index, child index}; the child index is -1 for the group's header row. */
    private int[] locate(int flatPosition) {
        int groupStart = 0;
        for (int i = 0; i < groups.size(); i++) {
            int rows = rowCount(i);
            if (flatPosition < groupStart + rows) {
                return new int[] {i, flatPosition - groupStart - 1};
            }
            groupStart += rows;
        }
        throw new IndexOutOfBoundsException("No row at position " + flatPosition);
    }

    private int rowCount(int groupIndex) {
        return 1 + (expandedGroups.get(groupIndex) ? childCount(groupIndex) : 0);
    }

    private int childCount(int groupIndex) {
        List items = groups.get(groupIndex).getItems();
        return items == null ? 0 : items.size();
    }
}
