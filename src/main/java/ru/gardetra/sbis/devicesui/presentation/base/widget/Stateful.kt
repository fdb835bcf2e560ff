package ru.gardetra.sbis.devicesui.presentation.base.widget

import android.os.Bundle

/**
 * Общий интерфейс для сохранения состояния с возможностью его последующего восстановления.
 */
interface Stateful {

    /**
     * Восстановить состояние из [savedInstanceState].
     *
     * @param savedInstanceState набор данных, ранее сохранённый через [saveState].
     */
    fun restoreState(savedInstanceState: Bundle)

    /**
     * Сохранить состояние вызывающего объекта в [outState] для последующего восстановления методом [restoreState].
     *
     * @param outState набор данных, используемый для восстановления состояния.
     */
    fun saveState(outState: Bundle)
}
