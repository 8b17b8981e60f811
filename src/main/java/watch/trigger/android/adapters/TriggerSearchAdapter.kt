/*
 * Shows a filterable list of triggers in a RecyclerView, each row with up and down vote toggles.
 * setTriggers fills both a master list and the shown list. The name filter builds a subset of the
 * master list off the main thread and swaps it into the shown list. On each bind a row gets its
 * data and click handlers, and its toggles are set from the adapter's cache of last applied votes.
 * An observer on the view model's vote map then keeps the toggles current and updates that cache,
 * while toggle clicks go back to the view model as vote requests.
 */
package watch.trigger.android.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Filter
import android.widget.Filterable

import androidx.appcompat.widget.AppCompatToggleButton
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView

import com.orhanobut.logger.Logger

import java.util.Locale

import watch.trigger.android.BR
import watch.trigger.android.R
import watch.trigger.android.model.LoginVoteModel
import watch.trigger.android.testtriggermodel.KTrigger
import watch.trigger.android.ui.movie.MovieActivityViewModel

class TriggerSearchAdapter(private val vM: MovieActivityViewModel, private val layoutRes: Int) :
    RecyclerView.Adapter<TriggerSearchAdapter.GenericSearchViewHolder>(), Filterable {
    /**
     * Rows currently shown: a filtered subset of triggersFull, or all of it.
     */
    private val triggers = ArrayList<KTrigger>()
    /**
     * Master copy that the filter searches, also used as the lock shared with the filter's worker
     * thread.
     */
    private val triggersFull = ArrayList<KTrigger>()

    private val userVotesMLD = MutableLiveData<HashMap<String, Int>>()

    /**
     * Last vote applied per trigger id, shared by all holders, so a rebound row shows its vote at
     * once and observers can skip values that have not changed.
     */
    private val uvHM = HashMap<String, Int>()

    override fun getItemCount(): Int {
        return triggers.size
    }

    override fun onBindViewHolder(holder: GenericSearchViewHolder, position: Int) {
        val trigger = getObjForPosition(position)
        holder.bind(trigger)

        // Vote codes are 1 up, 0 neutral and -1 down. Any other value leaves both toggles as they
        // were. This reapplies the last known vote when a holder is rebound to a trigger, and a
        // trigger with no known vote shows neither toggle.
        if (!uvHM.isEmpty() && uvHM.containsKey(trigger.id)) {
            val userVote = uvHM[trigger.id]
            when (userVote) {
                1 -> holder.setUp()
                0 -> holder.setNeutral()
                -1 -> holder.setDown()
            }
        } else holder.setNeutral()

        // The row's context must be a LifecycleOwner, or this cast throws. The observer stops with
        // that owner's lifecycle, and a holder keeps only the one for the trigger it now shows.
        holder.voteObserver?.let { vM.userVotes.removeObserver(it) }
        vM.userVotes.observe(
            holder.itemView.context as LifecycleOwner,
            Observer<HashMap<String, Int>> { uvMap ->
                if (uvMap.containsKey(trigger.id)) {
//                    First time.
                    if (!uvHM.containsKey(trigger.id)) {
                        when (uvMap[trigger.id]) {
                            1 -> holder.setUp()
                            0 -> holder.setNeutral()
                            -1 -> holder.setDown()
                        }


                        uvHM[trigger.id] = uvMap[trigger.id]!!
                    } else {
                        // Only a changed vote touches the toggles, so map updates for other
                        // triggers leave this row alone. Example: the cache holds 1 and the map
                        // now holds -1, so setDown runs and the cache becomes -1.
                        if (uvMap[trigger.id]!! != uvHM[trigger.id]) {
                            when (uvMap[trigger.id]) {
                                1 -> holder.setUp()
                                0 -> holder.setNeutral()
                                -1 -> holder.setDown()
                            }


                            uvHM[trigger.id] = uvMap[trigger.id]!!
                        }
                    }
                }
            }.also { holder.voteObserver = it })
    }

    private fun getObjForPosition(position: Int): KTrigger {
        return triggers[position]
    }

    private fun getLayoutIdForPosition(): Int {
        return layoutRes
    }

    /**
     * The layout id doubles as the view type, so every row shares one type and onCreateViewHolder
     * inflates that layout.
     */
    override fun getItemViewType(position: Int): Int {
        return getLayoutIdForPosition()
    }

    fun setTriggers(triggerList: List<KTrigger>) {

        Logger.d("Setting Triggers: %s", triggerList)

//        No point in resetting the list to the same list!
        // Locked, as the filter reads triggersFull on its worker thread.
        synchronized(triggersFull) {
            // ArrayList equality compares elements in order with equals, so an equal list is
            // skipped. Otherwise both lists are replaced, which also drops any filter in effect.
            if (triggersFull != triggerList) {
                triggers.clear()
                triggers.addAll(triggerList)

                triggersFull.clear()
                triggersFull.addAll(triggerList)
            }
        }
    }

    private val searchFilter = object : Filter() {
        override fun performFiltering(constraint: CharSequence?): FilterResults {
            val fTriggers = ArrayList<KTrigger>()

            // A null or empty constraint yields a copy of the whole master list.
            if (constraint == null || constraint.isEmpty()) {
                Logger.d("Filtered List is null or empty")
                synchronized(triggersFull) { fTriggers.addAll(triggersFull) }
            } else {
                // Matching is a case-insensitive substring test on triggerName, which must not be
                // null or the filter throws. Example: "  Night " becomes "night" and matches
                // "Midnight". A constraint of only spaces trims to an empty pattern, which every
                // name contains.
                val filterPattern = constraint
                    .toString()
                    .toLowerCase(Locale.getDefault()).trim()

                val tmpTriggers = synchronized(triggersFull) {
                    triggersFull
                        .filter { trigger -> trigger.triggerName!!.toLowerCase(Locale.getDefault()).contains(filterPattern) }
                }

                fTriggers.addAll(tmpTriggers)

                Logger.d("Filtered List: %s", fTriggers)
            }

            return FilterResults().apply { values = fTriggers }
        }

        // Runs on the main thread after performFiltering, replacing the shown rows with the result
        // list and redrawing every row.
        override fun publishResults(constraint: CharSequence?, results: FilterResults?) {
            triggers.clear()

            Logger.d("Results: %s", results!!.values)

            @Suppress("UNCHECKED_CAST")
            triggers.addAll(results.values as Collection<KTrigger>)

            notifyDataSetChanged()
        }
    }

    override fun getFilter(): Filter {
        return searchFilter
    }

    class GenericSearchViewHolder(val binding: ViewDataBinding, private val vM: MovieActivityViewModel) : RecyclerView.ViewHolder(binding.root) {

        /**
         * The observer last registered for this holder, kept so the next bind can remove it before
         * adding its own.
         */
        var voteObserver: Observer<HashMap<String, Int>>? = null

        fun bind(trigger: KTrigger) {

            // Listeners are replaced on every bind, so a recycled row always votes for the trigger
            // it now shows, with up sending true and down false.
            val up = View.OnClickListener {
                vM.loginOrVote(LoginVoteModel(trigger.id, true))
            }

            val down = View.OnClickListener {
                vM.loginOrVote(LoginVoteModel(trigger.id, false))
            }

            binding.root.findViewById<AppCompatToggleButton>(R.id.mTriggerButtonUp).setOnClickListener(up)
            binding.root.findViewById<AppCompatToggleButton>(R.id.mTriggerButtonDown).setOnClickListener(down)

            binding.setVariable(BR.bindSearchTrigger, trigger)
            binding.setVariable(BR.triggerVotesValue, trigger.votesValue.toString())
            // Applies the bound values now rather than on the next frame, so a recycled row does
            // not show its old trigger.
            binding.executePendingBindings()
        }

        /**
         * Each of these three methods sets both toggles, so at most one of them is checked.
         */
        fun setUp() {
            binding.root.findViewById<AppCompatToggleButton>(R.id.mTriggerButtonUp).isChecked = true
            binding.root.findViewById<AppCompatToggleButton>(R.id.mTriggerButtonDown).isChecked = false
        }

        fun setDown() {
            binding.root.findViewById<AppCompatToggleButton>(R.id.mTriggerButtonUp).isChecked = false
            binding.root.findViewById<AppCompatToggleButton>(R.id.mTriggerButtonDown).isChecked = true
        }

        fun setNeutral() {
            binding.root.findViewById<AppCompatToggleButton>(R.id.mTriggerButtonUp).isChecked = false
            binding.root.findViewById<AppCompatToggleButton>(R.id.mTriggerButtonDown).isChecked = false
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): GenericSearchViewHolder {
        // viewType is the layout id from getItemViewType. The row is not attached here because
        // RecyclerView adds it itself.
        val binding = DataBindingUtil.inflate<ViewDataBinding>(LayoutInflater.from(parent.context), viewType, parent, false)
        return GenericSearchViewHolder(binding, vM)
    }
}
