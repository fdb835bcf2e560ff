package ru.gardetra.retail.cashboxes.ui.open_close_shift.open.contract

import androidx.lifecycle.LiveData

/**
 * Состояние открытия смены, которое наблюдает экран.
 */
interface OpenShiftStateHolder {

    /** Ошибка открытия смены. */
    val errorObserver: LiveData<Throwable>

    /** Показ диалога ожидания. */
    val progressDialog: LiveData<Boolean>

    /** Текст диалога ожидания. */
    val progressMessageProvider: LiveData<String>
}
