/*
 * Builds the change-merchandise view model for a ViewModelProvider, from dependencies that Dagger
 * injects into this factory. The create method ignores modelClass and always constructs a
 * ChangeMerchandiseViewModel, then casts it to the requested type. It is therefore only valid when
 * ChangeMerchandiseViewModel is the class being requested.
 */
package ru.gardetra.retail.sale_register.change_merchandise.presentation.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import javax.inject.Inject
import javax.inject.Named
import ru.gardetra.retail.cashboxescommon.interactor.ProductCodeInteractor
import ru.gardetra.retail.cashboxescommon.markingcode.MarkingCodeValidator
import ru.gardetra.retail.cashboxescommon.model.NomenclaturePack
import ru.gardetra.retail.cashboxescommon.repository.PacksRepository
import ru.gardetra.retail.cashboxescommon.repository.devices.ScalesCommandWrapper
import ru.gardetra.retail.cashboxescommon.utils.ScanFromCameraButtonHelper
import ru.gardetra.retail.sale_register.ScanSkipHelper
import ru.gardetra.retail.sale_register.change_merchandise.presentation.router.ChangeMerchandiseRouter
import ru.gardetra.retail.sale_register.change_merchandise.presentation.view.ChangeMerchandiseDialogFragment
import ru.gardetra.retail.sale_register.change_merchandise.presentation.view.DiscountMenu
import ru.gardetra.sbis.common.util.ResourceProvider

class ChangeMerchandiseViewModelFactory @Inject constructor(
    private val changeMerchandiseRouter: ChangeMerchandiseRouter,
    private val resourceProvider: ResourceProvider,
    private val discountMenu: DiscountMenu,
    @Named("params")
    private val params: ChangeMerchandiseDialogFragment.Companion.Params,
    @Named("ALL_NOMENCLATURE_PACKS")
    private val nomenclaturePacks: List<NomenclaturePack>,
    private val productCodeInteractor: ProductCodeInteractor,
    private val scanFromCameraButtonHelper: ScanFromCameraButtonHelper,
    private val markingCodeValidator: MarkingCodeValidator,
    private val scalesCommandWrapper: ScalesCommandWrapper,
    private val packsRepository: PacksRepository,
    @Named("IS_SALE")
    private val isSale: Boolean,
    private val scanSkipHelper: ScanSkipHelper
) : ViewModelProvider.Factory {

    /**
     * The suppression covers the generic `as VM` cast, which the compiler cannot check. A
     * mismatched modelClass only fails where the caller uses the result.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <VM : ViewModel> create(modelClass: Class<VM>): VM =
        ChangeMerchandiseViewModel(
            changeMerchandiseRouter,
            discountMenu,
            resourceProvider,
            params,
            nomenclaturePacks,
            productCodeInteractor,
            scanFromCameraButtonHelper,
            markingCodeValidator,
            scalesCommandWrapper,
            packsRepository,
            isSale,
            scanSkipHelper
        ) as VM
}
