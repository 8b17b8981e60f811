/*
 * Application subclass that stores the application context in a companion field and starts
 * Crashlytics through Fabric at startup.
 */
package watch.trigger.android

import android.app.Activity
import android.app.Application
import android.content.Context

import com.crashlytics.android.Crashlytics

import io.fabric.sdk.android.Fabric

class TriggerWatch : Application() {
    override fun onCreate() {
        super.onCreate()
        // ctx stays null until this runs.
        ctx = applicationContext
        Fabric.with(this, Crashlytics())
    }

    fun get(activity: Activity): TriggerWatch {
        return activity.application as TriggerWatch
    }

    companion object {

        var ctx: Context? = null
    }
}
