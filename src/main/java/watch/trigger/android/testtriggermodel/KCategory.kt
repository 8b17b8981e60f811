/*
 * Expandable list group titled by categoryName whose children are the KTrigger items in
 * triggerList, plus vote counts, an optional description and a selection flag.
 */
package watch.trigger.android.testtriggermodel

import com.thoughtbot.expandablerecyclerview.models.ExpandableGroup

data class KCategory(var categoryName: String = "", var categoryVotesYes: Int = 0, var categoryVotesTotal: Int = 0, var triggerList: ArrayList<KTrigger> = ArrayList())
    : ExpandableGroup<KTrigger>(categoryName, triggerList) {

    var categoryDescription: String? = null
    var isSelected: Boolean = false

    fun addToTriggerList(newTrigger: KTrigger) {
        triggerList.add(newTrigger)
    }
}
