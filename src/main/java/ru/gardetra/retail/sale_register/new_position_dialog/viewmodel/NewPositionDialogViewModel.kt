/*
 * Collects the new-position dialog's input, checks the name and price, builds a
 * CreateNomenclatureData and passes the code through asynchronous checks before anything is
 * created. The normal path runs onAcceptClicked, then getProductInfo, then checkMarkingCode or
 * checkBarcode, then findByBarcode, then create. Results come back through the created and error
 * LiveData, and warnings and progress go through the router. All asynchronous steps share one
 * disposable, so starting a step cancels the step before it. unconfirmedData holds the data
 * between showInvalidBarcodeWarning and onInvalidBarcodeConfirmed. The class also serves as the
 * MpGroupListHelper for the type panel.
 */
package ru.gardetra.retail.sale_register.new_position_dialog.viewmodel

import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import io.reactivex.disposables.Disposable
import javax.inject.Inject
import javax.inject.Named
import ru.gardetra.retail.cashboxescommon.interactor.CashboxescommonWarehouseProvider
import ru.gardetra.retail.cashboxescommon.interactor.CatalogInteractor
import ru.gardetra.retail.cashboxescommon.interactor.ProductCodeInteractor
import ru.gardetra.retail.cashboxescommon.interactor.isBarcodeTypeCorrectlyParsed
import ru.gardetra.retail.cashboxescommon.model.nomenclature.NomenclatureData
import ru.gardetra.retail.cashboxescommon.model.nomenclature.ScannedNomenclatureVm
import ru.gardetra.retail.cashboxescommon.utils.extensions.toPriceBigDecimal
import ru.gardetra.retail.cashboxescommon.viewmodel.ProductInfo
import ru.gardetra.retail.cashboxescommon.viewmodel.checkFursBarcode
import ru.gardetra.retail.cashboxescommon.viewmodel.toMarkedGoodsParams
import ru.gardetra.retail.sale_register.R
import ru.gardetra.retail.sale_register.mp_group_list.MpGroupListHelper
import ru.gardetra.retail.sale_register.mp_group_list.MpGroupsListItemVm
import ru.gardetra.retail.sale_register.new_position_dialog.NewPositionDialogParams
import ru.gardetra.retail.sale_register.new_position_dialog.NewPositionDialogRouter
import ru.gardetra.retail.sale_register.new_position_dialog.data.NewPositionPriceUnit
import ru.gardetra.retail.sale_register.new_position_dialog.domain.NewPositionInteractor
import ru.gardetra.retail.sale_register.new_position_dialog.getParamsAs
import ru.gardetra.sbis.CXX.SbisException
import ru.gardetra.sbis.catalog_decl.catalog.BarcodeType
import ru.gardetra.sbis.catalog_decl.catalog.NomenclatureType
import ru.gardetra.sbis.common.util.ResourceProvider

/**
 * Диалог создания отсутствующей в каталоге номенклатуры: наименование, цена, код, тип и единица цены.
 * Код проверяет до создания: нераспознанный штрихкод подтверждают, штрихкод другого товара и неверный код маркировки
 * не принимаются, код маркировки товара, который уже есть, предлагает продать этот товар.
 */
internal class NewPositionDialogViewModel @Inject constructor(
    private val interactor: NewPositionInteractor,
    @Named("NEW_POSITION_DIALOG_PARAMS") params: NewPositionDialogParams,
    private val resourceProvider: ResourceProvider,
    private val router: NewPositionDialogRouter,
    private val productCodeInteractor: ProductCodeInteractor,
    private val catalogInteractor: CatalogInteractor,
    private val warehouseProvider: CashboxescommonWarehouseProvider
) : ViewModel(), OnNomenclatureTypeSelectedListener, MpGroupListHelper {

    /**
     * Non-null only when the dialog was opened with CreateWithMarkedInfo. It supplies the starting
     * type, the starting marking code and the argument to initMpGroupsList.
     */
    private val markedGoodsParams = params.getParamsAs<NewPositionDialogParams.CreateWithMarkedInfo>()?.markedGoodsParams

    /**
     * Starts with the marked goods type from the params, or MERCHANDISE when the dialog was opened
     * without marking info.
     */
    private val _type = MutableLiveData(markedGoodsParams?.markedGoodsType ?: NomenclatureType.MERCHANDISE)
    val type: LiveData<NomenclatureType> = _type

    /** Код маркировки, с которым продается созданный товар; null - товар без кода. */
    var markingCode: String? = markedGoodsParams?.barcodeContainer
        /**
         * Only checkMarkingCode changes it, and it does so right before create. The code that is
         * kept therefore belongs to the nomenclature whose creation then starts.
         */
        private set

    /** Код, с которым открыт диалог; для кода маркировки - штрихкод его GTIN. */
    val initialCode: String = params.getParamsAs<NewPositionDialogParams.CreateWithBarcode>()?.barcode
        ?: params.getParamsAs<NewPositionDialogParams.CreateWithCustomCode>()?.customCode
        ?: markingCode?.let { productCodeInteractor.getProductInfo(it, _type.value!!).blockingGet().first.ean }.orEmpty()

    /** Единица, к которой относится цена; null - по типу номенклатуры. */
    private val _priceUnit = MutableLiveData<NewPositionPriceUnit?>(null)
    val priceUnit: LiveData<NewPositionPriceUnit?> = _priceUnit

    override val mpGroupsListItems = ObservableField<List<MpGroupsListItemVm>>()

    /** Виды маркируемой продукции предлагает панель типов. */
    override val isMpGroupVisible = ObservableBoolean(true)

    /**
     * Set by mpGroupsListItemClickAction and cleared by onNomenclatureTypeSelected, so it names a
     * group only while the type came from that group.
     */
    override val selectedMpGroup = ObservableField<MpGroupsListItemVm>()

    override val selectedMpGroupsText = ObservableField<Int>()

    /** Выбранный на панели вид маркируемой продукции задает тип номенклатуры. */
    override val mpGroupsListItemClickAction: (MpGroupsListItemVm) -> Unit = {
        selectedMpGroup.set(it)
        _type.value = it.mpGroup.nomType
    }

    /**
     * Validation writes null here on success, which clears any earlier message. showError writes
     * here for failures of lookups and creation.
     */
    private val _error = MutableLiveData<String?>()
    val error: LiveData<String?> = _error

    /**
     * Receives the NomenclatureData returned by createNomenclatureIfNotExist.
     */
    private val _created = MutableLiveData<NomenclatureData>()
    val created: LiveData<NomenclatureData> = _created

    /** Данные, ждущие подтверждения нераспознанного штрихкода. */
    private var unconfirmedData: CreateNomenclatureData? = null

    /**
     * One handle for every lookup and the creation. Each new step disposes it first, so only the
     * latest request can deliver a result. onCleared disposes whatever is still running.
     */
    private var disposable: Disposable? = null

    init {
        initMpGroupsList(markedGoodsParams)
    }

    override fun onNomenclatureTypeSelected(type: NomenclatureType) {
        // Drops the group selection so that a plain type is not shown next to a marked group
        // picked earlier.
        selectedMpGroup.set(null)
        _type.value = type
    }

    fun onPriceUnitSelected(unit: NewPositionPriceUnit) {
        _priceUnit.value = unit
    }

    /** Создать номенклатуру; без наименования или цены - ошибка, код сначала проверяется. */
    fun onAcceptClicked(name: String, priceText: String, code: String, unitCountText: String) {
        // Zero and negative results both fail the price check below.
        val price = priceText.toPriceBigDecimal()
        // The name is checked first. When both fields are empty, only the name message is shown.
        _error.value = when {
            name.isBlank() -> resourceProvider.getString(R.string.sale_register_new_position_dialog_empty_name)
            price.signum() <= 0 -> resourceProvider.getString(R.string.sale_register_new_position_dialog_empty_price)
            else -> null
        }
        if (_error.value != null) return
        // Falls back to MERCHANDISE if the LiveData holds no value.
        val type = _type.value ?: NomenclatureType.MERCHANDISE
        // unitCount accepts a comma decimal, so "0,5" becomes 0.5 and empty or non-numeric text
        // becomes null. Without an explicit choice, TOBACCO_BLOCK prices per BLOCK and every other
        // type prices per PIECE.
        val data = CreateNomenclatureData(
            name = name.trim(),
            price = price,
            barcode = code.trim(),
            type = type,
            unitCount = unitCountText.replace(',', '.').toDoubleOrNull(),
            priceUnit = _priceUnit.value ?: if (type == NomenclatureType.TOBACCO_BLOCK) NewPositionPriceUnit.BLOCK else NewPositionPriceUnit.PIECE,
            barcodeType = barcodeTypeOf(code.trim()),
            serialNumber = null
        )
        // An empty code skips every lookup and creates the nomenclature at once.
        if (data.barcode.isEmpty()) return create(data)
        disposable?.dispose()
        // When the code parses as a product code, the marking-code path is taken. A parse error
        // sends it down the plain barcode path, still unconfirmed.
        disposable = productCodeInteractor.getProductInfo(data.barcode, type).subscribe({ (productInfo, parseError) ->
            if (parseError == null) checkMarkingCode(data, productInfo) else checkBarcode(data, confirmed = false)
        }, ::showError)
    }

    /** Нераспознанный штрихкод подтвержден как верный. */
    fun onInvalidBarcodeConfirmed() {
        // Resumes with confirmed = true, so the parse check is skipped but the duplicate search
        // still runs. Clearing the data afterwards turns a second confirmation into a no-op.
        unconfirmedData?.let { checkBarcode(it, confirmed = true) }
        unconfirmedData = null
    }

    override fun onCleared() {
        // Stops any pending lookup or creation so that it no longer posts to the LiveData fields.
        disposable?.dispose()
    }

    /** Нераспознанный штрихкод ждет подтверждения; штрихкод, который уже есть у товаров, не принимается. */
    private fun checkBarcode(data: CreateNomenclatureData, confirmed: Boolean) {
        // The data is stored so the flow can resume after confirmation. The flow stops here until
        // the user confirms.
        if (!confirmed && !isBarcodeTypeCorrectlyParsed(data.barcodeType)) {
            unconfirmedData = data
            router.showInvalidBarcodeWarning(data.barcode)
            return
        }
        // An empty result creates the nomenclature. Any match shows the warning with the found
        // items, and nothing is created.
        findByBarcode(data.barcode) { found ->
            if (found.isEmpty()) create(data) else router.showBarcodeExistsWarningDialog(data.barcode, found.toList())
        }
    }

    /**
     * Неверный код маркировки не принимается; товар с GTIN кода уже есть - предложить продать его с этим кодом;
     * иначе товар создается со штрихкодом GTIN и продается с кодом.
     */
    private fun checkMarkingCode(data: CreateNomenclatureData, productInfo: ProductInfo) {
        val ean = productInfo.ean
        // Rejects the code when it has no container, has no GTIN, or does not pass
        // checkFursBarcode for the entered text.
        if (productInfo.container.isNullOrEmpty() || ean == null || !checkFursBarcode(productInfo, data.barcode)) {
            router.showInvalidMarkedCodeError()
            return
        }
        // The search uses the GTIN, not the full code that was entered.
        findByBarcode(ean) { found ->
            if (found.isNotEmpty()) {
                // The existing goods are offered with this code. markingCode stays unchanged and
                // nothing is created.
                router.showMerchAlreadyExistsDialog(productInfo.container, productInfo.toMarkedGoodsParams())
            } else {
                markingCode = productInfo.container
                // The GTIN replaces the entered code, and the barcode type is recomputed, so a
                // 13-digit GTIN becomes EAN13.
                create(data.copy(barcode = ean, barcodeType = barcodeTypeOf(ean)))
            }
        }
    }

    /**
     * Searches the current warehouse, or id 0 when none is set. It replaces the shared disposable
     * like every other step.
     */
    private fun findByBarcode(barcode: String, onFound: (Collection<ScannedNomenclatureVm>) -> Unit) {
        disposable?.dispose()
        disposable = catalogInteractor.getCatalogItemsByBarcode(warehouseProvider.warehouseId ?: 0L, barcode).subscribe({ onFound(it) }, ::showError)
    }

    private fun create(data: CreateNomenclatureData) {
        disposable?.dispose()
        // Progress is shown before subscribing. doFinally hides it on success, on error and on
        // disposal.
        router.showProgress()
        // onAcceptClicked always passes serialNumber as null.
        disposable = interactor.createNomenclatureIfNotExist(data, data.serialNumber)
            .doFinally(router::hideProgress)
            .subscribe({ _created.value = it }, ::showError)
    }

    private fun showError(e: Throwable) {
        // Prefers the user message of an SbisException unless it is empty, and otherwise uses the
        // exception message.
        _error.value = (e as? SbisException)?.errorUserMessage?.ifEmpty { null } ?: e.message
    }

    /** 8 или 13 цифр - EAN, другой код - пользовательский. */
    private fun barcodeTypeOf(code: String): BarcodeType = when {
        // The code must be all digits. "4601234567890" gives EAN13, "12345678" gives EAN8, and
        // twelve digits, letters or an empty code give USER.
        code.all(Char::isDigit) && code.length == 13 -> BarcodeType.EAN13
        code.all(Char::isDigit) && code.length == 8 -> BarcodeType.EAN8
        else -> BarcodeType.USER
    }
}
