/*
 * Child-row holder for one trigger: it shows the trigger's name and vote count and exposes two
 * toggle buttons that the adapter drives. The set methods write both toggles together, so at most
 * one ends up checked. The activate methods also switch both buttons together, which keeps them
 * locked as a pair while a vote request is pending.
 */
package watch.trigger.android.testtriggermodel;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatToggleButton;
import androidx.lifecycle.Observer;

import com.thoughtbot.expandablerecyclerview.viewholders.ChildViewHolder;

import java.util.Map;

import watch.trigger.android.R;

class TriggerViewHolder extends ChildViewHolder {
    private TextView triggerName;
    private TextView triggerVotes;
    AppCompatToggleButton upButton, downButton;
    /**
     * Observer now registered for this row. The adapter removes it before registering a new one on
     * rebind, so a recycled row stops reacting to the trigger it showed before.
     */
    Observer<Map<String, Integer>> voteObserver;

    TriggerViewHolder(View itemView) {
        super(itemView);

        triggerName = itemView.findViewById(R.id.triggerName);
        triggerVotes = itemView.findViewById(R.id.triggerCounter);
        upButton = itemView.findViewById(R.id.mTriggerButtonUp);
        downButton = itemView.findViewById(R.id.mTriggerButtonDown);
    }
    void deactivateButtons() {
        upButton.setEnabled(false);
        downButton.setEnabled(false);
    }
    void reactivateButtons() {
        upButton.setEnabled(true);
        downButton.setEnabled(true);
    }
    /**
     * setUp, setDown and setNeutral each assign both toggles, so any earlier checked state is
     * fully overwritten.
     */
    void setUp() {
        upButton.setChecked(true);
        downButton.setChecked(false);
    }
    void setDown() {
        upButton.setChecked(false);
        downButton.setChecked(true);
    }
    void setNeutral() {
        upButton.setChecked(false);
        downButton.setChecked(false);
    }

    void onBind(KTrigger t) {
        triggerName.setText(t.getTriggerName());
        triggerVotes.setText(String.valueOf(t.getVotesValue()));
    }
}
