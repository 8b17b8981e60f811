@file:JvmName("ParentAdapterKt")

package watch.trigger.android.adapters.main

import androidx.databinding.BindingAdapter
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import watch.trigger.android.model.ParentModel

/**
 * Runs each time a row binds, building a fresh NestedAdapter for that row's ParentModel.
 */
@BindingAdapter("setChildAdapter")
fun bindRecyclerViewAdapter(recyclerView: RecyclerView, parentModel: ParentModel) {
    val adapter = NestedAdapter(parentModel)

    val manager = LinearLayoutManager(recyclerView.context, LinearLayoutManager.HORIZONTAL, false)

    // Number of row items the nested list prefetches when the outer list scrolls it into view.
    manager.initialPrefetchItemCount = 4
    recyclerView.apply {
        setHasFixedSize(true)
        // Lets the outer list handle scrolling and flings.
        isNestedScrollingEnabled = false
    }
    recyclerView.layoutManager = manager
    recyclerView.adapter = adapter
}

/**
 * Same name as above; Kotlin tells the two apart by parameter type. Sharing one pool lets rows
 * reuse each other's item views.
 */
@BindingAdapter("setViewPool")
fun bindRecyclerViewAdapter(recyclerView: RecyclerView, viewPool: RecyclerView.RecycledViewPool) {
    recyclerView.setRecycledViewPool(viewPool)
}
