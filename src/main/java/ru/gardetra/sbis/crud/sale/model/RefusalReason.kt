package ru.gardetra.sbis.crud.sale.model

/**
 * Причина отмены чека или возврата.
 *
 * @property isVisible false - причина удалена (скрыта) и может быть восстановлена.
 * @property isWriteOff списывать недостачу по этой причине.
 * @property isDefault причина по умолчанию, её нельзя изменить или удалить.
 * @property isEditing строка открыта для редактирования.
 */
data class RefusalReason(
    val id: Int,
    val name: String,
    val type: RefusalReasonType,
    val isVisible: Boolean,
    val isWriteOff: Boolean,
    val isDefault: Boolean,
    val isEditing: Boolean = false
)
