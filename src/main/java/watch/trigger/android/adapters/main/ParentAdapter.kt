/*
 * Feeds a vertical list of ParentModel rows through data binding. Each row binds the view model
 * and its own model into the layout's parentMainVM and parentModel variables. The layout's
 * setChildAdapter and setViewPool attributes then call the two binding adapters below, which build
 * that row's horizontal list. The row count comes from the view model's parentModelList, but row
 * data comes from the list given to setParentModels, so that list must be set first and be at
 * least as long.
 */
@file:JvmName("ParentAdapterKt")

package watch.trigger.android.adapters.main

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.databinding.BindingAdapter
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import watch.trigger.android.BR
import watch.trigger.android.model.ParentModel
import watch.trigger.android.ui.main.MainActivity2VM

class ParentAdapter(private val mainActivity2VM: MainActivity2VM, private val layoutRes: Int) :
        RecyclerView.Adapter<ParentAdapter.ViewHolder>() {

    private var parentModels = ArrayList<ParentModel>()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding: ViewDataBinding =
                DataBindingUtil.inflate(LayoutInflater.from(parent.context), viewType, parent, false)
        return ViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return mainActivity2VM.parentModelList.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val obj = getObjForPosition(position)
        holder.bind(mainActivity2VM, obj)
    }

    /**
     * Every row reports layoutRes as its view type, and onCreateViewHolder inflates that id, so
     * all rows share one type and one layout.
     */
    override fun getItemViewType(position: Int): Int {

        return getLayoutIdForPosition()

    }

    private fun getObjForPosition(position: Int): ParentModel {
        return parentModels[position]
    }

    private fun getLayoutIdForPosition(): Int {

        return layoutRes
    }

    fun setParentModels(parentModelList: ArrayList<ParentModel>) {
        this.parentModels = parentModelList
    }

    inner class ViewHolder(private val binding: ViewDataBinding) :
            RecyclerView.ViewHolder(binding.root) {
        fun bind(vm: MainActivity2VM, parentModel: ParentModel) {
            binding.setVariable(BR.parentMainVM, vm)
            binding.setVariable(BR.parentModel, parentModel)
            binding.executePendingBindings()
        }
    }

}

@BindingAdapter("setChildAdapter")
fun bindRecyclerViewAdapter(recyclerView: RecyclerView, parentModel: ParentModel) {
    // A fresh NestedAdapter on each bind keeps a recycled row from showing the previous model's
    // children.
    val adapter = NestedAdapter(parentModel)

    val manager = LinearLayoutManager(recyclerView.context, LinearLayoutManager.HORIZONTAL, false)

    // Four cards are prepared ahead of time when this inner list scrolls into view inside the
    // outer one.
    manager.initialPrefetchItemCount = 4
    recyclerView.apply {
        setHasFixedSize(true)
        isNestedScrollingEnabled = false
    }
    recyclerView.layoutManager = manager
    recyclerView.adapter = adapter
}

@BindingAdapter("setViewPool")
fun bindRecyclerViewAdapter(recyclerView: RecyclerView, viewPool: RecyclerView.RecycledViewPool) {
    recyclerView.setRecycledViewPool(viewPool)
}
