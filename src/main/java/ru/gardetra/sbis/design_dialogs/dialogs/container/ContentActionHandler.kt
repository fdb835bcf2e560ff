package ru.gardetra.sbis.design_dialogs.dialogs.container

import android.os.Bundle

/**
 * Обработчик действий из содержимого диалога (нажатие кнопки и т.п.).
 */
interface ContentActionHandler {

    /**
     * @param actionId идентификатор действия, заданный содержимым.
     * @param data     дополнительные данные действия, если есть.
     */
    fun onContentAction(actionId: String, data: Bundle?)
}
