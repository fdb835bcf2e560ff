/*
 * Supplies the screen's ProductionAreaScreenArgs to the graph by reading them from the injected
 * fragment's arguments Bundle.
 */
package ru.gardetra.sbis.retail.production_area.di

import dagger.Module
import dagger.Provides
import ru.gardetra.sbis.retail.production_area.view.ProductionAreaFragment
import ru.gardetra.sbis.retail_decl.production.production_area.ProductionAreaScreenArgs

/**
 * Модуль для di компонента
 * [ProductionAreaComponent].
 */
@Module
class ProductionAreaModule {
    /**
     * Reads the value that newInstance stored under PRODUCTION_AREA_ARGS, and throws if the
     * arguments or that entry are missing.
     */
    @Provides
    fun provideWorkplaceId(fragment: ProductionAreaFragment): ProductionAreaScreenArgs =
        fragment.requireArguments().getParcelable(ProductionAreaFragment.PRODUCTION_AREA_ARGS)!!
}
