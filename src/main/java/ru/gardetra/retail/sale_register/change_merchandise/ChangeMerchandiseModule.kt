/*
 * Dagger module that builds the objects the change-merchandise dialog needs, all taken from the
 * ChangeMerchandiseDialogFragment instance it receives. The fragment's arguments are read once
 * into the "params" binding, and provideScanSkipHelper depends on that binding. The
 * ChangeMerchandiseRouter is also exposed under its MarkingCodeValidationRouter base type, so code
 * that asks for the base type gets this dialog's router.
 */
package ru.gardetra.retail.sale_register.change_merchandise

import androidx.lifecycle.ViewModelProvider
import dagger.Module
import dagger.Provides
import javax.inject.Named
import ru.gardetra.retail.cashboxescommon.markingcode.MarkingCodeValidationRouter
import ru.gardetra.retail.sale_register.ScanSkipHelper
import ru.gardetra.retail.sale_register.change_merchandise.presentation.router.ChangeMerchandiseRouter
import ru.gardetra.retail.sale_register.change_merchandise.presentation.view.ChangeMerchandiseDialogFragment
import ru.gardetra.retail.sale_register.change_merchandise.presentation.view.DiscountMenu
import ru.gardetra.retail.sale_register.change_merchandise.presentation.viewmodel.ChangeMerchandiseViewModel
import ru.gardetra.retail.sale_register.change_merchandise.presentation.viewmodel.ChangeMerchandiseViewModelFactory

@Module
class ChangeMerchandiseModule {

    @Provides
    fun provideViewModel(fragment: ChangeMerchandiseDialogFragment, factory: ChangeMerchandiseViewModelFactory): ChangeMerchandiseViewModel {
        // ViewModelProvider scoped to the fragment hands back the same ChangeMerchandiseViewModel
        // for the fragment's lifetime, and it only uses the factory when no instance exists yet.
        return ViewModelProvider(fragment, factory).get(ChangeMerchandiseViewModel::class.java)
    }

    @Provides
    @Named("params")
    fun provideParams(fragment: ChangeMerchandiseDialogFragment): ChangeMerchandiseDialogFragment.Companion.Params {
        // This fails fast in two ways. requireArguments throws if the fragment was created without
        // an arguments bundle, and the !! throws if the bundle has no "params" entry.
        return fragment.requireArguments().getParcelable<ChangeMerchandiseDialogFragment.Companion.Params>("params")!!
    }

    @Provides
    fun provideScanSkipHelper(fragment: ChangeMerchandiseDialogFragment, @Named("params") dialogParams: ChangeMerchandiseDialogFragment.Companion.Params, @Named("IS_SALE") isSale: Boolean): ScanSkipHelper {
        // The helper gets the marked production group and the createNewPosition flag from the
        // dialog params, and the sale/return flag from the "IS_SALE" binding.
        return ScanSkipHelper(fragment, dialogParams.markedProductionGroup, isSale, dialogParams.createNewPosition)
    }

    @Provides
    fun provideDiscountMenu(fragment: ChangeMerchandiseDialogFragment): DiscountMenu {
        return DiscountMenu(fragment)
    }

    /**
     * This binds the existing router as the base type and creates no new object.
     */
    @Provides
    fun provideMarkingCodeValidationRouter(
        changeMerchandiseRouter: ru.gardetra.retail.sale_register.change_merchandise.presentation.router.ChangeMerchandiseRouter
    ): MarkingCodeValidationRouter = changeMerchandiseRouter
}
