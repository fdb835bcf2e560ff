package ru.gardetra.retail.sale_register.client.presentation.model

import java.util.UUID
import ru.gardetra.retail.cashboxescommon.model.BonusSettings
import ru.gardetra.retail.cashboxescommon.model.Contacts
import ru.gardetra.retail.cashboxescommon.model.DiscountCardInfo
import ru.gardetra.retail.cashboxescommon.model.salemobile.BonusValues

/** Начальные параметры экрана клиента продажи [saleUuid]. */
data class ClientScreenInitialParams(
    val clientUuid: UUID?,
    val saleUuid: UUID,
    val bonusValues: BonusValues?,
    val saleContacts: Contacts?,
    val showBonusPanel: Boolean,
    val showElectronicReceiptViews: Boolean,
    val discountCardInfo: DiscountCardInfo?,
    val bonusSettings: BonusSettings?
)
