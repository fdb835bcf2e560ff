package ru.gardetra.sbis.retail_decl.cashboxes

/**
 * Контракт продажи для других модулей.
 */
interface SaleFeature {

    /** Учет серийных номеров позиции. */
    enum class SerialNumbersAccounting { NONE, REFERENTIAL, FULL }

    /**
     * Действия тултипа изменения цены позиции.
     */
    interface DiscountTooltipActionsListener {
        fun onSetPriceToMrcValueClick()
        fun onSystemDiscountClick()
        fun onPlainRevertClick()
        fun onRevertWithConfirmationClick()
        fun onRememberDiscountClick()
    }
}
