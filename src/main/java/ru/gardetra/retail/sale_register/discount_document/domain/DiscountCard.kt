package ru.gardetra.retail.sale_register.discount_document.domain

import kotlin.math.roundToInt

/**
 * Бизнес-модель дисконтной карты покупателя
 *
 * @property number номер дисконтной карты
 * @property title наименование дисконтной карты
 * @property owner имя владельца карты
 * @property availableBonus Остаток бонусов к списанию
 * @property availableBonusAsString остаток бонусов для отображения
 */
data class DiscountCard(
        val number: String?,
        val title: String?,
        val owner: String?,
        val availableBonus: Double?
) {
    /**
     * Остаток бонусов, округлённый до целого, в виде строки
     */
    val availableBonusAsString: String?
        get() = availableBonus?.let { it.roundToInt().toString() }


    /**
     * Заголовок из номера и наименования карты
     */
    val cardTitleText: String
        get() = listOfNotNull(number, title)
                .joinToString(separator = "  ")
}
