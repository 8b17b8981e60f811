/*
 * Tests two computations of the movie screen on seeded triggers:
 * MovieActivityViewModel.setTop3Triggers, which reads movieTriggerResponse and fills three slot
 * values plus displayTopThree, and KTriggerInteractorImpl.reorderListOB, which groups triggers
 * under the categories stored at admin/Categories. Both answer asynchronously, so each test starts
 * the work and then waits through AppTest's settle before asserting.
 */
package watch.trigger.android.ui.movie

import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import watch.trigger.android.AppTest
import watch.trigger.android.interactors.KTriggerInteractorImpl
import watch.trigger.android.model.MovieTriggerResponse
import watch.trigger.android.testtriggermodel.KCategory
import watch.trigger.android.testtriggermodel.KTrigger

/** The rules the movie screen's top three and category list rest on. */
class MovieActivityViewModelTest : AppTest() {

    /**
     * Builds a KTrigger whose first and third arguments are both the name, so names also fill that
     * field here; the categories are copied into a new ArrayList.
     */
    private fun t(name: String, votes: Int, vararg categories: String) =
            KTrigger(name, ArrayList(categories.toList()), name, votes)

    @Test
    fun topThreeTakesOnlyTriggersVotedAboveZeroAndClearsSlotsItNoLongerUses() {
        val vm = MovieActivityViewModel(RuntimeEnvironment.getApplication(), true)
        vm.triggerInteractorImpl = KTriggerInteractorImpl()
        // Each case runs on the same view model, as new votes do on an open screen.
        val cases = listOf(
                listOf(t("A", 1), t("B", 9), t("C", 4), t("D", 6)) to listOf("B", "D", "C", true),
                listOf(t("A", 0), t("B", 9), t("C", -2), t("D", 6)) to listOf("B", null, "D", true),
                listOf(t("A", 0), t("B", 0), t("C", 3), t("D", -1)) to listOf(null, "C", null, true),
                listOf(t("A", 0), t("B", 0), t("C", -3), t("D", 0)) to listOf(false))
        // Traced cases: with B 9, D 6, C 4 and A 1 the slots take B, D, C; with only B 9 and D 6
        // above zero they fill the first and third slots and the second is cleared; with only C 3
        // it sits in the second slot and the other two are cleared.
        for ((triggers, expected) in cases) {
            // Clearing the result first makes the settle below wait for this case's answer, not
            // pass on the previous case's value.
            vm.top3Triggers.value = null
            vm.movieTriggerResponse.value = MovieTriggerResponse(false, ArrayList(triggers))
            vm.setTop3Triggers()
            settle("the top three of $triggers") { vm.top3Triggers.value != null }
            // With none voted the top three is hidden, whatever its slots hold.
            val shown = listOf(vm.firstTrigger.value, vm.secondTrigger.value, vm.thirdTrigger.value, vm.displayTopThree.value)
            assertEquals(expected, if (vm.displayTopThree.value == false) listOf(false) else shown)
        }
    }

    @Test
    fun categoriesAreOrderedBySummedVotesWithTheirTriggersByVotes() {
        put("admin/Categories", listOf(mapOf("categoryName" to "Violence"), mapOf("categoryName" to "Animals"),
                mapOf("categoryName" to "Medical")))
        // Animal death is in two categories and counts in both: Animals 3 + 5 = 8, Violence 4 + 3
        // = 7, and Medical keeps its negative sum of -1 and comes last.
        val triggers = arrayListOf(t("Gun", 4, "Violence"), t("Animal death", 3, "Animals", "Violence"),
                t("Spiders", 5, "Animals"), t("Needles", -1, "Medical"))
        var result: List<KCategory>? = null
        KTriggerInteractorImpl().reorderListOB(triggers).subscribe { list -> result = list }
        settle("the categories") { result != null }
        assertEquals(listOf("Animals" to 8, "Violence" to 7, "Medical" to -1), result!!.map { it.categoryName to it.categoryVotesYes })
        assertEquals(listOf("Spiders", "Animal death"), result!![0].triggerList.map { it.triggerName })
        assertEquals(listOf("Gun", "Animal death"), result!![1].triggerList.map { it.triggerName })
    }
}
