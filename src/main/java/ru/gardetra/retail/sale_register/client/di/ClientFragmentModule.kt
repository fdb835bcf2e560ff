/*
 * Dagger providers that read the client screen's launch parameters from ClientFragment's arguments
 * Bundle, plus a provider wrapping ClientsFacade access. Each bundle read goes through
 * requireArguments, so arguments must be set before the graph resolves them, otherwise an
 * IllegalStateException is thrown. None of the providers is scoped, so each request re-reads the
 * bundle.
 */
package ru.gardetra.retail.sale_register.client.di

import dagger.Module
import dagger.Provides
import java.util.UUID
import javax.inject.Named
import ru.gardetra.retail.cashboxescommon.model.BonusSettings
import ru.gardetra.retail.cashboxescommon.model.Contacts
import ru.gardetra.retail.cashboxescommon.model.DiscountCardInfo
import ru.gardetra.retail.sale_register.client.presentation.model.ClientScreenInitialParams
import ru.gardetra.retail.sale_register.client.presentation.view.ClientFragment
import ru.gardetra.sbis.common.data.DependencyProvider
import ru.gardetra.retail.cashboxescommon.model.salemobile.BonusValues
import ru.gardetra.sbis.retail_presto.g.ClientsFacade

@Module
class ClientFragmentModule {

    /**
     * This is the graph's only unqualified Boolean binding. A missing key yields false, the Bundle
     * default.
     */
    @Provides
    fun provideShowBonusPanel(fragment: ClientFragment): Boolean {
        return fragment.requireArguments().getBoolean("SHOW_BONUS_PANEL")
    }

    /**
     * getParcelable returns null for a missing key, hence the nullable type.
     */
    @Provides
    fun provideBonusValues(fragment: ClientFragment): BonusValues? {
        return fragment.requireArguments().getParcelable("BONUS_VALUES_KEY")
    }

    @Provides
    fun provideSaleContacts(fragment: ClientFragment): Contacts? {
        return fragment.requireArguments().getParcelable("SALE_CONTACTS_KEY")
    }

    /**
     * The qualifier keeps this flag apart from the unqualified Boolean above. It also yields false
     * when absent.
     */
    @Provides
    @Named("CLIENT_ATTACHED_EVENT_TRANSMIT_STATUS")
    fun provideClientAttachedEventTransmitStatus(fragment: ClientFragment): Boolean {
        return fragment.requireArguments().getBoolean("CLIENT_ATTACHED_EVENT_TRANSMIT_STATUS")
    }

    /**
     * The ClientsFacade.instance() call sits inside the lambda, so it is not made when this method
     * runs.
     */
    @Provides
    fun provideClientFacade(): DependencyProvider<ClientsFacade> =
        DependencyProvider.create { ClientsFacade.instance() }

    /**
     * Argument order must match ClientScreenInitialParams' constructor. The bonus values and
     * contacts repeat the keys read by the single providers above.
     */
    @Provides
    fun provideClientScreenInitialParams(fragment: ClientFragment): ClientScreenInitialParams {
        // SALE_UUID_KEY is cast to a non-null UUID and throws if it is absent. CLIENT_UUID_KEY may
        // be null, and missing booleans become false.
        return ClientScreenInitialParams(
            fragment.requireArguments().getSerializable("CLIENT_UUID_KEY") as UUID?,
            fragment.requireArguments().getSerializable("SALE_UUID_KEY") as UUID,
            fragment.requireArguments().getParcelable<BonusValues>("BONUS_VALUES_KEY"),
            fragment.requireArguments().getParcelable<Contacts>("SALE_CONTACTS_KEY"),
            fragment.requireArguments().getBoolean("SHOW_BONUS_PANEL"),
            fragment.requireArguments().getBoolean("SHOW_ELECTRONIC_RECEIPT_VIEWS"),
            fragment.requireArguments().getParcelable<DiscountCardInfo>("CLIENT_DISCOUNT_CARD_INFO"),
            fragment.requireArguments().getParcelable<BonusSettings>("BONUS_SETTINGS")
        )
    }
}
