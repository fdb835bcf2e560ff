package ru.gardetra.sbis.retail_app.ui.presentation.router.command_runner

import androidx.fragment.app.FragmentActivity
import javax.inject.Inject

/**
 * Выполняет команды навигации на activity, которая сейчас на экране. Если такой нет, команды ждут,
 * пока activity не выйдет на экран, и выполняются в порядке поступления.
 */
class CommandOnActivityRunner @Inject constructor(
    private val activityProvider: ResumedActivityProvider
) {

    private val pending = ArrayDeque<(FragmentActivity) -> Unit>()

    init {
        activityProvider.addOnResumedListener { activity ->
            while (pending.isNotEmpty()) pending.removeFirst()(activity)
        }
    }

    fun run(command: (FragmentActivity) -> Unit) {
        val activity = activityProvider.resumedActivity
        if (activity != null) command(activity) else pending.addLast(command)
    }
}
