package ru.gardetra.retail.sale_register.new_position_dialog.viewmodel

import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import io.reactivex.disposables.Disposable
import javax.inject.Inject
import javax.inject.Named
import ru.gardetra.retail.cashboxescommon.model.nomenclature.NomenclatureData
import ru.gardetra.retail.cashboxescommon.utils.extensions.toPriceBigDecimal
import ru.gardetra.retail.sale_register.R
import ru.gardetra.retail.sale_register.mp_group_list.MpGroupListHelper
import ru.gardetra.retail.sale_register.mp_group_list.MpGroupsListItemVm
import ru.gardetra.retail.sale_register.new_position_dialog.NewPositionDialogParams
import ru.gardetra.retail.sale_register.new_position_dialog.data.NewPositionPriceUnit
import ru.gardetra.retail.sale_register.new_position_dialog.domain.NewPositionInteractor
import ru.gardetra.retail.sale_register.new_position_dialog.getParamsAs
import ru.gardetra.sbis.CXX.SbisException
import ru.gardetra.sbis.catalog_decl.catalog.BarcodeType
import ru.gardetra.sbis.catalog_decl.catalog.NomenclatureType
import ru.gardetra.sbis.common.util.ResourceProvider

/**
 * Диалог создания отсутствующей в каталоге номенклатуры: наименование, цена, код и тип.
 */
internal class NewPositionDialogViewModel @Inject constructor(
    private val interactor: NewPositionInteractor,
    @Named("NEW_POSITION_DIALOG_PARAMS") params: NewPositionDialogParams,
    private val resourceProvider: ResourceProvider
) : ViewModel(), OnNomenclatureTypeSelectedListener, MpGroupListHelper {

    /** Код, с которым открыт диалог. */
    val initialCode: String = params.getParamsAs<NewPositionDialogParams.CreateWithBarcode>()?.barcode
        ?: params.getParamsAs<NewPositionDialogParams.CreateWithCustomCode>()?.customCode.orEmpty()

    private val markedGoodsParams = params.getParamsAs<NewPositionDialogParams.CreateWithMarkedInfo>()?.markedGoodsParams

    private val _type = MutableLiveData(markedGoodsParams?.markedGoodsType ?: NomenclatureType.MERCHANDISE)
    val type: LiveData<NomenclatureType> = _type

    override val mpGroupsListItems = ObservableField<List<MpGroupsListItemVm>>()

    /** Виды маркируемой продукции предлагает панель типов. */
    override val isMpGroupVisible = ObservableBoolean(true)

    override val selectedMpGroup = ObservableField<MpGroupsListItemVm>()

    override val selectedMpGroupsText = ObservableField<Int>()

    /** Выбранный на панели вид маркируемой продукции задает тип номенклатуры. */
    override val mpGroupsListItemClickAction: (MpGroupsListItemVm) -> Unit = {
        selectedMpGroup.set(it)
        _type.value = it.mpGroup.nomType
    }

    private val _error = MutableLiveData<String?>()
    val error: LiveData<String?> = _error

    private val _created = MutableLiveData<NomenclatureData>()
    val created: LiveData<NomenclatureData> = _created

    private var disposable: Disposable? = null

    init {
        initMpGroupsList(markedGoodsParams)
    }

    override fun onNomenclatureTypeSelected(type: NomenclatureType) {
        selectedMpGroup.set(null)
        _type.value = type
    }

    /** Создать номенклатуру; без наименования или цены - ошибка. */
    fun onAcceptClicked(name: String, priceText: String, code: String, unitCountText: String) {
        val price = priceText.toPriceBigDecimal()
        _error.value = when {
            name.isBlank() -> resourceProvider.getString(R.string.sale_register_new_position_dialog_empty_name)
            price.signum() <= 0 -> resourceProvider.getString(R.string.sale_register_new_position_dialog_empty_price)
            else -> null
        }
        if (_error.value != null) return
        val type = _type.value ?: NomenclatureType.MERCHANDISE
        val data = CreateNomenclatureData(
            name = name.trim(),
            price = price,
            barcode = code.trim(),
            type = type,
            unitCount = unitCountText.replace(',', '.').toDoubleOrNull(),
            priceUnit = if (type == NomenclatureType.TOBACCO_BLOCK) NewPositionPriceUnit.BLOCK else NewPositionPriceUnit.PIECE,
            barcodeType = barcodeTypeOf(code.trim()),
            serialNumber = null
        )
        disposable?.dispose()
        disposable = interactor.createNomenclatureIfNotExist(data, data.serialNumber)
            .subscribe({ _created.value = it }, { e ->
                _error.value = (e as? SbisException)?.errorUserMessage?.ifEmpty { null } ?: e.message
            })
    }

    override fun onCleared() {
        disposable?.dispose()
    }

    /** 8 или 13 цифр - EAN, другой код - пользовательский. */
    private fun barcodeTypeOf(code: String): BarcodeType = when {
        code.all(Char::isDigit) && code.length == 13 -> BarcodeType.EAN13
        code.all(Char::isDigit) && code.length == 8 -> BarcodeType.EAN8
        else -> BarcodeType.USER
    }
}
