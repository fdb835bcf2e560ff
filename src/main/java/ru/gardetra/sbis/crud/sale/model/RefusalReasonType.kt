package ru.gardetra.sbis.crud.sale.model

/**
 * Вид причины отказа: отмена чека или возврат товара.
 */
enum class RefusalReasonType(val id: Int) {
    CANCEL(0),
    RETURN(1);

    companion object {
        fun getTypeById(id: Int): RefusalReasonType = values().first { it.id == id }
    }
}
