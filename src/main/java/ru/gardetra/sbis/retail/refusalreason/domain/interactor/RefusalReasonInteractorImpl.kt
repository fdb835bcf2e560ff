/*
 * Exposes the refusal reason command wrapper and the retail sale settings command wrapper as the
 * two properties this interactor overrides, and adds no logic of its own.
 */
package ru.gardetra.sbis.retail.refusalreason.domain.interactor

import ru.gardetra.sbis.crud.sale.crud.refusal_reason.RefusalReasonCommandWrapper
import ru.gardetra.sbis.crud.sbis.retail_settings.crud.settings.RetailSaleSettingsCommandWrapper
import ru.gardetra.sbis.mvp.interactor.BaseInteractor
import ru.gardetra.sbis.retail.refusalreason.contract.internal.RefusalReasonInteractor

internal class RefusalReasonInteractorImpl(
        override val commandWrapper: RefusalReasonCommandWrapper,
        override val saleSettingsCommandWrapper: RetailSaleSettingsCommandWrapper)
    : BaseInteractor(), RefusalReasonInteractor
