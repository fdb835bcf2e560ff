package ru.gardetra.retail.cashboxescommon.errors

import androidx.annotation.AttrRes
import ru.gardetra.retail.common.view.dialog.AlertDialogFragment
import ru.gardetra.sbis.plugin_struct.feature.Feature

/**
 * Хендлер ошибок модуля открытия и закрытия смены
 */
interface ShiftErrorHandler : Feature {

    /**
     * Keys shared by callers and implementations so both match on the same strings.
     * Implementations of buildErrorDialog may return null; SalePaymentDelegateImpl then shows the
     * raw error.
     */
    companion object {
        const val CLOSE_SHIFT = "CLOSE_SHIFT"
        const val SHOW_OPEN_SHIFT_AMOUNT = "SHOW_OPEN_SHIFT_AMOUNT"
    }

    /**
     * Проверяет может ли обработать ошибку [e].
     */
    fun canHandleError(e: Throwable): Boolean

    /**
     * Создает диалог для отображения ошибки.
     * @param e ошибка
     */
    fun buildErrorDialog(e: Throwable): AlertDialogFragment?

    /**
     * Метод для вызова диалога ошибки
     * @param message сообщение ошибки
     * @param title заголовок ошибки
     * @param iconRes иконка ошибки
     */
    fun showError(message: String, title: String? = null, @AttrRes iconRes: Int? = null): AlertDialogFragment
}
