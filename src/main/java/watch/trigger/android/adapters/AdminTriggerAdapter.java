/*
 * Shows a list of KTrigger items in a RecyclerView, one row per trigger, and fills in only the
 * trigger name. The adapter holds the caller's list by reference and reads it on every count and
 * bind, so rows follow changes to that list once the adapter is notified. Each row's up button
 * passes its clicks, with the row position, to the ClickListener given at construction.
 */
package watch.trigger.android.adapters;

import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

import watch.trigger.android.R;
import watch.trigger.android.interfaces.ClickListener;
import watch.trigger.android.testtriggermodel.KTrigger;

public class AdminTriggerAdapter extends RecyclerView.Adapter<AdminTriggerAdapter.ViewHolder> {

private final ArrayList<KTrigger> mTriggerArrayList;
        private final ClickListener mClickListener;

/**
 * Appends to the shared list but makes no notify call, so the new rows appear only after the owner
 * notifies the adapter.
 */
public void addToTriggers(ArrayList<KTrigger> mList) {
        mTriggerArrayList.addAll(mList);
        }

static class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

    final TextView triggerName;
    final TextView triggerCounter;
    final Button upButton;
    final Button downButton;
    /**
     * Held weakly so a row does not keep the listener alive; get() returns null once the listener
     * has been collected.
     */
    private final WeakReference<ClickListener> listenerRef;

    ViewHolder(View itemView, ClickListener listener) {
        super(itemView);

        upButton = itemView.findViewById(R.id.mTriggerButtonUp);
        downButton=itemView.findViewById(R.id.mTriggerButtonDown);
        triggerName = (TextView) itemView.findViewById(R.id.triggerName);
        listenerRef = new WeakReference<>(listener);
        triggerCounter = itemView.findViewById(R.id.triggerCounter);
        // The counter view is hidden for every row and the adapter never fills it in.
        triggerCounter.setVisibility(View.GONE);

        // only the up button reacts to clicks
        upButton.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        Toast.makeText(
                v.getContext(),
                "ITEM PRESSED = " + String.valueOf(getAdapterPosition())+" at Position "+String.valueOf(getAdapterPosition()),
                Toast.LENGTH_SHORT)
                .show();
        // getAdapterPosition() gives the row's current index in the list, so the listener receives
        // the position as it stands at click time.
        listenerRef.get().onPositionClicked(v, getAdapterPosition());
    }
}

public AdminTriggerAdapter(ArrayList<KTrigger> mTA, ClickListener clickListener){
        this.mTriggerArrayList = mTA;
        this.mClickListener = clickListener;
        }

@Override
public int getItemCount() {
        return mTriggerArrayList.size();
        }

@NonNull
@Override
public AdminTriggerAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        View view;
        view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.trigger_list_item, viewGroup, false);
        ViewHolder viewHolder = new ViewHolder(view, mClickListener);
        return viewHolder;
        }

@Override
public void onBindViewHolder(@NonNull AdminTriggerAdapter.ViewHolder myViewHolder, int i) {
        KTrigger trig = mTriggerArrayList.get(i);
        Log.d("moviecardadapter", String.valueOf(trig));
        myViewHolder.triggerName.setText(trig.getTriggerName());
        }

}
