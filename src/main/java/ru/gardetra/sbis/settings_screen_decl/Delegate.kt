package ru.gardetra.sbis.settings_screen_decl

import android.content.Context

/**
 * Делегат экрана настроек, через который обработчики пунктов выполняют действия.
 */
interface Delegate {

    /** Выполняет [action] с контекстом экрана. */
    fun runCustomActionWithContext(action: (Context) -> Unit)
}
