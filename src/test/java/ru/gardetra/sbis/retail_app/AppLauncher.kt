package ru.gardetra.sbis.retail_app

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.Schedulers
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast

/**
 * Starts the app's launcher activity under Robolectric and lets a person drive it from the command
 * line: `mvn -q test -Dtest=AppLauncher -Dsteps='1234;tap:Клиенты;back'`. Steps are separated by
 * `;` or new lines: `tap:<text or view id>` (or just the text), `type:<view id>=<text>`, `back`.
 * The visible screen is printed as text after the start and after each step.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w1280dp-h800dp-land")
class AppLauncher {

    private val activities = ArrayDeque<ActivityController<out Activity>>()

    @Test
    fun launch() {
        // Background work runs in place, so each step's result is on screen when it is printed.
        RxJavaPlugins.setIoSchedulerHandler { Schedulers.trampoline() }
        RxJavaPlugins.setComputationSchedulerHandler { Schedulers.trampoline() }
        val app = RuntimeEnvironment.getApplication()
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        start(launch)
        print("start")
        System.getProperty("steps").orEmpty().split(';', '\n').map { it.trim() }.filter { it.isNotEmpty() }
            .forEach { step ->
                perform(step)
                print(step)
            }
    }

    private fun start(intent: Intent) {
        val name = intent.component?.className
            ?: RuntimeEnvironment.getApplication().packageManager.resolveActivity(intent, 0)!!.activityInfo.name
        val activityClass = Class.forName(name).asSubclass(Activity::class.java)
        activities.addLast(Robolectric.buildActivity(activityClass, intent).setup())
        settle()
    }

    /** Runs the main looper and starts every activity the app asked for, dropping finished ones. */
    private fun settle() {
        repeat(20) {
            ShadowLooper.idleMainLooper()
            val next = activities.lastOrNull()?.let { shadowOf(it.get()).nextStartedActivity }
                ?: shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
            activities.removeAll { it.get().isFinishing }
            if (next == null) return
            start(next)
        }
    }

    private fun perform(step: String) {
        val root = currentRoot()
        when {
            step == "back" -> activities.last().get().onBackPressed()
            step.startsWith("type:") -> {
                val (id, text) = step.removePrefix("type:").split('=', limit = 2)
                (find(root) { viewId(it) == id } as EditText).setText(text)
            }
            else -> {
                val target = step.removePrefix("tap:")
                val view = find(root) { (it as? TextView)?.text?.toString() == target || viewId(it) == target }
                    ?: error("Nothing to tap: $target")
                generateSequence(view) { it.parent as? View }.first { it.isClickable }.performClick()
            }
        }
        settle()
    }

    private fun currentRoot(): View =
        ShadowDialog.getLatestDialog()?.takeIf(Dialog::isShowing)?.window?.decorView
            ?: activities.last().get().window.decorView

    private fun find(view: View, match: (View) -> Boolean): View? {
        if (!view.isShown) return null
        if (match(view)) return view
        return (view as? ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { find(group.getChildAt(it), match) } }
    }

    private fun viewId(view: View): String? =
        if (view.id == View.NO_ID) null else runCatching { view.resources.getResourceEntryName(view.id) }.getOrNull()

    private fun print(step: String) {
        val lines = mutableListOf<String>()
        fun walk(view: View, depth: Int) {
            if (!view.isShown) return
            val id = viewId(view)?.let { "#$it " }.orEmpty()
            when (view) {
                is EditText -> lines += "  ".repeat(depth) + "[${id}field: ${view.text.ifEmpty { view.hint ?: "" }}]"
                is TextView -> if (view.text.isNotEmpty()) lines += "  ".repeat(depth) + "$id${view.text}"
            }
            (view as? ViewGroup)?.let { group -> (0 until group.childCount).forEach { walk(group.getChildAt(it), depth + 1) } }
        }
        walk(currentRoot(), 0)
        println("== after $step: ${activities.last().get().javaClass.simpleName}")
        ShadowToast.getTextOfLatestToast()?.let { println("   (toast: $it)") }
        lines.forEach(::println)
    }
}
