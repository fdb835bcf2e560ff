/*
 * Declares what refund code can obtain and how the component is assembled. Its six provision
 * methods are backed either by objects bound on the builder or by the three components listed as
 * dependencies.
 */
package ru.gardetra.retail.cashboxes.ui

import dagger.BindsInstance
import dagger.Component
import ru.gardetra.retail.cashboxescommon.di.CashboxesCommonComponent
import ru.gardetra.retail.cashboxescommon.interactor.CashboxescommonWarehouseProvider
import ru.gardetra.retail.cashboxescommon.payment.PaymentFeature
import ru.gardetra.retail.cashboxescommon.refund.RefundDelegate
import ru.gardetra.retail.cashboxescommon.repository.devices.ScalesCommandWrapper
import ru.gardetra.retail.sale_register.feature.SaleFeatureComponent
import ru.gardetra.retail.sale_register.filled_register.data.SaleRepository
import ru.gardetra.sbis.common.data.DependencyProvider
import ru.gardetra.sbis.crud.sbis.retail_settings.crud.settings.RetailSaleSettingsCommandWrapper
import ru.gardetra.sbis.crud.sbis.retail_settings.di.RetailSettingsSingletonComponent
import ru.gardetra.sbis.retail.settingscommon.feature.taxeditkkm.ui.TaxEditKkmFragmentProvider
import ru.gardetra.sbis.retail_decl.cashboxes.PriceListHolderForReturnProvider
import ru.gardetra.sbis.retail_presto.g.CommonNomenclatureFacade

/**
 * Зависимости возврата от других модулей.
 */
@Component(dependencies = [RetailSettingsSingletonComponent::class, CashboxesCommonComponent::class, SaleFeatureComponent::class])
interface RefundDependenciesComponent {

    /**
     * Served from the settings component's own getter rather than from a bound instance.
     */
    fun retailSaleSettingsCommandWrapper(): RetailSaleSettingsCommandWrapper

    fun nomenclatureFacade(): DependencyProvider<CommonNomenclatureFacade>

    fun warehouseProvider(): CashboxescommonWarehouseProvider

    fun scalesCommandWrapper(): ScalesCommandWrapper

    /**
     * Served from the sale component rather than from a bound instance.
     */
    fun saleRepository(): SaleRepository

    fun priceListHolderForReturnProvider(): PriceListHolderForReturnProvider

    /**
     * Every setter must be called before build; a missing one makes build fail.
     */
    @Component.Builder
    interface Builder {
        /**
         * BindsInstance makes the argument injectable by its type. It backs the accessor of that
         * type whatever this setter is called.
         */
        @BindsInstance
        fun baseDatabaseFeature(nomenclatureFacade: DependencyProvider<CommonNomenclatureFacade>): Builder
        /**
         * Setters without BindsInstance supply the dependency components named in the Component
         * annotation.
         */
        fun retailSettingsSingletonComponent(component: RetailSettingsSingletonComponent): Builder
        @BindsInstance
        fun scalesCommandWrapper(scalesCommandWrapper: ScalesCommandWrapper): Builder
        @BindsInstance
        fun refundDelegate(refundDelegate: RefundDelegate): Builder
        fun cashboxesCommonComponent(component: CashboxesCommonComponent): Builder
        fun saleFeatureComponent(component: SaleFeatureComponent): Builder
        @BindsInstance
        fun priceListHolderForReturnProvider(provider: PriceListHolderForReturnProvider): Builder
        @BindsInstance
        fun paymentFeature(paymentFeature: PaymentFeature): Builder
        @BindsInstance
        fun taxEditKkmFragmentProvider(provider: TaxEditKkmFragmentProvider): Builder
        /**
         * The object bound here backs warehouseProvider().
         */
        @BindsInstance
        fun offlineStocsContractorFeature(warehouseProvider: CashboxescommonWarehouseProvider): Builder
        fun build(): RefundDependenciesComponent
    }
}
