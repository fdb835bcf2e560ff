package ru.gardetra.sbis.devicesui.presentation.base.informer

/**
 * Контроллер показа информационного окна.
 * */
interface InformationWindowController {
    /**
     * Shows a dialog whose title, message and buttons all come from params.
     */
    fun showInformerDialog(params: InformerDialogParams)
}
