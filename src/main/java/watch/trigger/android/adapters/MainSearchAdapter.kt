/*
 * Search result list. Each row is inflated from layoutRes and bound to a KMovie and the
 * MainActivity2VM, and tapping its nestedCard publishes that movie through vM.selectedMovie.
 * setMovies replaces the whole list and refreshes every row.
 */
package watch.trigger.android.adapters

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.cardview.widget.CardView
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView

import watch.trigger.android.BR
import watch.trigger.android.R
import watch.trigger.android.model.KMovie
import watch.trigger.android.ui.main.MainActivity2VM

class MainSearchAdapter(private val vM: MainActivity2VM, private val layoutRes: Int) : RecyclerView.Adapter<MainSearchAdapter.ViewHolder>() {

    private var movies: ArrayList<KMovie>? = ArrayList()

    private fun getObjForPosition(position: Int): KMovie {
        return movies!![position]
    }

    private fun getLayoutIdForPosition(): Int {
        return layoutRes
    }

    override fun getItemCount(): Int {
        return if (movies == null) 0 else movies!!.size
    }

    /**
     * Keeps the given list itself rather than a copy, so later changes the caller makes to it show
     * up on the next refresh.
     */
    fun setMovies(movies: ArrayList<KMovie>) {
        this.movies = movies
        notifyDataSetChanged()
    }

    /**
     * The layout id doubles as the view type, which onCreateViewHolder inflates.
     */
    override fun getItemViewType(position: Int): Int {
        return getLayoutIdForPosition()
    }

    inner class ViewHolder(private val binding: ViewDataBinding) :
            RecyclerView.ViewHolder(binding.root) {

        fun bind(vM: MainActivity2VM, movie: KMovie) {
            binding.setVariable(BR.movie, movie)
            binding.setVariable(BR.viewModel, vM)
            val view = binding.root
            // Set again on every bind, so a recycled card reports the movie it now shows rather
            // than an earlier one.
            view.findViewById<CardView>(R.id.nestedCard).setOnClickListener { vM.selectedMovie.value = movie }
            binding.executePendingBindings()
        }
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val obj = getObjForPosition(position)
        holder.bind(vM, obj)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = DataBindingUtil.inflate<ViewDataBinding>(LayoutInflater.from(parent.context),
                viewType, parent, false)
        return ViewHolder(binding)
    }


}
