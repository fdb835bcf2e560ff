package ru.gardetra.retail.cashboxes.ui.open_close_shift.close.contract

/**
 * Навигация экрана закрытия смены.
 */
interface CloseShiftRouter {

    /** Показать ошибку. */
    fun onError(throwable: Throwable)

    /**
     * Показать диалог о проблеме перед закрытием: [title], [message] и кнопку [buttonText],
     * нажатие которой приходит действием [actionId].
     */
    fun showInfoDialog(title: String, message: String, buttonText: String, actionId: String)

    /** Закрыть диалог о проблемах перед закрытием. */
    fun closeInfoDialog()

    /** Показать ожидание закрытия смены. */
    fun showProgress(title: String)

    /** Сменить текст ожидания. */
    fun setProgressMessage(message: String)

    /** Скрыть ожидание. */
    fun hideProgress()

    /** Смена закрыта. */
    fun onShiftClosed()
}
