/*
 * Header-row holder for one expandable group: it finds the title label once, when the holder is
 * built, and sets it from the group's title each time the row is bound.
 */
package watch.trigger.android.testtriggermodel;

import android.view.View;
import android.widget.TextView;

import com.thoughtbot.expandablerecyclerview.models.ExpandableGroup;
import com.thoughtbot.expandablerecyclerview.viewholders.GroupViewHolder;

import watch.trigger.android.R;

class CategoryViewHolder extends GroupViewHolder {
    private TextView categoryTitle;

    CategoryViewHolder(final View itemView) {
        super(itemView);

        categoryTitle = itemView.findViewById(R.id.lblListHeader);

    }

    void setCategoryTitle(ExpandableGroup category){
        categoryTitle.setText(category.getTitle());
    }
}
