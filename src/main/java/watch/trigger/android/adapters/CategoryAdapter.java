/*
 * Lists KCategory names in a RecyclerView where several can be selected at once: tapping a row's
 * text flips that category's selected flag and colours the row cyan when selected, white
 * otherwise. Selection is stored on the KCategory objects themselves, so the caller's list carries
 * the choices made.
 */
package watch.trigger.android.adapters;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import watch.trigger.android.testtriggermodel.KCategory;

public class CategoryAdapter extends RecyclerView.Adapter<CategoryAdapter.MyViewHolder> {

    private List<KCategory> mCategoryList;

    public class MyViewHolder extends RecyclerView.ViewHolder {
        private TextView textView;
        private View view;

        private MyViewHolder(View itemView) {
            super(itemView);
            view = itemView;
            textView = (TextView) itemView.findViewById(android.R.id.text1);
        }
    }

    public CategoryAdapter(List<KCategory> mCategories) {
        mCategoryList = mCategories;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(android.R.layout.simple_list_item_1, parent, false);
        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, int position) {
        final KCategory mCategory = mCategoryList.get(position);
        holder.textView.setText(mCategory.getCategoryName());
        // Colour is reset on every bind because rows are reused; without it a recycled row would
        // keep the previous category's colour.
        holder.view.setBackgroundColor(mCategory.isSelected()?Color.CYAN:Color.WHITE);
        // The click handler captures this bind's category, and the next bind of the same holder
        // replaces it.
        holder.textView.setOnClickListener(view -> {
            mCategory.setSelected(!mCategory.isSelected());
            holder.view.setBackgroundColor(mCategory.isSelected()?Color.CYAN:Color.WHITE);
        });
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so no row is ever bound from it.
        return mCategoryList == null ? 0: mCategoryList.size();
    }
}
