/*
 * Checks the donate screen by swapping its billingProcessor for Billing, which records each
 * product asked for and each one consumed. start() settles until the coffee button's label ends
 * with the character it checks for; each test then assigns a Billing and clicks buttons. With paid
 * set, purchase tells the activity at once that the product was bought, so the activity's consume
 * path runs. Without it, the purchase goes to the library and Billing reports nothing.
 */
package watch.trigger.android.ui.donate

import android.app.Activity
import android.content.Intent
import android.widget.Button
import com.anjlab.android.iab.v3.BillingProcessor
import com.anjlab.android.iab.v3.TransactionDetails
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import watch.trigger.android.AppTest
import watch.trigger.android.R

class KDonateActivityTest : AppTest() {

    /** Billing that keeps what is bought and consumed; paid reports each purchase as made. */
    class Billing(activity: KDonateActivity, private val paid: Boolean) : BillingProcessor(activity, null, activity) {
        /**
         * The activity is passed both as context and as the billing handler, with a null license
         * key.
         */
        val bought = ArrayList<String>()
        val consumed = ArrayList<String>()

        override fun purchase(activity: Activity, productId: String): Boolean {
            bought.add(productId)
            if (!paid) return super.purchase(activity, productId)
            // Reports the purchase to handler with empty TransactionDetails, as a completed
            // purchase would.
            handler.onProductPurchased(productId, TransactionDetails())
            return true
        }

        override fun consumePurchase(productId: String): Boolean {
            consumed.add(productId)
            // Records first, so a consume is counted even when the library refuses it.
            return super.consumePurchase(productId)
        }
    }

    private fun start(): KDonateActivity {
        val activity = Robolectric.buildActivity(KDonateActivity::class.java).setup().get()
        settle("the play key") { activity.findViewById<Button>(R.id.coffeeButton).text.endsWith("\u2615") }
        return activity
    }

    @Test
    fun coffeeAndLunchStartPurchasesAndPatreonOpensTheDonateLink() {
        val activity = start()
        assertEquals("Buy me lunch   \uD83C\uDF5C", activity.findViewById<Button>(R.id.lunchButton).text.toString())
        // Set after start(), so the button clicks reach this Billing.
        val billing = Billing(activity, paid = false).also { activity.billingProcessor = it }
        activity.findViewById<Button>(R.id.coffeeButton).performClick()
        activity.findViewById<Button>(R.id.lunchButton).performClick()
        // The coffee and lunch buttons ask for product ids coffee and lunch, in click order.
        assertEquals(listOf("coffee", "lunch"), billing.bought)

        activity.findViewById<Button>(R.id.patreonButton).performClick()
        val opened = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, opened.action)
        // The third button opens the donate link in a VIEW intent rather than a purchase.
        assertEquals("https://donate.example/creator", opened.dataString)
    }

    @Test
    fun onlyAPaidPurchaseIsConsumed() {
        val activity = start()
        val unpaid = Billing(activity, paid = false).also { activity.billingProcessor = it }
        activity.findViewById<Button>(R.id.coffeeButton).performClick()
        settle { true }
        // Billing never reported this purchase, so the activity has nothing to consume.
        assertEquals(listOf<String>(), unpaid.consumed)

        val paid = Billing(activity, paid = true).also { activity.billingProcessor = it }
        activity.findViewById<Button>(R.id.lunchButton).performClick()
        // Checked right after the click, so the paid purchase is reported and consumed within the
        // click itself.
        assertEquals(listOf("lunch"), paid.consumed)
    }
}
