// Stand-in for the native core's binding of a refusal reason record (the core is not here).
package ru.gardetra.sbis.sale.mobile.generated

/**
 * Причина отмены чека ([isReturn] = false) или возврата ([isReturn] = true).
 * Удалённая причина остаётся скрытой ([isVisible] = false), её можно восстановить.
 */
data class RefusalReasonModel(
    val id: Int,
    val name: String,
    val isReturn: Boolean,
    val isVisible: Boolean,
    val isWriteOff: Boolean,
    val isDefault: Boolean
)
