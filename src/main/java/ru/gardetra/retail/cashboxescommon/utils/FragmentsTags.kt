package ru.gardetra.retail.cashboxescommon.utils

import ru.gardetra.sbis.catalog.view.retail.choose.view.ChooseFromCatalogHostFragment

/**
 * Tags of fragments
 *
 */
internal object FragmentsTags {

    /**
     * Sales dialog tag
     */
    const val sellingNomenclatureFragmentTag = "catalog.SellingNomenclatureFragment"

    /**
     * Nomenclature operations dialog tag
     */
    const val nomenclatureDialogFragmentTag = "catalog.NomenclatureDialogFragment"

    /**
     * Time zone dialog tag
     */
    const val timeZonesFragmentTag = "TimeZonesFragment"

    /**
     * Закрытие смены Фрагмент
     */
    const val closeShiftFragmentTag = "CloseShiftFragmentTag"

    /**
     * Фрагмент оплаты
     */
    const val paymentFragmentTag = "PaymentFragment"

    /**
     * Тэг для фрагмента карточки клиента
     */
    const val clientFragmentTag: String = "ClientFragment"

    /**
     * Tag for chooseFromCatalog screens
     */
    val chooseFromCatalogHostFragmentTag = ChooseFromCatalogHostFragment::class.java.canonicalName!!

    /**
     * List of fragments tags to which we will react
     */
    val catalogEventsFragmentsTags = listOf(
        chooseFromCatalogHostFragmentTag,
        sellingNomenclatureFragmentTag
    )
}
