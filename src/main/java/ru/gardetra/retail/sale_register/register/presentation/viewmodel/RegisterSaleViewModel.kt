package ru.gardetra.retail.sale_register.register.presentation.viewmodel

import ru.gardetra.retail.cashboxescommon.interactor.CatalogModelMapper
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import io.reactivex.disposables.CompositeDisposable
import java.math.BigDecimal
import java.math.RoundingMode
import java.util.Date
import javax.inject.Inject
import ru.gardetra.retail.cashboxescommon.interactor.CatalogInteractor
import ru.gardetra.retail.cashboxescommon.model.nomenclature.ScannedNomenclatureVm
import ru.gardetra.retail.cashboxescommon.repository.cashboxescache.CashboxesCache
import ru.gardetra.retail.cashboxescommon.repository.devices.SalePointRepository
import ru.gardetra.retail.cashboxescommon.interactor.ProductCodeInteractor
import ru.gardetra.retail.cashboxescommon.model.checkTobaccoPrice
import ru.gardetra.retail.cashboxescommon.viewmodel.toMarkedGoodsParams
import ru.gardetra.sbis.catalog_decl.catalog.NomenclatureType
import ru.gardetra.sbis.crud.payment_settings.model.DEFAULT_TOBACCO_MRC
import ru.gardetra.sbis.crud.sbis.retail_settings.crud.settings.RetailSaleSettingsCommandWrapper
import ru.gardetra.sbis.retail_decl.cashboxes.CheckTobaccoPrice
import ru.gardetra.sbis.retail_decl.cashboxes.CheckUnifiedMinimumTobaccoPrice
import ru.gardetra.sbis.retail_decl.cashboxes.DefaultTobaccoPrice
import ru.gardetra.sbis.retail_decl.cashboxes.SkipPriceChecking
import ru.gardetra.sbis.retail_decl.cashboxes.getMinTobaccoPriceDependOfPack
import ru.gardetra.sbis.catalog_decl.catalog.CatalogItemData
import ru.gardetra.retail.sale_register.filled_register.presentation.viewmodel.FilledRegisterViewModel
import java.util.UUID
import ru.gardetra.sbis.pricing.generated.SubAccounting
import ru.gardetra.retail.cashboxescommon.model.SerialNumbersAccounting
import ru.gardetra.retail.sale_register.filled_register.presentation.viewmodel.MissingNomenclaturesFormatted
import ru.gardetra.retail.sale_register.register.data.SaleRepository
import ru.gardetra.sbis.common.util.ResourceProvider
import ru.gardetra.sbis.pricing.generated.PricelistNomenclatureModel
import ru.gardetra.sbis.retail_presto.g.SaleData
import ru.gardetra.sbis.retail_presto.g.SaleModel
import ru.gardetra.sbis.retail_presto.g.SalePositionModel
import ru.gardetra.retail.sale_register.change_merchandise.presentation.view.ChangeMerchandiseDialogFragment
import ru.gardetra.retail.sale_register.R
import ru.gardetra.sbis.CXX.SbisException
import ru.gardetra.retail.sale_register.sales_manager.SaleBasic
import ru.gardetra.retail.cashboxescommon.model.Contacts
import ru.gardetra.retail.cashboxescommon.model.client.toDomain
import ru.gardetra.retail.cashboxescommon.model.KmToCheck
import ru.gardetra.sbis.crud.sbis.pricing.model.mapper.toNomenclatureType
import ru.gardetra.sbis.retail_decl.cashboxes.MarkedGoodsParams

/**
 * Экран продажи: позиции активной продажи, итог, добавление по цене и по штрихкоду, проверки перед оплатой.
 */
class RegisterSaleViewModel @Inject constructor(
    private val repository: SaleRepository,
    private val resourceProvider: ResourceProvider,
    private val catalogInteractor: CatalogInteractor,
    private val cashboxesCache: CashboxesCache,
    private val salePointRepository: SalePointRepository,
    private val productCodeInteractor: ProductCodeInteractor,
    private val saleSettingsCommandWrapper: RetailSaleSettingsCommandWrapper
) : ViewModel(), FilledRegisterViewModel {

    /** Что экран должен показать поверх продажи. */
    sealed class Event {
        class Error(val message: String) : Event()
        class ChooseNomenclature(val barcode: String, val items: List<ScannedNomenclatureVm>) : Event()
        class CheckNomenclature(val item: ScannedNomenclatureVm) : Event()
        class UnifiedRetailPrice(val item: ScannedNomenclatureVm, val maxRetailPrice: BigDecimal, val unifiedMinimumPrice: BigDecimal) : Event()
        class ThresholdRetailPrice(val item: ScannedNomenclatureVm, val price: BigDecimal, val maxRetailPrice: BigDecimal) : Event()
        object ExpiredWarning : Event()
        class BalanceNotEnough(val missing: MissingNomenclaturesFormatted) : Event()
        class NewPosition(val barcode: String, val markedGoodsParams: MarkedGoodsParams? = null) : Event()
        class Pay(val saleBasic: SaleBasic) : Event()
    }

    private val _sale = MutableLiveData<SaleModel>()
    val sale: LiveData<SaleModel> = _sale

    private val disposables = CompositeDisposable()

    /** Продажа, измененная или оплаченная не с этого экрана (например, другим приложением), видна и здесь. */
    private val saleChangedUnsubscribe = repository.onSaleChanged { _sale.postValue(it) }

    /** Табак, ждущий выбора цены: [Event.UnifiedRetailPrice] или [Event.ThresholdRetailPrice]. */
    private var unifiedRetailPriceQuestion: Event? = null

    private val _event = MutableLiveData<Event?>()
    val event: LiveData<Event?> = _event

    /** Продажа [saleUuid]; null - активная продажа смены. */
    fun load(saleUuid: UUID? = null) = run { saleUuid?.let(repository::getSale) ?: repository.getActiveSale() }

    fun addByPrice(price: BigDecimal) {
        // Нулевую цену не добавляем.
        if (price.signum() <= 0) return
        run { repository.addByPrice(resourceProvider.getString(R.string.sale_register_by_price_position), price) }
    }

    /**
     * Штрихкод (или пользовательский код) нашел несколько товаров - выбор; один - проверка, можно ли его продавать.
     * Код маркировки ищет товар по своему GTIN, и товар добавляется с этим кодом; товар, которого нет в каталоге, создается
     * с данными кода.
     */
    fun addByBarcode(barcode: String) {
        if (barcode.isBlank()) return
        disposables.add(
            productCodeInteractor.getProductInfo(barcode.trim(), NomenclatureType.MARKED).flatMap { (productInfo, parseError) ->
                val markedGoodsParams = productInfo.toMarkedGoodsParams().takeIf { parseError == null }
                catalogInteractor.getCatalogItemsByBarcode(warehouseId(), productInfo.ean?.takeIf { parseError == null } ?: barcode.trim(),
                    markedGoodsParams = markedGoodsParams).map { markedGoodsParams to it }
            }.subscribe({ (markedGoodsParams, found) ->
                _event.value = when (found.size) {
                    0 -> Event.NewPosition(barcode, markedGoodsParams)
                    1 -> Event.CheckNomenclature(found.single())
                    else -> Event.ChooseNomenclature(barcode, found.toList())
                }
            }, { showError(it as? Exception ?: RuntimeException(it)) })
        )
    }

    /**
     * Товар прошел проверки. Цена табака проверяется по настройкам продажи: табак, чья МРЦ не равна цене и ниже единой
     * минимальной цены (для блока - цены блока), сначала спрашивает цену продажи, а табак дороже МРЦ предлагают продать по
     * МРЦ; без проверки цены - продается по цене из настроек (МРЦ или текущей).
     */
    fun addNomenclature(item: ScannedNomenclatureVm) {
        val price = item.priceBigDecimal ?: BigDecimal.ZERO
        val params = item.markedGoodsParams ?: return addNomenclature(item, price)
        disposables.add(saleSettingsCommandWrapper.getPaymentSettings().subscribe({ settings ->
            when (val result = params.checkTobaccoPrice(price, settings)) {
                CheckUnifiedMinimumTobaccoPrice -> {
                    val unifiedMinimumPrice = (settings.minTobaccoPrice ?: DEFAULT_TOBACCO_MRC).getMinTobaccoPriceDependOfPack(params.isBlockPackage)
                    unifiedRetailPriceQuestion = Event.UnifiedRetailPrice(item, params.maxRetailPrice!!, unifiedMinimumPrice)
                    _event.value = unifiedRetailPriceQuestion
                }
                CheckTobaccoPrice -> if (price > params.maxRetailPrice!!) {
                    unifiedRetailPriceQuestion = Event.ThresholdRetailPrice(item, price, params.maxRetailPrice!!)
                    _event.value = unifiedRetailPriceQuestion
                } else addNomenclature(item, price)
                is SkipPriceChecking -> addNomenclature(item, if (result.defaultPrice == DefaultTobaccoPrice.MAXIMUM) params.maxRetailPrice!! else price)
                else -> addNomenclature(item, price)
            }
        }, { showError(it as? Exception ?: RuntimeException(it)) }))
    }

    /** Ответ на вопрос о цене табака: единая минимальная цена или МРЦ; иначе табак не добавляется. */
    fun onUnifiedRetailPriceChosen(unifiedMinimumPrice: Boolean) {
        val (item, price) = when (val question = unifiedRetailPriceQuestion) {
            is Event.UnifiedRetailPrice -> question.item to if (unifiedMinimumPrice) question.unifiedMinimumPrice else question.maxRetailPrice
            is Event.ThresholdRetailPrice -> question.item to question.maxRetailPrice
            else -> return
        }
        unifiedRetailPriceQuestion = null
        // Единая минимальная цена задана без копеек: цена позиции - с ними.
        addNomenclature(item, price.setScale(2))
    }

    /** Добавить товар по выбранной цене. */
    fun addNomenclature(item: ScannedNomenclatureVm, price: BigDecimal) =
        run { repository.addNomenclature(item.nomenclatureId, item.name, price, item.markedGoodsParams?.barcodeContainer, item.serialNumber) }

    override fun onPayClick() = pay()

    /**
     * Перед оплатой: просроченные товары и нехватка остатка; без них - оплата.
     * "Продолжить" в предупреждении пропускает его проверку ([checkExpired], [checkBalance]).
     */
    fun pay(checkExpired: Boolean = true, checkBalance: Boolean = true) {
        val sale = _sale.value ?: return
        val items = sale.positions.mapNotNull { position -> position.nomenclatureId?.let { repository.findNomenclature(it)?.to(position) } }
        val now = Date()
        if (checkExpired && items.any { (item, _) -> item.expirationDate?.before(now) == true }) {
            _event.value = Event.ExpiredWarning
            return
        }
        val missing = items.groupBy({ it.first }, { it.second.quantity })
            .filter { (item, quantities) -> item.balance != null && quantities.fold(BigDecimal.ZERO, BigDecimal::add) > item.balance }
            .keys.joinToString(", ") { it.name }
        val kmToCheckList = items.mapNotNull { (item, position) -> position.markingCode?.let { KmToCheck(it, item.nomType?.subAccounting.toNomenclatureType(item.mpGroup)) } }
        _event.value = if (checkBalance && missing.isNotEmpty()) Event.BalanceNotEnough(MissingNomenclaturesFormatted(missing, "")) else Event.Pay(saleBasic(sale, kmToCheckList))
    }

    /** Продажа для экрана оплаты: итог, клиент и его контакты для электронного чека, коды маркировки для проверки. */
    private fun saleBasic(sale: SaleModel, kmToCheckList: List<KmToCheck>): SaleBasic {
        val client = repository.getSaleData().clientData
        return SaleBasic(sale.uuid, sale.total, client = client?.toDomain(),
            contacts = client?.let { Contacts(it.email, it.phone) }?.takeIf { it.getContact() != null }, kmToCheckList = kmToCheckList)
    }

    override fun onDeleteAllClick() = run { repository.clearSale() }

    fun onEventShown() {
        _event.value = null
    }

    override fun onCleared() {
        disposables.dispose()
        saleChangedUnsubscribe()
    }

    private fun warehouseId(): Long = cashboxesCache.currentWorkplaceSync
        ?.let { salePointRepository.getSalePoint(it.company).blockingGet()?.info?.warehouseId } ?: 0L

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

    /** Товар, выбранный в каталоге, проходит те же проверки, что и найденный по штрихкоду, по цене выбранного прайс-листа. */
    fun addFromCatalog(item: CatalogItemData) {
        val found = item.modelId?.let(repository::findNomenclature) ?: return
        val price = item.price?.let { BigDecimal.valueOf(it).setScale(2, RoundingMode.HALF_UP) } ?: found.price
        _event.value = Event.CheckNomenclature(with(CatalogModelMapper) { found.copy(price = price).toScannedNomenclatureVm(null) })
    }
    /** Учет серийных номеров у номенклатуры [nomenclatureId]. */
    fun isSerialNumbersAccounting(nomenclatureId: Long): Boolean =
        repository.findNomenclature(nomenclatureId)?.nomType?.subAccounting == SubAccounting.SERIAL_NUMBERS

    /** Номенклатура [nomenclatureId], для которой введен код маркировки [code] или серийный номер [serialNumber]: они остаются на позиции. */
    fun addNomenclatureById(nomenclatureId: Long, code: MarkedGoodsParams? = null, serialNumber: String? = null) {
        repository.findNomenclature(nomenclatureId)?.let { item ->
            val params = code?.let { it.copy(maxRetailPrice = it.maxRetailPrice ?: item.maxRetailPrice) }
            addNomenclature(with(CatalogModelMapper) { item.toScannedNomenclatureVm(params) }.also { it.serialNumber = serialNumber })
        }
    }

    fun removePosition(positionUuid: UUID) = run { repository.removePosition(positionUuid) }

    /** Позиция [position] для диалога изменения: ее номенклатура в каталоге, МРЦ и товарная группа. */
    fun changeMerchandiseParams(position: SalePositionModel): ChangeMerchandiseDialogFragment.Companion.Params {
        val item = position.nomenclatureId?.let(repository::findNomenclature)
        return ChangeMerchandiseDialogFragment.Companion.Params(position.uuid, position.nomenclatureId, item?.catalogNomId,
            position.name, position.quantity, position.price, position.unit, item?.maxRetailPrice, item?.mpGroup,
            serialNumbersAccounting = if (item?.nomType?.subAccounting == SubAccounting.SERIAL_NUMBERS) SerialNumbersAccounting.FULL else SerialNumbersAccounting.NONE,
            markingCode = position.markingCode)
    }

    /** Изменить позицию; [markingCode] - код маркировки, отсканированный для нее, null - прежний. */
    fun updatePosition(positionUuid: UUID, quantity: BigDecimal, price: BigDecimal, unit: String?, markingCode: String? = null) =
        run { repository.updatePosition(positionUuid, quantity, price, unit, markingCode) }

    /** Созданная номенклатура проходит те же проверки, что и найденная. */
    fun onNewPositionCreated(nomenclatureId: Long) {
        repository.findNomenclature(nomenclatureId)?.let { _event.value = Event.CheckNomenclature(with(CatalogModelMapper) { it.toScannedNomenclatureVm(null) }) }
    }

    private val _saleData = MutableLiveData<SaleData>()
    /** Дисконтная карта и клиент продажи. */
    val saleData: LiveData<SaleData> = _saleData

    fun loadSaleData() = runSaleData { repository.getSaleData() }

    /** Пересчет со скидкой карты меняет итог продажи. */
    fun attachDiscountCard(number: String) {
        runSaleData { repository.addDiscountCard(number) }
        load()
    }

    private fun runSaleData(action: () -> SaleData) {
        try {
            _saleData.value = action()
        } catch (e: Exception) {
            showError(e)
        }
    }
}
