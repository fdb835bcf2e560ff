/*
 * Includes the dialog's Dagger module and generates an Android injector for
 * NomenclatureTypeFragment, whose subcomponent installs NomenclatureTypeModule.
 */
package ru.gardetra.retail.sale_register.new_position_dialog.di

import dagger.Module
import dagger.android.ContributesAndroidInjector

import ru.gardetra.retail.sale_register.nomenclature_type.di.NomenclatureTypeModule
import ru.gardetra.retail.sale_register.nomenclature_type.presentation.view.NomenclatureTypeFragment

@Module(
    includes = [
    NewPositionDialogModule::class
    ]
)
abstract class NewPositionDialogFragmentModule {
    @ContributesAndroidInjector(modules = [(NomenclatureTypeModule::class)])
    abstract fun provideNomenclatureTypeFragment(): NomenclatureTypeFragment
}
