/*
 * Dagger component that assembles the client screen's dependencies. Its factory receives the
 * fragment and shared repositories and features as bound instances. These are combined with
 * ClientFragmentModule's bindings, which are derived from the fragment's arguments. Callers must
 * build it through Factory and then call inject before using any injected field of ClientFragment.
 */
package ru.gardetra.retail.sale_register.client.di

import dagger.BindsInstance
import dagger.Component
import ru.gardetra.retail.cashboxescommon.bonuses_pincode.feature.BonusesPinCodeFeature
import ru.gardetra.retail.sale_register.client.presentation.view.ClientFragment
import ru.gardetra.retail.sale_register.discount_document.DiscountCardRepository
import ru.gardetra.retail.sale_register.discounts.data.DiscountsRepository
import ru.gardetra.retail.sale_register.register.data.SaleRepository
import ru.gardetra.retail.sale_register.filled_register.domain.SaleInteractor
import ru.gardetra.sbis.common.rx.RxBus
import ru.gardetra.sbis.common.util.ResourceProvider
import ru.gardetra.sbis.crud.payment_settings.crud.PaymentSettingsCommandWrapper
import ru.gardetra.sbis.retail.client.feature.ClientsFeature

@ClientScope
@Component(modules = [ClientFragmentModule::class])
interface ClientComponent {

    @Component.Factory
    interface Factory {
        fun create(
            @BindsInstance
            fragment: ClientFragment,
            @BindsInstance
            resourceProvider: ResourceProvider,
            @BindsInstance
            saleRepository: SaleRepository,
            @BindsInstance
            rxBus: RxBus,
            @BindsInstance
            discountCardRepository: DiscountCardRepository,
            @BindsInstance
            discountsRepository: DiscountsRepository,
            @BindsInstance
            saleInteractor: SaleInteractor,
            @BindsInstance
            clientsFeature: ClientsFeature,
            @BindsInstance
            paymentSettingsCommandWrapper: PaymentSettingsCommandWrapper,
            @BindsInstance
            bonusesPinCodeFeature: BonusesPinCodeFeature,
        ): ClientComponent
    }

    fun inject(fragment: ClientFragment)
}
