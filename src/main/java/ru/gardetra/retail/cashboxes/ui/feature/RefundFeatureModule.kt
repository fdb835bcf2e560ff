/*
 * Turns the refund bindings into one RefundSaleFeatureImpl. Under CashboxesScope the component
 * keeps that single instance for as long as the component lives.
 */
package ru.gardetra.retail.cashboxes.ui.feature

import dagger.Module
import dagger.Provides
import ru.gardetra.retail.cashboxescommon.CashboxesScope
import ru.gardetra.retail.cashboxescommon.interactor.RefundProductCodeInteractor
import ru.gardetra.retail.cashboxescommon.markingcode.MarkingCodeValidatorFactory
import ru.gardetra.retail.cashboxescommon.repository.BatchRepository
import ru.gardetra.retail.cashboxescommon.repository.NomTypeParamsRepository
import ru.gardetra.retail.cashboxescommon.repository.PacksRepository
import ru.gardetra.retail.cashboxescommon.repository.devices.ScalesCommandWrapper
import ru.gardetra.retail.cashboxescommon.repository.salemobile.ProductCodeRepository
import ru.gardetra.retail.sale_register.filled_register.data.SaleRepository
import ru.gardetra.sbis.crud.sbis.retail_settings.crud.settings.RetailSaleSettingsCommandWrapper
import ru.gardetra.sbis.retail_decl.cashboxes.RefundSaleFeature
import ru.gardetra.sbis.retail_decl.cashboxes.SaleFeature

@Module
internal class RefundFeatureModule {

    /**
     * JvmName fixes the method name that the component's factory class is built on. Without it,
     * the JVM name of an internal function gets the module name appended, so renaming or removing
     * this annotation breaks the factory reference. The parameter order also differs from the
     * constructor's: priceListHolder is the third parameter but is passed fourth, after
     * packsRepository. A reorder on either side must keep the constructor order.
     */
    @Provides
    @CashboxesScope
    @JvmName("provideRefundSaleFeature\$cashboxes_multRelease")
    internal fun provideRefundSaleFeature(
        saleSettingsCommandWrapper: RetailSaleSettingsCommandWrapper,
        productCodeRepository: ProductCodeRepository,
        priceListHolder: SaleFeature.PriceListHolder,
        packsRepository: PacksRepository,
        markingCodeValidatorFactory: MarkingCodeValidatorFactory,
        productCodeInteractor: RefundProductCodeInteractor,
        saleRepository: SaleRepository,
        scalesCommandWrapper: ScalesCommandWrapper,
        batchRepository: BatchRepository,
        nomTypeParamsRepository: NomTypeParamsRepository
    ): RefundSaleFeature = RefundSaleFeatureImpl(
        saleSettingsCommandWrapper,
        productCodeRepository,
        packsRepository,
        priceListHolder,
        markingCodeValidatorFactory,
        productCodeInteractor,
        saleRepository,
        scalesCommandWrapper,
        batchRepository,
        nomTypeParamsRepository
    )
}
