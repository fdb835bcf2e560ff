package ru.gardetra.retail.sale_register.register.presentation.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import java.math.BigDecimal
import java.util.Date
import javax.inject.Inject
import ru.gardetra.retail.sale_register.filled_register.presentation.viewmodel.MissingNomenclaturesFormatted
import ru.gardetra.retail.sale_register.register.data.SaleRepository
import ru.gardetra.sbis.common.util.ResourceProvider
import ru.gardetra.sbis.pricing.generated.PricelistNomenclatureModel
import ru.gardetra.sbis.retail_presto.g.SaleModel
import ru.gardetra.retail.sale_register.R
import ru.gardetra.sbis.CXX.SbisException

/**
 * Экран продажи: позиции активной продажи, итог, добавление по цене и по штрихкоду, проверки перед оплатой.
 */
class RegisterSaleViewModel @Inject constructor(
    private val repository: SaleRepository,
    private val resourceProvider: ResourceProvider
) : ViewModel() {

    /** Что экран должен показать поверх продажи. */
    sealed class Event {
        class Error(val message: String) : Event()
        class ChooseNomenclature(val barcode: String, val items: List<PricelistNomenclatureModel>) : Event()
        class CheckNomenclature(val item: PricelistNomenclatureModel) : Event()
        object ExpiredWarning : Event()
        class BalanceNotEnough(val missing: MissingNomenclaturesFormatted) : Event()
    }

    private val _sale = MutableLiveData<SaleModel>()
    val sale: LiveData<SaleModel> = _sale

    private val _event = MutableLiveData<Event?>()
    val event: LiveData<Event?> = _event

    fun load() = run { repository.getActiveSale() }

    fun addByPrice(price: BigDecimal) {
        // Нулевую цену не добавляем.
        if (price.signum() <= 0) return
        run { repository.addByPrice(resourceProvider.getString(R.string.sale_register_by_price_position), price) }
    }

    /** Штрихкод нашел несколько товаров - выбор; один - проверка, можно ли его продавать. */
    fun addByBarcode(barcode: String) {
        if (barcode.isBlank()) return
        val found = try {
            repository.findByBarcode(barcode.trim())
        } catch (e: Exception) {
            return showError(e)
        }
        _event.value = when (found.size) {
            0 -> Event.Error(resourceProvider.getString(R.string.sale_register_nothing_found, barcode))
            1 -> Event.CheckNomenclature(found.single())
            else -> Event.ChooseNomenclature(barcode, found)
        }
    }

    /** Товар прошел проверки. */
    fun addNomenclature(item: PricelistNomenclatureModel) = run { repository.addNomenclature(item) }

    /** Перед оплатой: просроченные товары и нехватка остатка. */
    fun onPayClick() {
        val sale = _sale.value ?: return
        val items = sale.positions.mapNotNull { position -> position.nomenclatureId?.let { repository.findNomenclature(it)?.to(position) } }
        val now = Date()
        if (items.any { (item, _) -> item.expirationDate?.before(now) == true }) {
            _event.value = Event.ExpiredWarning
            return
        }
        val missing = items.groupBy({ it.first }, { it.second.quantity })
            .filter { (item, quantities) -> item.balance != null && quantities.fold(BigDecimal.ZERO, BigDecimal::add) > item.balance }
            .keys.joinToString(", ") { it.name }
        if (missing.isNotEmpty()) _event.value = Event.BalanceNotEnough(MissingNomenclaturesFormatted(missing, ""))
    }

    fun onEventShown() {
        _event.value = null
    }

    private fun run(action: () -> SaleModel) {
        try {
            _sale.value = action()
        } catch (e: Exception) {
            showError(e)
        }
    }

    private fun showError(e: Exception) {
        _event.value = Event.Error((e as? SbisException)?.errorUserMessage?.ifEmpty { null } ?: e.message.orEmpty())
    }
}
