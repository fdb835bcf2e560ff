/*
 * Groups two command wrappers behind one interface, one for refusal reasons and one for retail
 * sale settings.
 */
package ru.gardetra.sbis.retail.refusalreason.contract.internal

import ru.gardetra.sbis.crud.sale.crud.refusal_reason.RefusalReasonCommandWrapper
import ru.gardetra.sbis.crud.sbis.retail_settings.crud.settings.RetailSaleSettingsCommandWrapper

interface RefusalReasonInteractor {

    val commandWrapper: RefusalReasonCommandWrapper

    val saleSettingsCommandWrapper: RetailSaleSettingsCommandWrapper
}
