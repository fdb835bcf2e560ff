package ru.gardetra.sbis.login.common.utils.safety

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner

/**
 * Выполняет команды над фрагментом [fragment] и его дочерним FragmentManager тогда, когда это
 * безопасно: после onResume, пока состояние не сохранено.
 */
class FragmentCommandRunner<F : Fragment>(private val fragment: F) {

    private val pending = ArrayList<(F, FragmentManager) -> Unit>()

    init {
        fragment.lifecycle.addObserver(object : DefaultLifecycleObserver {
            override fun onResume(owner: LifecycleOwner) = runPending()

            override fun onDestroy(owner: LifecycleOwner) = pending.clear()
        })
    }

    /**
     * Выполняет [command] сейчас, если фрагмент активен, иначе запоминает её до его onResume.
     * Вызывать из главного потока.
     */
    fun runCommandSticky(command: (F, FragmentManager) -> Unit) {
        if (canRun()) command(fragment, fragment.childFragmentManager)
        else pending += command
    }

    private fun canRun() = fragment.lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED) &&
        !fragment.childFragmentManager.isStateSaved

    private fun runPending() {
        val commands = pending.toList()
        pending.clear()
        commands.forEach { it(fragment, fragment.childFragmentManager) }
    }
}
