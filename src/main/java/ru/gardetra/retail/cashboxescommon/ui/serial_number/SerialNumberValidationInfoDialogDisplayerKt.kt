@file:JvmName("SerialNumberValidationInfoDialogDisplayerKt")

package ru.gardetra.retail.cashboxescommon.ui.serial_number

/**
 * Действие открытия диалога, позволяющего продолжить пробитие продаж без опциональных серийных номеров.
 */
const val ACTION_PAY_WITHOUT_OPTIONAL_SERIAL_NUMBERS = "ACTION_PAY_WITHOUT_OPTIONAL_SERIAL_NUMBERS"

/**
 * Действие открытия диалога, позволяющего продолжить проведение возвратов без опциональных серийных номеров.
 */
const val ACTION_REFUND_WITHOUT_OPTIONAL_SERIAL_NUMBERS = "ACTION_REFUND_WITHOUT_OPTIONAL_SERIAL_NUMBERS"
