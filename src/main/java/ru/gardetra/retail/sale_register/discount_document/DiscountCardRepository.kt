/*
 * Gives access to discount cards through three facade providers: card search, card creation,
 * emission-data lookup, and adding or removing a card on a sale. Each call gets its facade from
 * its provider only when the method runs. Search and the sale edits run on the calling thread and
 * return the facade result unchanged. Creation and lookup are wrapped in Single.fromCallable, so
 * the facade is reached only on subscription and its exceptions arrive as Single errors.
 */
package ru.gardetra.retail.sale_register.discount_document

import io.reactivex.Single

import java.util.UUID

import javax.inject.Inject

import ru.gardetra.retail.cashboxescommon.model.DiscountCardInfoFull
import ru.gardetra.retail.cashboxescommon.model.toDomain
import ru.gardetra.sbis.common.data.DependencyProvider
import ru.gardetra.sbis.pricing.generated.DiscountCardFacade
import ru.gardetra.sbis.retail_presto.g.ClientsFacade
import ru.gardetra.sbis.retail_presto.g.CommonSaleFacade
import ru.gardetra.sbis.retail_presto.g.ModelClientWithCard
import ru.gardetra.sbis.retail_presto.g.SaleData

class DiscountCardRepository @Inject constructor(
    private val clientsFacade: DependencyProvider<ClientsFacade>,
    private val discountCardFacade: DependencyProvider<DiscountCardFacade>,
    private val commonSaleFacade: DependencyProvider<CommonSaleFacade>
) {

    fun searchCard(query: String): ArrayList<ModelClientWithCard> {
        return clientsFacade.get().searchCards(query)
    }

    fun removeDiscountCardFromSale(saleUuid: UUID, discountCardNumber: String): SaleData {
        return commonSaleFacade.get().removeDiscountCard(saleUuid, discountCardNumber)
    }

    fun createDiscountCard(cardNumber: String, uuid: UUID?): Single<DiscountCardInfoFull> =
        Single.fromCallable { clientsFacade.get().createCard(cardNumber, uuid).toDomain() }

    fun applyDiscountCardToSale(saleUuid: UUID, discountCardNumber: String): SaleData {
        return commonSaleFacade.get().addDiscountCard(saleUuid, discountCardNumber)
    }

    fun getFullInfo(cardNumber: String): Single<DiscountCardInfoFull> =
        Single.fromCallable {
            discountCardFacade.get().getEmissionDataForNewCard(cardNumber).toDomain(cardNumber)
        }
}
