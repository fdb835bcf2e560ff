package ru.gardetra.sbis.devicesui.presentation.base.informer

/**
 * Arguments for InformationWindowController.showInformerDialog; only title has a default, so the
 * message resource and buttons are required.
 */
class InformerDialogParams(
    val title: String = "",
    val messageRes: Int,
    val messageResPointer: Array<String>,
    val buttons: List<InformationWindowButton>
){
    /**
     * Кнопка информационного окна
     * @param textResId id ресурса для отображения текста на кнопке.
     * @param actionId id экшена, привязанного к кнопке.
     * @param isAccent признак акцентной кнопки.
     * **/
    class InformationWindowButton(
        val textResId: Int,
        val actionId: String,
        val isAccent: Boolean
    )
}
