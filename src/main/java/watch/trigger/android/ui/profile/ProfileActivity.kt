package watch.trigger.android.ui.profile

import androidx.lifecycle.ViewModelProviders
import watch.trigger.android.BaseActivity
import watch.trigger.android.BaseViewModelFactory

class ProfileActivity: BaseActivity(){
    /**
     * Lazy because the activity's application isn't available before attach; the provider keeps
     * one instance across rotation.
     */
    val profileActivityVM by lazy { ViewModelProviders.of(this, BaseViewModelFactory { ProfileActivityVM(application) }).get(ProfileActivityVM::class.java) }
}
