/*
 * Shows donation options: two in-app purchase buttons backed by a BillingProcessor, and a button
 * that opens an external donation page. Billing setup waits for DonateVM's playKey to emit. Only
 * then is the processor created and initialized, and the purchase buttons get their labels and
 * listeners. Purchase results come back through onActivityResult to the processor, which calls the
 * IBillingHandler methods here, and each bought product is consumed.
 */
package watch.trigger.android.ui.donate

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import com.anjlab.android.iab.v3.BillingProcessor
import com.anjlab.android.iab.v3.TransactionDetails
import com.orhanobut.logger.Logger
import android.widget.Button
import watch.trigger.android.BaseViewModelFactory
import watch.trigger.android.R

class KDonateActivity : AppCompatActivity(),BillingProcessor.IBillingHandler {

    private val donateViewModel by lazy { ViewModelProviders.of(this,BaseViewModelFactory{DonateVM(application)}).get(DonateVM::class.java) }
    /**
     * Assigned only inside the playKey observer, so it stays uninitialized until that value
     * arrives.
     */
    lateinit var billingProcessor:BillingProcessor

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_k_donate)
        val coffeeButton = findViewById<Button>(R.id.coffeeButton)
        val lunchButton = findViewById<Button>(R.id.lunchButton)
        val patreonButton = findViewById<Button>(R.id.patreonButton)

        donateViewModel.fetchPlayKey()

        donateViewModel.playKey.observe(this, Observer {
            billingProcessor= BillingProcessor(this,null,this)

            billingProcessor.initialize()
            // Character.toChars turns the code point into one or two UTF-16 chars, so a code point
            // above 0xFFFF becomes a surrogate pair.
            val coffeeButtonText=coffeeButton.text.toString()+"   "+ String(Character.toChars(0x2615))
            val lunchButtonText=lunchButton.text.toString()+"   "+ String(Character.toChars(0x1F35C))
            coffeeButton.text=coffeeButtonText
            lunchButton.text=lunchButtonText
            coffeeButton.setOnClickListener {
                billingProcessor.purchase(this,"coffee")
            }
            lunchButton.setOnClickListener {
                billingProcessor.purchase(this,"lunch")

            }

        })




        // Set up independently of billing, so this button works even before playKey arrives.
        patreonButton.setOnClickListener {
            val intent= Intent(Intent.ACTION_VIEW, Uri.parse("https://donate.example/creator"))
            startActivity(intent)

        }


    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // The processor sees the result first, and only results it does not handle reach the
        // default implementation.
        if (!billingProcessor.handleActivityResult(requestCode,resultCode,data))
            super.onActivityResult(requestCode, resultCode, data)
    }

    override fun onBillingInitialized() {
        Logger.d("ONBILLINGINITIALIZED")
        /*
        * Called when BillingProcessor was initialized and it's ready to purchase
        */
    }

    override fun onPurchaseHistoryRestored() {
        /*
        * Called when purchase history was restored and the list of all owned PRODUCT ID's
        * was loaded from Google Play
        */

        Logger.d("ONPHR")
    }

    override fun onProductPurchased(productId: String, details: TransactionDetails?) {
        /*
        * Called when requested PRODUCT ID was successfully purchased
        */
        billingProcessor.consumePurchase(productId)

        Logger.d("ONPP")
    }

    override fun onBillingError(errorCode: Int, error: Throwable?) {
        /*
        * Called when some error occurred
        */
        Logger.d("ONBE")
    }
}
