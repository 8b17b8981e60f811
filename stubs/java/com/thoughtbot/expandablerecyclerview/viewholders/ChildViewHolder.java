// Stand-in for the thoughtbot expandable-recycler-view library (ChildViewHolder), written for
// this app.
package com.thoughtbot.expandablerecyclerview.viewholders;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/** View holder of a child row inside an expanded group. */
public class ChildViewHolder extends RecyclerView.ViewHolder {
    public ChildViewHolder(View itemView) {
        super(itemView);
    }
}
