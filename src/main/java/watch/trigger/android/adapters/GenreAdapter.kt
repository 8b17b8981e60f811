/*
 * Binds a list of KMovie items to rows inflated from a single layout resource, passing each row
 * the movie and the GenreActivityVM through data binding. setMovies replaces the list and
 * addMovies appends to it, and each is followed by a full refresh.
 */
package watch.trigger.android.adapters

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView

import watch.trigger.android.BR
import watch.trigger.android.model.KMovie
import watch.trigger.android.ui.genre.GenreActivityVM

class GenreAdapter(private val vM: GenreActivityVM, private val layoutRes: Int) :
        RecyclerView.Adapter<GenreAdapter.GenericViewHolder>() {

    private var movies: List<KMovie>? = ArrayList()

    private fun getObjForPosition(position: Int): KMovie {
        return movies!![position]
    }

    private fun getLayoutIdForPosition(): Int {
        return layoutRes
    }

    override fun getItemCount(): Int {
        return if (movies == null) 0 else movies!!.size
    }

    fun setMovies(movies: List<KMovie>) {
        this.movies = movies
        notifyDataSetChanged()
    }

    /**
     * Appends in place to the list last given to setMovies, so the caller's list changes too; if
     * the list is null, only the refresh happens.
     */
    fun addMovies(movies: List<KMovie>) {
        (this.movies as MutableList<KMovie>?)?.addAll(movies)
        notifyDataSetChanged()
    }

    /**
     * Every row reports layoutRes as its type, and onCreateViewHolder inflates that type as the
     * layout id.
     */
    override fun getItemViewType(position: Int): Int {
        return getLayoutIdForPosition()
    }

    class GenericViewHolder(val binding: ViewDataBinding) :
            RecyclerView.ViewHolder(binding.root) {

        fun bind(vM: GenreActivityVM, movie: KMovie) {
            binding.setVariable(BR.genreMovie, movie)
            binding.setVariable(BR.genreViewModel, vM)
            // Applies the variables now so the row shows the right movie before it is drawn.
            binding.executePendingBindings()
        }
    }

    override fun onBindViewHolder(holder: GenericViewHolder, position: Int) {
        val obj = getObjForPosition(position)
        holder.bind(vM, obj)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): GenericViewHolder {
        val binding = DataBindingUtil.inflate<ViewDataBinding>(LayoutInflater.from(parent.context),
                viewType, parent, false)
        return GenericViewHolder(binding)
    }


}
