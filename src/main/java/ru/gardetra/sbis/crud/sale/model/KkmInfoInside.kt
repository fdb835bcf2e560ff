package ru.gardetra.sbis.crud.sale.model

import java.util.Date

/**
 * Сведения о ККТ и её фискальном накопителе (ФН).
 *
 * @property fdExpiryDate дата окончания срока действия ФН; null - неизвестна.
 * @property documentKktVersion код версии ФФД ККТ, см. [DocumentFdVersion]; null - неизвестна.
 */
data class KkmInfoInside(
    val inn: String?,
    val isFiscalMode: Boolean,
    val fdExpiryDate: Date?,
    val fdMemoryOverflow: Boolean?,
    val fdCriticalError: Boolean?,
    val immediateReplacementCryptoCoProcessor: Boolean?,
    val cryptoCoProcessorResourceExhaustion: Boolean?,
    val ofdWaitingTimeExceeded: Boolean?,
    val excisableGoodsFeature: Boolean?,
    val isVat20Ready: Boolean?,
    val documentKktVersion: Int?,
    val taxSystems: List<TaxSystemInside>?
)
