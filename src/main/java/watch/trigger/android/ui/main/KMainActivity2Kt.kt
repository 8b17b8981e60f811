@file:JvmName("KMainActivity2Kt")

package watch.trigger.android.ui.main

import androidx.databinding.BindingAdapter
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * Bound from the setMetaAdapter attribute as a vertical list; a null adapter empties it.
 */
@BindingAdapter("setMetaAdapter")
fun bindRecyclerViewAdapter(
    recyclerView: RecyclerView,
    adapter: RecyclerView.Adapter<*>?
) {
    recyclerView.apply {
        setHasFixedSize(true)
        isNestedScrollingEnabled = true
        layoutManager = LinearLayoutManager(recyclerView.context, LinearLayoutManager.VERTICAL, false)
        this.adapter = adapter
    }
}

/**
 * Bound from setSearchAdapter as a two-column vertical grid, with nested scrolling off, unlike the
 * meta list.
 */
@BindingAdapter("setSearchAdapter")
fun bindSearchRecyclerViewAdapter(recyclerView: RecyclerView, adapter: RecyclerView.Adapter<*>?){
    recyclerView.apply{
        setHasFixedSize(true)
        isNestedScrollingEnabled = false
        layoutManager = GridLayoutManager(recyclerView.context, 2, LinearLayoutManager.VERTICAL, false)
        this.adapter = adapter
    }
}
