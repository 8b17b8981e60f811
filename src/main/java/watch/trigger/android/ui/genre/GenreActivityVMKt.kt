@file:JvmName("GenreActivityVMKt")

package watch.trigger.android.ui.genre

import androidx.databinding.BindingAdapter
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * Used by the layout attribute setGenreAdapter; it lays the list out as a two-column vertical
 * grid.
 */
@BindingAdapter("setGenreAdapter")
fun bindRecyclerViewAdapter(recyclerView: RecyclerView, adapter: RecyclerView.Adapter<*>?) {
    recyclerView.apply {
        // Adapter updates must not change the RecyclerView's own size.
        setHasFixedSize(true)
        isNestedScrollingEnabled = false
        layoutManager = GridLayoutManager(context, 2, RecyclerView.VERTICAL, false)
        this.adapter = adapter
    }
}
