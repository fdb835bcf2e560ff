/*
 * Builds the retail AlertDialogFragment from the catalog's description of a dialog. The optional
 * dialog type is mapped to the retail type, each button is copied into ButtonParams and the
 * catalog listener factory is wrapped. ListenerFactoryAdapter is called by the dialog with itself
 * and asks the catalog factory for a listener. A non-null result is wrapped in ListenerAdapter,
 * which forwards each content action id and payload unchanged.
 */
package ru.gardetra.sbis.catalog.view.retail

import android.os.Bundle
import androidx.fragment.app.DialogFragment
import ru.gardetra.retail.common.view.dialog.AlertDialogFragment
import ru.gardetra.sbis.catalog_common.view.AlertDialogInterface
import ru.gardetra.sbis.design_dialogs.dialogs.container.ContentActionHandler

/**
 * Реализация интерфейса [AlertDialogInterface] для Ритейла. Делегирует вызовы методов вводной библиотеке Ритейла.
 */
class AlertDialogProvider : AlertDialogInterface {

    override fun newInstance(
        type: AlertDialogInterface.DialogType?,
        title: String,
        message: String?,
        buttons: List<AlertDialogInterface.Button>,
        cancelable: Boolean,
        listenerFactory: AlertDialogInterface.ListenerFactory
    ): DialogFragment {
        // A null type becomes NEUTRAL. This when is an expression over an enum, so it must cover
        // every DialogType constant, and a new constant will not compile until it is mapped here.
        val vikkiType = when (type) {
            AlertDialogInterface.DialogType.ERROR -> AlertDialogFragment.AlertDialogType.ERROR
            AlertDialogInterface.DialogType.SUCCESS -> AlertDialogFragment.AlertDialogType.SUCCESS
            null -> AlertDialogFragment.AlertDialogType.NEUTRAL
        }
        // Buttons keep their order, and text, accent flag, action id and closeable flag are copied
        // field for field.
        val vikkiButtons = buttons.map {
            AlertDialogFragment.ButtonParams(
                it.text,
                it.accent,
                it.actionId,
                it.closeable
            )
        }
        return AlertDialogFragment.newInstance(
            AlertDialogFragment.Params(vikkiType, title, vikkiButtons, message)
        ).setListenerFactory(ListenerFactoryAdapter(listenerFactory))
    }

    /**
     * Адаптирует фабрику слушателей каталога к фабрике слушателей диалога Ритейла.
     */
    class ListenerFactoryAdapter(
        private val factory: AlertDialogInterface.ListenerFactory
    ) : AlertDialogFragment.ListenerFactory {
        /**
         * When the catalog factory returns null, the dialog gets no action handler.
         */
        override fun invoke(dialogFragment: AlertDialogFragment): ContentActionHandler? =
            factory.createListener(dialogFragment)?.let { ListenerAdapter(it) }
    }

    /**
     * Передаёт действия из содержимого диалога слушателю каталога.
     */
    class ListenerAdapter(private val listener: AlertDialogInterface.Listener) : ContentActionHandler {
        override fun onContentAction(actionId: String, payload: Bundle?) = listener.onContentAction(actionId, payload)
    }
}
