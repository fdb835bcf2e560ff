/*
 * Handles entry of a discount card number in two ways. filterCardList builds suggestion rows for a
 * partial number. onAcceptClicked, also reached from onBarcodeReceived, looks up the exact number
 * on a background thread. A found card goes out through selectedCardAction, and a problem goes out
 * as text through cardValidationError.
 */
package ru.gardetra.retail.sale_register.discount_document.presentation.viewmodel

import androidx.databinding.ObservableField
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject
import ru.gardetra.retail.cashboxescommon.model.DiscountCardSearchInfo
import ru.gardetra.retail.cashboxescommon.model.toDomain
import ru.gardetra.retail.sale_register.R
import ru.gardetra.retail.sale_register.discount_document.DiscountCardRepository
import ru.gardetra.sbis.common.util.ResourceProvider
import ru.gardetra.sbis.common.util.SingleLiveEvent

/** Сколько найденных карт показывать в подсказках. */
private const val MAX_SUGGESTIONS = 5

/**
 * Ввод номера дисконтной карты: подсказки по части номера и выбор карты по полному номеру.
 */
class SelectDiscountDocumentViewModel @Inject constructor(
    private val repository: DiscountCardRepository,
    private val resourceProvider: ResourceProvider
) {

    /** Введенный номер карты. */
    val cardNumber = ObservableField("")

    private val selectedCard = SingleLiveEvent<DiscountCardSearchInfo?>()
    val selectedCardAction: LiveData<DiscountCardSearchInfo?> = selectedCard

    private val error = MutableLiveData<String?>()
    val cardValidationError: LiveData<String?> = error

    private val disposables = CompositeDisposable()

    /** Выбрать карту с введенным номером. */
    fun onAcceptClicked() {
        val number = cardNumber.get().orEmpty().trim()
        if (number.isEmpty()) {
            error.value = resourceProvider.getString(R.string.sale_register_select_discount_document_empty_number)
            return
        }
        // The search runs on the io scheduler, and the result is handled on the main thread, where
        // LiveData values can be set directly.
        disposables.add(
            Single.fromCallable { repository.searchCard(number).mapNotNull { it.card }.filter { it.cardNumber == number } }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ cards ->
                    val card = cards.singleOrNull()
                    // singleOrNull gives null both when no number matches exactly and when several
                    // cards share that number; both cases report card not found.
                    if (card == null) {
                        error.value = resourceProvider.getString(R.string.sale_register_select_discount_document_card_not_found)
                    } else {
                        selectedCard.value = card.toDomain()
                    }
                }, { error.value = it.message })
        )
    }

    /** Отсканированный штрихкод - номер карты. */
    fun onBarcodeReceived(barcode: String) {
        // The barcode replaces the typed text first, because onAcceptClicked reads the number from
        // cardNumber.
        cardNumber.set(barcode)
        onAcceptClicked()
    }

    fun onErrorDismiss() {
        // Only an error that is shown gets cleared, so observers are not notified again of a value
        // that is already null.
        if (error.value != null) error.value = null
    }

    /** Подсказки: карты, номер которых содержит [filter]; сверх [MAX_SUGGESTIONS] - строка "еще N". */
    fun filterCardList(filter: String): List<Any> {
        // Runs on the calling thread. When filter does not occur in the number, indexOf gives -1,
        // and the row is shown without bold because emphasizedCardNumber ignores a negative start.
        val found = repository.searchCard(filter).mapNotNull { result ->
            result.card?.let { card ->
                SearchDiscountCardVm(card.cardNumber, result.client?.fio).apply {
                    emphasizeStartIndex = card.cardNumber.indexOf(filter, ignoreCase = true)
                    emphasizeEndIndex = emphasizeStartIndex + filter.length
                }
            }
        }
        if (found.size <= MAX_SUGGESTIONS) return found
        // For example, 8 cards found give the first 5 cards plus a MoreDiscountCardsVm counting
        // the other 3.
        return found.take(MAX_SUGGESTIONS) +
            MoreDiscountCardsVm(resourceProvider.getString(R.string.sale_register_select_discount_document_more_cards, found.size - MAX_SUGGESTIONS))
    }
}
