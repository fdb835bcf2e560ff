package ru.gardetra.retail.sale_register.filled_register.data.discounts

import java.util.Date
import java.util.HashSet
import java.util.UUID

/** Модель данных для карты лояльности. */
data class DiscountCardModel(
    /** Локальный идентификатор модели. */
    val modelUuid: UUID? = null,
    /** Идентификатор карты. */
    val cardId: Long? = null,
    /** Номер карты. */
    val cardNumber: String? = null,
    /** Признак блокировки карты. */
    val cardLocked: Boolean? = null,
    /** Дата старта действия карты. */
    val cardStartDate: Date? = null,
    /** Идентификатор клиента.  */
    val clientId: Long? = null,
    /** Имя клиента карты. */
    val clientName: String? = null,
    /** Идентификатор эмиссии. */
    val emissionId: Long? = null,
    /** Локальный идентификатор эмиссии. */
    val emissionUuid: UUID? = null,
    /** Название эмиссии. */
    val emissionName: String? = null,
    /** Признак блокировки эмиссии. */
    val emissionLocked: Boolean? = null,
    /** Дата старта действия эмиссии. */
    val emissionStartDate: Date? = null,
    /** Дата окончания действия эмиссии. */
    val emissionEndDate: Date? = null,
    /** Список скидок по эмиссии. */
    val emissionDiscounts: List<EmissionDiscountModel> = emptyList(),
    /** Стоимость покупок по карте.  */
    val salesCost: Double? = null,
    /** Количество покупок по карте.  */
    val salesCount: Long? = null,
    /** Доступно по бонусной программе. */
    val availableBonusBalance: Double? = null,
    /** Итоговый бонусный баланс. */
    val totalBonusBalance: Double? = null,
    /** Признак, что модель с сервера. */
    val fromCloud: Boolean,
    /** Признак, что модель новая, не сохранена на сервере. */
    val isNew: Boolean,
    /** Список необходимых дополнительных данных о клиенте. */
    val requiredClientData: HashSet<ClientDataField> = HashSet(),
    /** Статус локальных изменений. */
    val localStatus: LocalStatus? = null
)
