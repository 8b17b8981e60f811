package watch.trigger.android

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.net.Uri
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.SearchView
import android.widget.TextView
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import standin.server.StandInServers
import java.io.File
import java.time.Duration

/**
 * The README's start. It plays Android's part for one session and no more: starts the stand-in
 * servers, launches the launcher activity (or -Dstart.intent: an activity class name, or a URI
 * delivered as a VIEW intent), starts each activity the app asks for and hands results back, lets
 * the main looper and background work settle, prints the texts the screen shows and saves a PNG
 * of the window to the path it prints. -Dstart.qualifiers changes the screen, e.g. "+h2400dp".
 *
 * -Dstart.steps takes what a person would do, separated by ';': "tap:<shown text>",
 * "type:<view id name>=<text>" (an EditText or a SearchView; the id may also be a public int constant of the
 * screen's class, as on the stand-in sign-in screen; with no such view, the first EditText),
 * "menu:<item id name>", "back". Taps and typing go to a dialog while one is showing.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class StartApp {

    private val stack = ArrayList<Activity>()
    // The intent each activity was started with, for those started for a result.
    private val requests = HashMap<Activity, Intent>()

    @Test
    fun start() {
        StandInServers.start()
        System.getProperty("start.qualifiers")?.let { RuntimeEnvironment.setQualifiers(it) }
        val app = RuntimeEnvironment.getApplication()
        val spec = System.getProperty("start.intent", "")
        val intent = when {
            spec.isEmpty() -> app.packageManager.getLaunchIntentForPackage(app.packageName)!!
            spec.contains(":") -> Intent(Intent.ACTION_VIEW, Uri.parse(spec))
            else -> Intent().setClassName(app, spec)
        }
        launch(intent)
        settle()
        for (step in System.getProperty("start.steps", "").split(";").map { it.trim() }.filter { it.isNotEmpty() }) {
            println("step: $step")
            perform(stack.last(), step)
            settle()
        }
        report(stack.last())
    }

    private fun launch(intent: Intent, forResult: Boolean = false) {
        val resolved = RuntimeEnvironment.getApplication().packageManager.resolveActivity(intent, 0)
        if (resolved == null) {
            println("outside the app: $intent")
            return
        }
        @Suppress("UNCHECKED_CAST")
        val type = Class.forName(resolved.activityInfo.name) as Class<Activity>
        stack.add(Robolectric.buildActivity(type, intent).setup().get())
        if (forResult) requests[stack.last()] = intent
    }

    /** Idles the main looper, moving its clock on, while background threads finish their work. */
    private fun settle() {
        repeat(100) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            Thread.sleep(30)
            followActivities()
        }
    }

    private fun followActivities() {
        val top = stack.lastOrNull() ?: return
        val forResult = shadowOf(top).nextStartedActivityForResult
        val started = forResult?.intent ?: shadowOf(top).nextStartedActivity
        if (forResult != null) shadowOf(top).nextStartedActivity
        if (started != null) {
            launch(started, forResult != null)
        } else if (top.isFinishing && stack.size > 1) {
            stack.removeAt(stack.size - 1)
            requests.remove(top)?.let { shadowOf(stack.last()).receiveResult(it, shadowOf(top).resultCode, shadowOf(top).resultIntent) }
        }
    }

    /** The window steps act on: the dialog showing, else the activity's. */
    private fun root(activity: Activity): View =
            ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.window?.decorView ?: activity.window.decorView

    private fun perform(activity: Activity, step: String) {
        val root = root(activity)
        val (verb, arg) = step.split(":", limit = 2).let { it[0] to it.getOrElse(1) { "" } }
        when (verb) {
            "tap" -> views(root).first { it is TextView && it.isShown && it.text.toString() == arg }
                    .let { generateSequence(it) { v -> v.parent as? View }.first { v -> v.isClickable }.performClick() }
            "type" -> {
                val (id, text) = arg.split("=", limit = 2)
                // An id that is no resource is looked up as a public int constant of the screen's class.
                val viewId = activity.resources.getIdentifier(id, "id", activity.packageName).takeIf { it != 0 }
                        ?: runCatching { activity.javaClass.getField(id).getInt(null) }.getOrDefault(0)
                when (val view = root.findViewById<View>(viewId) ?: views(root).firstOrNull { it is EditText && it.isShown }) {
                    is SearchView -> view.setQuery(text, false)
                    is EditText -> view.setText(text)
                }
            }
            "menu" -> shadowOf(activity).clickMenuItem(activity.resources.getIdentifier(arg, "id", activity.packageName))
            "back" -> activity.onBackPressed()
        }
    }

    private fun views(view: View): Sequence<View> = sequenceOf(view) +
            ((view as? ViewGroup)?.let { group -> (0 until group.childCount).asSequence().flatMap { views(group.getChildAt(it)) } } ?: emptySequence())

    private fun report(activity: Activity) {
        println("screen: ${activity.javaClass.name}")
        activity.supportMenuItems().forEach { println("menu: $it") }
        for (window in listOf(activity.window.decorView, root(activity)).distinct()) {
            if (window != activity.window.decorView) println("dialog:")
            for (view in views(window).filter { it is TextView && it.isShown }) {
                val text = (view as TextView).text.toString().ifEmpty { view.hint?.let { "[hint] $it" } ?: "" }
                if (text.isNotBlank()) println("text: $text")
            }
        }
        ShadowToast.getTextOfLatestToast()?.let { println("toast: $it") }
        val decor = activity.window.decorView
        val bitmap = Bitmap.createBitmap(decor.width, decor.height, Bitmap.Config.ARGB_8888)
        decor.draw(Canvas(bitmap))
        val file = File(System.getProperty("start.png", "target/screen.png")).absoluteFile
        file.parentFile.mkdirs()
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("screenshot: $file")
    }

    private fun Activity.supportMenuItems(): List<String> {
        val menu = shadowOf(this).optionsMenu ?: return emptyList()
        return (0 until menu.size()).map { menu.getItem(it) }.filter { it.isVisible }.map { it.title.toString() }
    }
}
