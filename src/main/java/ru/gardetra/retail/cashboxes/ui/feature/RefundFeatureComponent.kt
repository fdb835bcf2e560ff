/*
 * Declares what the refund component exposes and how it is built. Two objects are bound as they
 * are, and the dependencies component supplies the rest through its getters.
 */
package ru.gardetra.retail.cashboxes.ui.feature

import dagger.BindsInstance
import dagger.Component
import ru.gardetra.retail.cashboxes.ui.RefundDependenciesComponent
import ru.gardetra.retail.cashboxescommon.CashboxesScope
import ru.gardetra.sbis.common.util.ResourceProvider
import ru.gardetra.sbis.retail.client.feature.ClientsFeature
import ru.gardetra.sbis.retail_decl.cashboxes.RefundSaleFeature

/**
 * Компонент позиций возврата.
 */
@CashboxesScope
@Component(modules = [RefundFeatureModule::class], dependencies = [RefundDependenciesComponent::class])
interface RefundFeatureComponent {

    val refundFeature: RefundSaleFeature

    @Component.Builder
    interface Builder {
        @BindsInstance
        fun clientsFeature(clientsFeature: ClientsFeature): Builder
        @BindsInstance
        fun resourceProvider(resourceProvider: ResourceProvider): Builder
        /**
         * Without BindsInstance this is a component dependency: its getters become bindings, not
         * the object itself.
         */
        fun dependencies(dependencies: RefundDependenciesComponent): Builder
        fun build(): RefundFeatureComponent
    }
}
