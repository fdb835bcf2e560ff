/*
 * Builds and shows Toast messages from a Context or a Fragment. Context extensions turn a string
 * resource into text and pass it to createToast, which passes it through asRoboto and builds the
 * toast on the application context, choosing ToastCompat or the platform Toast by API level.
 * Fragment extensions go through the private createToastOrHandle helpers, which read the
 * fragment's nullable context. When that context is null, no toast is built, a debug log entry is
 * written and null is returned, so the matching show calls do nothing. Overloads without a
 * duration use Toast.LENGTH_LONG.
 */
package ru.gardetra.sbis.design.util.toastcompat

import android.content.Context
import android.os.Build
import android.widget.Toast

import androidx.fragment.app.Fragment

import ru.gardetra.sbis.design.util.asRoboto

import timber.log.Timber

/**
 * Функции для создания и показа уведомлений Toast. На Android 7.1 используется [ToastCompat].
 */

@Deprecated("исходный класс будет удален после выполнения задачи: https://tasks.example/opendoc.html?guid=11af2f47-e2bf-4780-9551-5b2c38ed735c")
fun Context.createToast(message: CharSequence, duration: Int = Toast.LENGTH_LONG): Toast = if (Build.VERSION.SDK_INT == Build.VERSION_CODES.N_MR1) {
    // The exact match on N_MR1 means only that one API level gets ToastCompat, and every other
    // level, older or newer, takes the platform branch. Both branches use applicationContext, not
    // the receiver, for the toast and for asRoboto.
    ToastCompat.makeText(applicationContext, asRoboto(this.applicationContext, message), duration)
} else {
    Toast.makeText(applicationContext, asRoboto(this.applicationContext, message), duration)
}

/**
 * getString resolves the id before delegating, so an id that is not a string resource throws
 * Resources.NotFoundException here rather than inside the toast code.
 */
@Deprecated("исходный класс будет удален после выполнения задачи: https://tasks.example/opendoc.html?guid=11af2f47-e2bf-4780-9551-5b2c38ed735c")
fun Context.createToast(messageId: Int, duration: Int = Toast.LENGTH_LONG): Toast = createToast(message = getString(messageId), duration = duration)

@Deprecated("исходный класс будет удален после выполнения задачи: https://tasks.example/opendoc.html?guid=11af2f47-e2bf-4780-9551-5b2c38ed735c")
fun Context.showToast(message: CharSequence, duration: Int = Toast.LENGTH_LONG) = createToast(message, duration).show()

@Deprecated("исходный класс будет удален после выполнения задачи: https://tasks.example/opendoc.html?guid=11af2f47-e2bf-4780-9551-5b2c38ed735c")
fun Context.showToast(messageId: Int, duration: Int = Toast.LENGTH_LONG) = createToast(messageId, duration).show()

@Deprecated("исходный класс будет удален после выполнения задачи: https://tasks.example/opendoc.html?guid=11af2f47-e2bf-4780-9551-5b2c38ed735c")
fun Fragment.createToastIfPossible(message: CharSequence, duration: Int = Toast.LENGTH_LONG) =
    createToastOrHandle(this, context, message, duration)

@Deprecated("исходный класс будет удален после выполнения задачи: https://tasks.example/opendoc.html?guid=11af2f47-e2bf-4780-9551-5b2c38ed735c")
fun Fragment.createToastIfPossible(messageId: Int, duration: Int = Toast.LENGTH_LONG) =
    createToastOrHandle(this, context, messageId, duration)

@Deprecated("исходный класс будет удален после выполнения задачи: https://tasks.example/opendoc.html?guid=11af2f47-e2bf-4780-9551-5b2c38ed735c")
fun Fragment.showToast(message: CharSequence, duration: Int = Toast.LENGTH_LONG) = showToastOrHandle(this, context, message, duration)

@Deprecated("исходный класс будет удален после выполнения задачи: https://tasks.example/opendoc.html?guid=11af2f47-e2bf-4780-9551-5b2c38ed735c")
fun Fragment.showToast(messageId: Int, duration: Int = Toast.LENGTH_LONG) = showToastOrHandle(this, context, messageId, duration)

/**
 * The result is meant to be kept by the caller and passed back as oldToast next time. For example,
 * a first call with null cancels nothing and returns toast A. A second call cancels A, then shows
 * and returns B.
 */
@Deprecated("исходный класс будет удален после выполнения задачи: https://tasks.example/opendoc.html?guid=11af2f47-e2bf-4780-9551-5b2c38ed735c")
fun Fragment.showNewAndCancelOldToast(oldToast: Toast?, messageId: Int, duration: Int = Toast.LENGTH_LONG): Toast? {
    oldToast?.cancel()
    // This returns null without showing anything when the fragment has no context, and oldToast is
    // still cancelled in that case.
    return createToastIfPossible(messageId, duration)?.apply { show() }
}

private fun showToastOrHandle(parent: Fragment, context: Context?, message: CharSequence, duration: Int) {
    createToastOrHandle(parent, context, message, duration)?.show()
}

private fun showToastOrHandle(parent: Fragment, context: Context?, messageId: Int, duration: Int) {
    createToastOrHandle(parent, context, messageId, duration)?.show()
}

/**
 * With a null context the empty fallback text never reaches a toast, because the CharSequence
 * overload then also sees the null context and returns null.
 */
private fun createToastOrHandle(parent: Fragment, context: Context?, messageId: Int, duration: Int) =
    createToastOrHandle(parent, context, context?.getString(messageId) ?: "", duration)

private fun createToastOrHandle(parent: Fragment, context: Context?, message: CharSequence, duration: Int): Toast? {
    // The safe call skips createToast entirely when the context is null, which is the only way
    // toast ends up null.
    val toast = context?.createToast(message, duration)
    if (toast == null) {
        handleNull(parent)
    }
    return toast
}

private fun handleNull(parent: Fragment) {
    // A new exception is passed only so that Timber records a stack trace of the caller. Nothing
    // is thrown, and the entry is at debug level.
    Timber.d(IllegalStateException(), "Context of $parent is null")
}

/**
 * This and the following overloads only fix the duration to Toast.LENGTH_LONG and delegate to the
 * two-argument versions of the same receiver type.
 */
@Deprecated("исходный класс будет удален после выполнения задачи: https://tasks.example/opendoc.html?guid=11af2f47-e2bf-4780-9551-5b2c38ed735c")
fun Context.createToast(messageId: Int): Toast = createToast(messageId, Toast.LENGTH_LONG)

@Deprecated("исходный класс будет удален после выполнения задачи: https://tasks.example/opendoc.html?guid=11af2f47-e2bf-4780-9551-5b2c38ed735c")
fun Context.createToast(message: CharSequence): Toast = createToast(message, Toast.LENGTH_LONG)

@Deprecated("исходный класс будет удален после выполнения задачи: https://tasks.example/opendoc.html?guid=11af2f47-e2bf-4780-9551-5b2c38ed735c")
fun Fragment.createToastIfPossible(messageId: Int) = createToastIfPossible(messageId, Toast.LENGTH_LONG)

@Deprecated("исходный класс будет удален после выполнения задачи: https://tasks.example/opendoc.html?guid=11af2f47-e2bf-4780-9551-5b2c38ed735c")
fun Fragment.createToastIfPossible(message: CharSequence) = createToastIfPossible(message, Toast.LENGTH_LONG)

@Deprecated("исходный класс будет удален после выполнения задачи: https://tasks.example/opendoc.html?guid=11af2f47-e2bf-4780-9551-5b2c38ed735c")
fun Fragment.showNewAndCancelOldToast(oldToast: Toast?, messageId: Int) = showNewAndCancelOldToast(oldToast, messageId, Toast.LENGTH_LONG)

@Deprecated("исходный класс будет удален после выполнения задачи: https://tasks.example/opendoc.html?guid=11af2f47-e2bf-4780-9551-5b2c38ed735c")
fun Context.showToast(messageId: Int) = showToast(messageId, Toast.LENGTH_LONG)

@Deprecated("исходный класс будет удален после выполнения задачи: https://tasks.example/opendoc.html?guid=11af2f47-e2bf-4780-9551-5b2c38ed735c")
fun Context.showToast(message: CharSequence) = showToast(message, Toast.LENGTH_LONG)

/**
 * This resolves to Fragment.showToast(Int, Int), so a fragment without a context still goes
 * through the null handling instead of any Context extension.
 */
@Deprecated("исходный класс будет удален после выполнения задачи: https://tasks.example/opendoc.html?guid=11af2f47-e2bf-4780-9551-5b2c38ed735c")
fun Fragment.showToast(messageId: Int) = showToast(messageId, Toast.LENGTH_LONG)

@Deprecated("исходный класс будет удален после выполнения задачи: https://tasks.example/opendoc.html?guid=11af2f47-e2bf-4780-9551-5b2c38ed735c")
fun Fragment.showToast(message: CharSequence) = showToast(message, Toast.LENGTH_LONG)
