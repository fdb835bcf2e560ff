/*
 * Tracks the single resumed FragmentActivity through application lifecycle callbacks registered at
 * construction, and calls its listeners each time such an activity resumes.
 */
package ru.gardetra.sbis.retail_app.ui.presentation.router.command_runner

import android.app.Activity
import android.app.Application
import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import javax.inject.Inject

/**
 * Следит за activity приложения и отдает ту, что сейчас на экране (после onResume и до onPause).
 */
class ResumedActivityProvider @Inject constructor(application: Application) {

    /** Activity на экране или null, если приложение свернуто. */
    var resumedActivity: FragmentActivity? = null
        private set

    private val listeners = mutableListOf<(FragmentActivity) -> Unit>()

    init {
        application.registerActivityLifecycleCallbacks(object : Application.ActivityLifecycleCallbacks {
            override fun onActivityResumed(activity: Activity) {
                // Activities that are not FragmentActivity are ignored: they neither become
                // current nor reach listeners.
                val resumed = activity as? FragmentActivity ?: return
                resumedActivity = resumed
                // A copy is iterated so a listener may add or remove listeners during the call.
                listeners.toList().forEach { it(resumed) }
            }

            override fun onActivityPaused(activity: Activity) {
                // Identity check: if activity B resumes before A pauses, A's pause must not clear
                // B.
                if (resumedActivity === activity) resumedActivity = null
            }

            override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) = Unit
            override fun onActivityStarted(activity: Activity) = Unit
            override fun onActivityStopped(activity: Activity) = Unit
            override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) = Unit
            override fun onActivityDestroyed(activity: Activity) = Unit
        })
    }

    /** [listener] вызывается при каждом выходе activity на экран. */
    fun addOnResumedListener(listener: (FragmentActivity) -> Unit) {
        // Duplicates are kept and each is called; removal takes out one occurrence.
        listeners += listener
    }

    fun removeOnResumedListener(listener: (FragmentActivity) -> Unit) {
        listeners -= listener
    }
}
