// Stand-in for the thoughtbot expandable-recycler-view library (GroupViewHolder), written for
// this app.
package com.thoughtbot.expandablerecyclerview.viewholders;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * View holder of a group header row. ExpandableRecyclerViewAdapter makes a click on the row
 * expand or collapse the group.
 */
public class GroupViewHolder extends RecyclerView.ViewHolder {
    public GroupViewHolder(View itemView) {
        super(itemView);
    }
}
