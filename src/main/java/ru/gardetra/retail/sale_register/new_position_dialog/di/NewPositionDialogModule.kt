/*
 * Supplies the dialog's dependencies from its fragment. The params and price list id are read from
 * the fragment arguments, and the nomenclature-type listener is the dialog's view model.
 */
package ru.gardetra.retail.sale_register.new_position_dialog.di

import androidx.lifecycle.ViewModelProvider

import dagger.Module
import dagger.Provides

import javax.inject.Named

import ru.gardetra.retail.common.ViewModelFactory
import ru.gardetra.retail.sale_register.new_position_dialog.NewPositionDialogParams
import ru.gardetra.retail.sale_register.new_position_dialog.view.NewPositionDialogFragment
import ru.gardetra.retail.sale_register.new_position_dialog.viewmodel.NewPositionDialogViewModel
import ru.gardetra.retail.sale_register.new_position_dialog.viewmodel.OnNomenclatureTypeSelectedListener

/**
 * Модуль dagger'а для [NewPositionDialogFragment].
 */
@Module
internal class NewPositionDialogModule {

    /**
     * Throws if the arguments lack this parcelable, so the fragment must be created with it.
     */
    @Provides
    @Named("NEW_POSITION_DIALOG_PARAMS")
    fun provideMarkedGoodsParams(fragment: NewPositionDialogFragment): NewPositionDialogParams =
        fragment.requireArguments()
            .getParcelable<NewPositionDialogParams>("NEW_POSITION_DIALOG_PARAMS")!!

    /**
     * Bundle.getLong returns 0 when the key is absent.
     */
    @Provides
    @Named("PRICE_LIST_ID_KEY")
    fun providePriceListId(fragment: NewPositionDialogFragment): Long =
        fragment.requireArguments().getLong("PRICE_LIST_ID_KEY")

    @Provides
    fun provideOnNomenclatureTypeSelectedListener(
        factory: ViewModelFactory<NewPositionDialogViewModel>,
        fragment: NewPositionDialogFragment
    ): OnNomenclatureTypeSelectedListener {
        // A ViewModelProvider scoped to this fragment returns one shared instance on repeated
        // calls, so type selections reach the dialog's own view model.
        return ViewModelProvider(fragment, factory).get(NewPositionDialogViewModel::class.java)
    }
}
