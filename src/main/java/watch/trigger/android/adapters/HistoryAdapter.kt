/*
 * Binds a list of movies to rows of the platform's one-line list item, one row per movie, each
 * showing only that movie's imdbID; the list is read at bind time and never changed here.
 */
package watch.trigger.android.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import watch.trigger.android.model.Movie

/**
 * One-line rows for the profile's history: each movie the user changed, shown by its IMDb id.
 */
class HistoryAdapter(private val movies: List<Movie>) : RecyclerView.Adapter<HistoryAdapter.ViewHolder>() {

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * In simple_list_item_1 the row itself is the TextView with id text1, so the lookup
         * happens once per holder and not on every bind.
         */
        val textView: TextView = itemView.findViewById(android.R.id.text1)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // attachToRoot is false because the RecyclerView adds the row itself.
        return ViewHolder(LayoutInflater.from(parent.context).inflate(android.R.layout.simple_list_item_1, parent, false))
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.textView.text = movies[position].imdbID
    }

    override fun getItemCount(): Int = movies.size
}
