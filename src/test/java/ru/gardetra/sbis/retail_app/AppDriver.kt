package ru.gardetra.sbis.retail_app

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.EditText
import android.widget.Spinner
import android.widget.TextView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import io.reactivex.Scheduler
import io.reactivex.disposables.Disposable
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.Schedulers
import io.reactivex.schedulers.TestScheduler
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowSystemClock
import java.time.Duration
import java.util.concurrent.TimeUnit
import ru.gardetra.devices.generic.generated.ScannerDevice
import ru.gardetra.sbis.login.retail.createpin.presentation.view.CreatePinCodeActivity
import ru.gardetra.sbis.retail_app.ui.presentation.view.MainActivity

/**
 * Drives the app under Robolectric as a person would: starts activities the app asks for, taps
 * views by their text or id, types into fields and reads the visible screen as text.
 */
class AppDriver {

    private val activities = ArrayDeque<ActivityController<out Activity>>()

    /** Timed work (debounce, delay, interval) runs on Robolectric's clock. */
    private val computation = TestScheduler()

    /** Background work runs in place, so each step's result is on screen right after it; timed work waits for the same clock. */
    private val io = object : Scheduler() {
        override fun now(unit: TimeUnit): Long = computation.now(unit)
        override fun createWorker(): Worker = object : Worker() {
            private val now = Schedulers.trampoline().createWorker()
            private val later = computation.createWorker()
            override fun now(unit: TimeUnit): Long = computation.now(unit)
            override fun schedule(run: Runnable, delay: Long, unit: TimeUnit): Disposable =
                (if (delay > 0) later else now).schedule(run, delay, unit)
            override fun dispose() {
                now.dispose()
                later.dispose()
            }
            override fun isDisposed(): Boolean = later.isDisposed
        }
    }

    init {
        RxJavaPlugins.setIoSchedulerHandler { io }
        RxJavaPlugins.setComputationSchedulerHandler { computation }
        computation.advanceTimeTo(SystemClock.uptimeMillis(), TimeUnit.MILLISECONDS)
    }

    val activity: Activity
        get() = activities.last().get()

    /** The activities not finished, the bottom one first. */
    val openActivities: List<Activity>
        get() = activities.map { it.get() }

    /** Starts the launcher activity of the manifest. */
    fun launch(): AppDriver = apply {
        val app = RuntimeEnvironment.getApplication()
        start(app.packageManager.getLaunchIntentForPackage(app.packageName)!!)
    }

    /** Signs in with [pin] from the lock screen, creating the pin first if the user has none. */
    fun signIn(pin: String = "1234"): AppDriver = apply {
        if (activity is CreatePinCodeActivity) keys(pin).keys(pin)
        if (activity !is MainActivity) keys(pin)
    }

    fun start(intent: Intent): AppDriver = apply {
        val name = intent.component?.className
            ?: RuntimeEnvironment.getApplication().packageManager.resolveActivity(intent, 0)!!.activityInfo.name
        val activityClass = Class.forName(name).asSubclass(Activity::class.java)
        activities.lastOrNull()?.takeUnless { it.get().isFinishing }?.pause()
        activities.addLast(Robolectric.buildActivity(activityClass, intent).setup())
        settle()
    }

    /** Runs the main looper and starts every activity the app asked for (pausing the one below), dropping finished ones. */
    fun settle() {
        repeat(20) {
            ShadowLooper.idleMainLooper()
            computation.triggerActions()
            ShadowLooper.idleMainLooper()
            val next = activities.lastOrNull()?.let { shadowOf(it.get()).nextStartedActivity }
                ?: shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
            activities.removeAll { it.get().isFinishing }
            // The activity under a finished one comes back to the front.
            activities.lastOrNull()?.takeIf { (it.get() as? LifecycleOwner)?.lifecycle?.currentState == Lifecycle.State.STARTED }?.resume()
            if (next == null) return
            start(next)
        }
    }

    /** Taps the visible view with [target] as its text or id name (its clickable parent, if it is not); `text#2` is the second such view. */
    fun tap(target: String): AppDriver = apply {
        // A person taps slower than the double-tap guards of the buttons, on the screen as it is by then.
        passTime(Duration.ofSeconds(1))
        settle()
        val view = labelled(target)
        val path = generateSequence(view) { it.parent as? View }.toList()
        // A row of a list dialog is not clickable itself: its list takes the click. A spinner opens its list.
        val list = path.firstNotNullOfOrNull { it as? AdapterView<*> }?.takeUnless { it is Spinner }
        if (list != null) {
            val row = path[path.indexOf(list) - 1]
            val position = list.getPositionForView(row)
            list.performItemClick(row, position, list.getItemIdAtPosition(position))
        } else {
            path.first { it.isClickable }.performClick()
        }
        settle()
    }

    /** Taps each character of [keys] on a keypad. */
    fun keys(keys: String): AppDriver = apply { keys.forEach { tap(it.toString()) } }

    /** Types [text] into the field with [field] as its id name or its hint, or into the field inside the view with that id. */
    fun type(field: String, text: String): AppDriver = apply {
        val view = find(root()) { it is EditText && (viewId(it) == field || it.hint?.toString() == field) }
            ?: find(root()) { viewId(it) == field }?.let { outer -> find(outer) { it is EditText } }
            ?: error("No field: $field\n${screen().joinToString("\n")}")
        (view as EditText).setText(text)
        settle()
    }

    /** Swipes the row that shows [target] from right to left, far enough to open its menu. */
    fun swipe(target: String): AppDriver = apply {
        val view = labelled(target)
        val root = view.rootView
        val xy = IntArray(2).also(view::getLocationInWindow)
        val x = xy[0] + view.width - 10f
        val y = xy[1] + view.height / 2f
        val time = SystemClock.uptimeMillis()
        listOf(MotionEvent.ACTION_DOWN to 0f, MotionEvent.ACTION_MOVE to 30f, MotionEvent.ACTION_MOVE to 100f, MotionEvent.ACTION_UP to 100f)
            .forEachIndexed { i, (action, shift) ->
                val event = MotionEvent.obtain(time, time + i * 50L, action, x - shift, y, 0)
                root.dispatchTouchEvent(event)
                event.recycle()
            }
        settle()
    }

    /** Lets [millis] pass, as a person waits. */
    fun wait(millis: Long): AppDriver = apply {
        passTime(Duration.ofMillis(millis))
        settle()
    }

    private fun passTime(duration: Duration) {
        ShadowSystemClock.advanceBy(duration)
        computation.advanceTimeTo(SystemClock.uptimeMillis(), TimeUnit.MILLISECONDS)
    }

    /** Scans [code] with the workplace's barcode scanner. */
    fun scan(code: String): AppDriver = apply {
        ScannerDevice.scan(code)
        settle()
    }

    fun back(): AppDriver = apply {
        activity.onBackPressed()
        settle()
    }

    fun find(id: String): View? = find(root()) { viewId(it) == id }

    private fun labelled(target: String): View {
        val number = target.substringAfterLast('#', "").toIntOrNull()
        val label = if (number != null) target.substringBeforeLast('#') else target
        val views = mutableListOf<View>()
        // Without a whole label, one line of a label that spans lines names its view.
        val lines = mutableListOf<View>()
        fun collect(view: View) {
            if (!view.isShown) return
            val text = (view as? TextView)?.text?.toString()
            if (text == label || viewId(view) == label) views += view
            else if (text != null && label in text.lines()) lines += view
            (view as? ViewGroup)?.let { group -> (0 until group.childCount).forEach { collect(group.getChildAt(it)) } }
        }
        collect(root())
        return views.ifEmpty { lines }.getOrNull((number ?: 1) - 1) ?: error("Nothing to tap: $target\n${screen().joinToString("\n")}")
    }

    /** The visible texts of the top popup, dialog or activity, one line each, as "#id text". */
    fun screen(): List<String> {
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
        walk(root(), 0)
        return lines
    }

    fun texts(): List<String> = screen().map { it.trim().replace(Regex("^#\\S+ "), "") }

    private fun root(): View =
        shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow?.takeIf { it.isShowing }?.contentView?.rootView
            ?: ShadowDialog.getShownDialogs().lastOrNull(Dialog::isShowing)?.window?.decorView
            ?: activity.window.decorView

    private fun find(view: View, match: (View) -> Boolean): View? {
        if (!view.isShown) return null
        if (match(view)) return view
        return (view as? ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { find(group.getChildAt(it), match) } }
    }

    private fun viewId(view: View): String? =
        if (view.id == View.NO_ID) null else runCatching { view.resources.getResourceEntryName(view.id) }.getOrNull()
}
