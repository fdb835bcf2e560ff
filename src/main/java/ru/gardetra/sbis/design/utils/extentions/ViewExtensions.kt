/*
 * Finds the activity behind a view by unwrapping ContextWrapper layers of its context.
 */
package ru.gardetra.sbis.design.utils.extentions

import android.app.Activity
import android.content.ContextWrapper
import android.view.View

/** Активность, в контексте которой создана вью. */
fun View.getActivity(): Activity {
    var context = context
    // A context that is neither an Activity nor a ContextWrapper makes this cast throw.
    while (context !is Activity) context = (context as ContextWrapper).baseContext
    return context
}
