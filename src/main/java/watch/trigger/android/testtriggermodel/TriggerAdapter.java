package watch.trigger.android.testtriggermodel;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;

import com.google.android.gms.tasks.Task;
import com.orhanobut.logger.Logger;
import com.thoughtbot.expandablerecyclerview.ExpandableRecyclerViewAdapter;
import com.thoughtbot.expandablerecyclerview.models.ExpandableGroup;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import watch.trigger.android.R;
import watch.trigger.android.model.LoginVoteModel;
import watch.trigger.android.ui.movie.MovieActivityViewModel;

/**
 * Two-level list: KCategory groups with KTrigger children. uvHM caches the vote last applied to
 * each trigger id: -1 down, 0 neutral, 1 up.
 */
public class TriggerAdapter extends ExpandableRecyclerViewAdapter<CategoryViewHolder, TriggerViewHolder> {

    private HashMap<String, Integer> uvHM = new HashMap<>();
    private MovieActivityViewModel vm;

    public TriggerAdapter(List<? extends ExpandableGroup> groups, MovieActivityViewModel vm) {
        super(groups);
        this.vm = vm;
    }

    @Override
    public CategoryViewHolder onCreateGroupViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.list_group, parent, false);
        return new CategoryViewHolder(v);
    }

    @Override
    public TriggerViewHolder onCreateChildViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.trigger_list_item, parent, false);
        return new TriggerViewHolder(v);
    }


    @Override
    public void onBindChildViewHolder(final TriggerViewHolder holder, int flatPosition, ExpandableGroup group, int childIndex) {
        // The group is cast to KCategory, so every group passed to the constructor must be one.
        List<KTrigger> genreList = ((KCategory) group).getItems();
        final KTrigger t = genreList.get(childIndex);
        holder.onBind(t);
        // Restore the cached vote state for this trigger
        if (uvHM != null && uvHM.containsKey(t.getId())) {
            int tmp = uvHM.get(t.getId());
            // Values other than -1, 0 or 1 leave the toggle state as it is.
            switch (tmp) {
                case -1:
                    holder.setDown();
                    break;
                case  0:
                    holder.setNeutral();
                    break;
                case  1:
                    holder.setUp();
                    break;
            }
        } else {
            // No vote known for this trigger: a recycled row shows neither toggle.
            holder.setNeutral();
        }
        // The observer is tied to the row's context lifecycle. That context must be a
        // LifecycleOwner, or the cast throws. A holder keeps only the observer of the trigger it
        // now shows.
        if (holder.voteObserver != null) vm.getUserVotes().removeObserver(holder.voteObserver);
        vm.getUserVotes().observe((LifecycleOwner) holder.itemView.getContext(), holder.voteObserver = new Observer<Map<String, Integer>>() {
            @Override
            public void onChanged(Map<String, Integer> uv) {
                if (uv.containsKey(t.getId())) {
                    // Toggles are reapplied only when the vote differs from the cache, and the
                    // cache is then updated. Example: cache 1, update 1 does nothing; update -1
                    // calls setDown and the cache becomes -1.
                    if (!uvHM.containsKey(t.getId()) || !uv.get(t.getId()).equals(uvHM.get(t.getId()))) {
                        int tmp = uv.get(t.getId());
                            switch (tmp) {
                                case -1:
                                    holder.setDown();
                                    break;
                                case  0:
                                    holder.setNeutral();
                                    break;
                                case  1:
                                    holder.setUp();
                                    break;
                            }
                        uvHM.put(t.getId(), uv.get(t.getId()));
                    }
                }


            }
        });
        // Both buttons stay disabled until the vote task completes. A null task means nothing was
        // sent (signed out), so they are re-enabled at once and the toggle the click checked is
        // cleared: there is no vote to show.
        holder.upButton.setOnClickListener(v -> {
            holder.deactivateButtons();
            Task v_t = vm.loginOrVote(new LoginVoteModel(t.getId(), true));
            if ( v_t == null) {holder.reactivateButtons(); holder.setNeutral();}
            else {
                // The complete listener fires on failure as well as success, so the buttons are
                // always re-enabled.
                v_t.addOnCompleteListener(task -> {
                    Logger.d("Vote Successy");
                    holder.reactivateButtons();
                });
            }
        });
        // Mirrors the up button but sends a down vote (false).
        holder.downButton.setOnClickListener(v -> {
            holder.deactivateButtons();
            Task v_t = vm.loginOrVote(new LoginVoteModel(t.getId(), false));
            if ( v_t == null) {holder.reactivateButtons(); holder.setNeutral();}
            else {
                v_t.addOnCompleteListener(task -> {
                    Logger.d("Vote Successy");
                    holder.reactivateButtons();
                });
            }
        });
    }

    @Override
    public void onBindGroupViewHolder(CategoryViewHolder holder, int flatPosition, ExpandableGroup group) {
        holder.setCategoryTitle(group);
    }


}
