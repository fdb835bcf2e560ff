package ru.gardetra.retail.sale_register.filled_register.presentation.viewmodel

/**
 * Действия над продажей с позициями из зоны оплаты.
 */
interface FilledRegisterViewModel {

    /** Перейти к оплате. */
    fun onPayClick()

    /** Удалить все позиции продажи. */
    fun onDeleteAllClick()
}
