/*
 * Shows KTrigger names in rows of trigger_list_item and turns each row's up and down buttons into
 * userVoting calls on a VoteListener. Each ViewHolder wires its buttons once, at creation. The
 * clicks report the holder's current adapter position, so a recycled row votes for whatever
 * trigger it now shows.
 */
package watch.trigger.android.adapters

import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import android.widget.Toast

import androidx.recyclerview.widget.RecyclerView

import java.lang.ref.WeakReference

import watch.trigger.android.R
import watch.trigger.android.interfaces.VoteListener
import watch.trigger.android.testtriggermodel.KTrigger

class KAdminTriggerAdapter(private val triggerArrayList: ArrayList<KTrigger>, private val clickListener: VoteListener) : RecyclerView.Adapter<KAdminTriggerAdapter.ViewHolder>() {

    /**
     * Only appends; nothing here notifies the adapter, so the caller must do so for new rows to
     * appear.
     */
    fun addToTriggers(newTriggers: ArrayList<KTrigger>) {
        triggerArrayList.addAll(newTriggers)
    }

    override fun getItemCount(): Int {
        return triggerArrayList.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val v = LayoutInflater.from(parent.context).inflate(R.layout.trigger_list_item, parent, false)
        return ViewHolder(v, clickListener)
    }

    override fun onBindViewHolder(holder: ViewHolder, i: Int) {
        val trigger = triggerArrayList[i]
        Log.d("moviecardadapter", trigger.toString())
        // Only the name is bound; the counter stays hidden and the buttons need no per-row state.
        holder.triggerName.text = trigger.triggerName

    }

    // Provide a reference to the views for each data item
    // Complex data items may need more than one view per item, and
    // you provide access to all the views for a data item in a view holder
    class ViewHolder(v: View, listener: VoteListener) : RecyclerView.ViewHolder(v) {

        private val upButton: Button = v.findViewById(R.id.mTriggerButtonUp)
        private val downButton: Button = v.findViewById(R.id.mTriggerButtonDown)

        /**
         * Sends the position as a string, with true for an up vote; at position 3 it calls
         * userVoting("ADMIN", "ADMIN", "3", true).
         */
        private val upvoteListener = object : View.OnClickListener {
            override fun onClick(view: View) {
                Toast.makeText(v.context, "ITEM PRESSED = $adapterPosition at Position $adapterPosition", Toast.LENGTH_SHORT).show()
                listenerRef.get()!!.userVoting("ADMIN", "ADMIN",
                        adapterPosition.toString(), true)

            }
        }
        private val downVoteListener = object : View.OnClickListener {
            override fun onClick(view: View) {
                Toast.makeText(v.context, "ITEM PRESSED = $adapterPosition at Position $adapterPosition", Toast.LENGTH_SHORT).show()
                listenerRef.get()!!.userVoting("ADMIN", "ADMIN",
                        adapterPosition.toString(), false)
            }
        }

        val triggerName: TextView
        private val triggerCounter: TextView
        /**
         * Held weakly, so the holder does not keep the listener alive; the click handlers read it
         * only on click, after construction has set it.
         */
        private val listenerRef = WeakReference(listener)

        init {
            triggerName = v.findViewById(R.id.triggerName)
            triggerCounter = v.findViewById(R.id.triggerCounter)
            triggerCounter.visibility = View.GONE

            upButton.setOnClickListener(upvoteListener)
            downButton.setOnClickListener(downVoteListener)

        }
    }
}
