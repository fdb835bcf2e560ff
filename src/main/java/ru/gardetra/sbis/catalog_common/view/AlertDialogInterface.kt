package ru.gardetra.sbis.catalog_common.view

import android.os.Bundle
import androidx.fragment.app.DialogFragment

/**
 * Диалог-предупреждение каталога; приложение даёт свою реализацию.
 */
interface AlertDialogInterface {

    enum class DialogType { ERROR, SUCCESS }

    /**
     * Кнопка диалога.
     *
     * @property accent акцентная кнопка
     * @property actionId действие, передаваемое слушателю
     * @property closeable закрывать ли диалог по нажатию
     */
    data class Button(val text: String, val accent: Boolean, val actionId: String?, val closeable: Boolean)

    /** Слушатель действий диалога. */
    interface Listener {
        fun onContentAction(actionId: String, payload: Bundle?)
    }

    /** Создаёт слушателя для показанного диалога. */
    interface ListenerFactory {
        fun createListener(dialogFragment: DialogFragment): Listener?
    }

    fun newInstance(
        type: DialogType?,
        title: String,
        message: String?,
        buttons: List<Button>,
        cancelable: Boolean,
        listenerFactory: ListenerFactory
    ): DialogFragment
}
