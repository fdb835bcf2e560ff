/*
 * Supplies the dependencies of the marking code scan dialog by reading its fragment arguments: the
 * required params, optional flags and barcode, and a pack and batch taken from a nested bundle.
 * The listener is the parent fragment, and the dialog's router is bound as the validation router.
 */
package ru.gardetra.retail.sale_register.marked_product_dialog.di

import android.os.Bundle
import dagger.Module
import dagger.Provides
import javax.inject.Named
import ru.gardetra.retail.cashboxescommon.markingcode.MarkingCodeValidationRouter
import ru.gardetra.retail.cashboxescommon.markingcode.canBeSoldWithoutMarkingCode
import ru.gardetra.retail.cashboxescommon.model.nomenclature.BatchData
import ru.gardetra.retail.sale_register.marked_product_dialog.OnMarketProductDialogListener
import ru.gardetra.retail.sale_register.marked_product_dialog.router.ScanMarkedCodeDialogRouter
import ru.gardetra.retail.sale_register.marked_product_dialog.view.ScanMarkedCodeDialog
import ru.gardetra.retail.sale_register.marked_product_dialog.view.ScanMarkedCodeParams
import ru.gardetra.retail.sale_register.marked_product_dialog.vm.ALREADY_SELECTED_BATCH
import ru.gardetra.retail.sale_register.marked_product_dialog.vm.ALREADY_SELECTED_PACK
import ru.gardetra.retail.sale_register.marked_product_dialog.vm.BARCODE_FROM_SALE_KEY
import ru.gardetra.retail.sale_register.marked_product_dialog.vm.IS_FURS_KEY
import ru.gardetra.sbis.catalog_decl.catalog.Packs

/**
 * Даггер-модуль диалога сканирования кода маркировки: параметры из аргументов диалога.
 */
@Module
class ScanMarkedCodeDialogModule {

    /**
     * Throws when the arguments lack the params, because !! rejects null.
     */
    @Provides
    fun provideParams(fragment: ScanMarkedCodeDialog): ScanMarkedCodeParams =
        fragment.requireArguments().getParcelable(ScanMarkedCodeDialog.SCAN_MARKED_CODE_KEY_PARAMS)!!

    /** Пропустить сканирование можно, если товар группы [params] еще можно продавать без кода. */
    @Provides
    @Named(ScanMarkedCodeDialog.SCAN_MARKED_PRODUCT_KEY_SCAN_CAN_BE_SKIPPED)
    fun provideScanCanBeSkipped(fragment: ScanMarkedCodeDialog, params: ScanMarkedCodeParams): Boolean =
        fragment.requireArguments().getBoolean(
            ScanMarkedCodeDialog.SCAN_MARKED_PRODUCT_KEY_SCAN_CAN_BE_SKIPPED,
            canBeSoldWithoutMarkingCode(params.markedProductionGroup)
        )

    /**
     * Null when no barcode to compare was passed.
     */
    @Provides
    @Named(BARCODE_FROM_SALE_KEY)
    fun provideBarcodeFromSale(fragment: ScanMarkedCodeDialog): String? =
        fragment.requireArguments().getString(ScanMarkedCodeDialog.SCAN_MARKED_PRODUCT_KEY_BARCODE_TO_COMPARE)

    /**
     * Defaults to false when the flag is absent.
     */
    @Provides
    @Named(IS_FURS_KEY)
    fun provideIsFurs(fragment: ScanMarkedCodeDialog): Boolean =
        fragment.requireArguments().getBoolean(ScanMarkedCodeDialog.SCAN_MARKED_CODE_IS_FURS)

    /**
     * Null when either the nested bundle or the pack in it is missing.
     */
    @Provides
    fun provideInitialPack(fragment: ScanMarkedCodeDialog): Packs? = additionalParams(fragment)?.getParcelable(ALREADY_SELECTED_PACK)

    /**
     * Same lookup as for the pack, under the batch key.
     */
    @Provides
    fun provideSelectedBatch(fragment: ScanMarkedCodeDialog): BatchData? = additionalParams(fragment)?.getParcelable(ALREADY_SELECTED_BATCH)

    /** Результат получает фрагмент, открывший диалог. */
    @Provides
    fun provideListener(fragment: ScanMarkedCodeDialog): OnMarketProductDialogListener =
        fragment.requireParentFragment() as OnMarketProductDialogListener

    /**
     * Code that asks for a MarkingCodeValidationRouter receives the dialog's router.
     */
    @Provides
    fun provideMarkingCodeValidationRouter(router: ScanMarkedCodeDialogRouter): MarkingCodeValidationRouter = router

    /**
     * Extra arguments are kept in a nested Bundle under ADDITIONAL_PARAMS; without it, pack and
     * batch are null.
     */
    private fun additionalParams(fragment: ScanMarkedCodeDialog): Bundle? =
        fragment.requireArguments().getParcelable("ADDITIONAL_PARAMS")
}
