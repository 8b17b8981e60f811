/*
 * Shows the meta triggers in an admin list and lets an admin rename a trigger and change its
 * categories, writing the edit to the Realtime Database under admin/triggerList. onCreate
 * subscribes to the view model's two LiveData lists and then starts both loads. The observers
 * refill localTriggerList, through the adapter, and localCategoryList. An up vote on a row reaches
 * the VoteListener, which builds the edit dialog from those two lists, and the dialog's Save
 * button writes the result. No row can be edited until the categories have arrived.
 */
package watch.trigger.android.ui.admin

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.gms.tasks.Task
import com.google.firebase.database.FirebaseDatabase
import com.google.firebase.functions.HttpsCallableResult
import com.orhanobut.logger.Logger
import watch.trigger.android.BaseActivity
import watch.trigger.android.BaseViewModelFactory
import watch.trigger.android.R
import watch.trigger.android.adapters.CategoryAdapter
import watch.trigger.android.adapters.KAdminTriggerAdapter
import watch.trigger.android.interfaces.VoteListener
import watch.trigger.android.testtriggermodel.KCategory
import watch.trigger.android.testtriggermodel.KTrigger

class KAdminActivity : BaseActivity() {
    private val adminViewModel by lazy {
        ViewModelProviders.of(this, BaseViewModelFactory { AdminActivityViewModel(application) })[AdminActivityViewModel::class.java]
    }

    private val localTriggerList = ArrayList<KTrigger>()
    private val localCategoryList = ArrayList<KCategory>()

    /**
     * This refers to adminTriggerAdapter, which is declared further down. That works because
     * LiveData calls onChanged only once the activity is started, after every field is set.
     */
    private val triggerListObserver = object : Observer<ArrayList<KTrigger>> {
        override fun onChanged(t: ArrayList<KTrigger>) {
            // The adapter shows localTriggerList itself, so a position from the adapter maps to
            // the same trigger. Each value is the whole list and replaces the rows.
            localTriggerList.clear()
            adminTriggerAdapter.addToTriggers(t)
            adminTriggerAdapter.notifyDataSetChanged()
        }
    }

    private val catListObserver = object : Observer<ArrayList<KCategory>> {
        override fun onChanged(t: ArrayList<KCategory>) {
            // The KCategory objects kept here are reused by every edit dialog, and each dialog
            // rewrites their isSelected flags.
            localCategoryList.clear()
            localCategoryList.addAll(t)
        }
    }

    private val adminTriggerAdapter = KAdminTriggerAdapter(localTriggerList, object : VoteListener {
        // Always returns null: no vote request is made, and a down vote does nothing.
        override fun userVoting(userID: String, movieID: String, triggerID: String, vote: Boolean): Task<HttpsCallableResult>? {
            // Until the categories have loaded, an up vote opens nothing.
            if (vote && localCategoryList.isNotEmpty()) {
                // triggerID carries the adapter position here; it indexes localTriggerList, the
                // list the adapter shows.
                val positionInt = Integer.parseInt(triggerID)
                Logger.d("Position is %s", positionInt.toString())
                val trigger = localTriggerList[positionInt]
                // categories is the trigger's own list. It is passed on as selected and rewritten
                // in place on Save.
                val categories = trigger.category
                val inflater = getSystemService(LAYOUT_INFLATER_SERVICE) as LayoutInflater
                // layout_root is the dialog layout's own root, so the activity has none and the
                // lookups below search the inflated view.
                val addTriggerView = inflater.inflate(R.layout.add_trigger_layout, findViewById<ViewGroup>(R.id.layout_root))

                val categoryRV: RecyclerView = addTriggerView.findViewById(R.id.rvCategory)
                categoryRV.layoutManager = LinearLayoutManager(this@KAdminActivity, RecyclerView.VERTICAL, false)

                val triggerNameET = addTriggerView.findViewById<EditText>(R.id.trigger_id)
                triggerNameET.setText(trigger.triggerName)

                // Marks a shared category checked only when its name is in this trigger's list, so
                // the dialog starts from the stored state. For example, a trigger with category
                // [A] leaves A checked and every other category unchecked.
                localCategoryList.forEach { it.apply { this.isSelected = categories!!.contains(this.categoryName) } }
                val adapter = CategoryAdapter(localCategoryList)
                categoryRV.adapter = adapter

                getEditAlertDialog(trigger, localCategoryList, addTriggerView, triggerNameET, categories!!).show()
            }
            return null
        }

        override fun login(triggerID: String, vote: Boolean) = Unit
    })

    /**
     * The list observer runs only after onCreate returns and the activity starts. setupRV has
     * therefore attached the adapter by the time rows arrive, even when the cached list is set
     * synchronously.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_admin_panel)
        adminViewModel.triggerList.observe(this, triggerListObserver)
        adminViewModel.categoryList.observe(this, catListObserver)
        adminViewModel.getMetaTriggers()
        adminViewModel.getCategories()
        setupRV()

        findViewById<Button>(R.id.recount).setOnClickListener {
            // The returned Task is not observed, so the recount result is neither shown nor logged
            // here.
            adminViewModel.recount()
        }
    }

    private fun getEditAlertDialog(trigger: KTrigger, categories: ArrayList<KCategory>, triggerLayout: View, triggerName: EditText, selected: ArrayList<String>): AlertDialog {
        val dialogBuilder = AlertDialog.Builder(this@KAdminActivity)
        dialogBuilder.setView(triggerLayout)
        dialogBuilder.setPositiveButton("Save") { dialog: DialogInterface, _: Int ->
            val triggerNameString = triggerName.text.trim().toString()
            dialog.dismiss()
            // selected is the list passed in from trigger.category; it is emptied first so the
            // saved list holds the checked names only.
            selected.clear()
            // Only the isSelected flags held at Save time decide the saved set, whatever was
            // toggled in this dialog.
            categories.forEach { if (it.isSelected) selected.add(it.categoryName) }
            val key = trigger.id
            // Updating the in-memory trigger keeps the next dialog for this row in step with what
            // was written.
            trigger.apply { this.triggerName = triggerNameString; this.category = selected }
            assert(key != null)
            val firebaseNode = FirebaseDatabase.getInstance().getReference("admin")
            // Name and categories are written separately under admin/triggerList/<id>; selected
            // stays the trigger's category list for the next edit.
            firebaseNode.child("triggerList").child(key).child("triggerName").setValue(triggerNameString)
            firebaseNode.child("triggerList").child(key).child("category").setValue(selected)
        }
        // Cancel writes nothing. isSelected changes made in the dialog stay on the shared
        // categories until the next dialog resets them from its trigger.
        dialogBuilder.setNegativeButton("Cancel") { dialog: DialogInterface, _: Int -> dialog.dismiss() }
        return dialogBuilder.create()
    }

    private fun setupRV() {
        val linearLayoutManager = LinearLayoutManager(this@KAdminActivity, RecyclerView.VERTICAL, false)
        val adminTriggerRV: RecyclerView = findViewById(R.id.adminTriggers_rv)
        adminTriggerRV.layoutManager = linearLayoutManager
        adminTriggerRV.adapter = adminTriggerAdapter
    }

}
