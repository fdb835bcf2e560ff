package ru.gardetra.retail.sale_register.discount_document.domain

import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject
import ru.gardetra.retail.sale_register.R
import ru.gardetra.retail.sale_register.discount_document.DiscountCardRepository
import ru.gardetra.retail.sale_register.discount_document.presentation.viewmodel.SearchDiscountCardVm
import ru.gardetra.sbis.common.util.ResourceProvider

/**
 * Interactor экрана поиска дисконтной карты покупателя
 *
 * @property discountCardRepository репозиторий дисконтных карт
 * @param resourceProvider поставщик строковых ресурсов приложения
 */
class DiscountCardInteractor @Inject constructor(
        private val discountCardRepository: DiscountCardRepository,
        private val resourceProvider: ResourceProvider
) {

    /**
     * Возвращает информацию по дисконтной карте с указанным номером.
     *
     * @param query номер карты
     * @return [Single] с [DiscountCard] - объект полученной дисконтной карты
     */
    fun getCardByNumber(query: String): Single<DiscountCard> {
        return Single.fromCallable {
            val result = discountCardRepository.refresh(query).result

            // Zero or several matches both fail with the same not-found error, so an ambiguous
            // number never selects a card; the subscriber receives it through onError.
            if (result.size != 1) {
                throw Throwable(resourceProvider.getString(R.string.sale_register_select_discount_document_card_not_found))
            }

            val model = result[0]
            return@fromCallable DiscountCard(model.cardNumber, model.emissionName, model.clientName,
                    model.availableBonusBalance)
        }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
    }

    /**
     * Метод для получения списка дисконтных карт
     * @param query строка, по которой производится поиск дисконтных карт
     *
     * @return список найденных дисконтных карт
     */
    fun getCardListSync(query: String): List<SearchDiscountCardVm> {
        // Blocking call that runs on the caller's thread.
        return discountCardRepository.searchCard(query).map {
            SearchDiscountCardVm(it.cardNumber, it.clientName).apply {
                cardNumber?.let {
                    // Bounds of the matched part of the number, e.g. number "1234" with query "23"
                    // gives start 1, end 3. No match gives start -1, end query.length - 1.
                    emphasizeStartIndex = it.indexOf(query, ignoreCase = true)
                    emphasizeEndIndex = (emphasizeStartIndex + query.length)
                }
            }
        }
    }
}
