/*
 * Gives the nomenclature type panel its MpGroupListHelper, taken from the view model of the
 * new-position dialog.
 */
package ru.gardetra.retail.sale_register.nomenclature_type.di

import androidx.lifecycle.ViewModelProvider
import dagger.Module
import dagger.Provides
import ru.gardetra.retail.common.ViewModelFactory
import ru.gardetra.retail.sale_register.mp_group_list.MpGroupListHelper
import ru.gardetra.retail.sale_register.new_position_dialog.view.NewPositionDialogFragment
import ru.gardetra.retail.sale_register.new_position_dialog.viewmodel.NewPositionDialogViewModel

/**
 * Модуль dagger'а панели типов номенклатуры: виды маркируемой продукции ей дает вьюмодель диалога новой номенклатуры.
 */
@Module
internal class NomenclatureTypeModule {

    /**
     * The provider is scoped to the dialog fragment, so it returns the view model already stored
     * for that fragment with this factory instead of building a separate one.
     */
    @Provides
    fun provideMpGroupListHelper(
        factory: ViewModelFactory<NewPositionDialogViewModel>,
        fragment: NewPositionDialogFragment
    ): MpGroupListHelper = ViewModelProvider(fragment, factory).get(NewPositionDialogViewModel::class.java)
}
