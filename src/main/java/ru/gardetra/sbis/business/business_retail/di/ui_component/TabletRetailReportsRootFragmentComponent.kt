/*
 * Tablet variant of the root reports component. It inherits the interactors and the inject method
 * from RetailReportsRootFragmentComponent, but its own @Subcomponent lists no modules, and its
 * builder asks for the same two filters.
 */
package ru.gardetra.sbis.business.business_retail.di.ui_component

import dagger.BindsInstance
import dagger.Subcomponent
import ru.gardetra.sbis.business.business_retail.domain.sales_tree.SalesListFilter
import ru.gardetra.sbis.business.business_retail.domain.shift_list.ShiftListFilter

/** Компонент корневого экрана отчетов на планшете. */
@Subcomponent
internal interface TabletRetailReportsRootFragmentComponent : RetailReportsRootFragmentComponent {

    /**
     * The builder is declared again so that build() returns the tablet type.
     */
    @Subcomponent.Builder
    interface Builder {
        @BindsInstance
        fun shiftListFilter(filter: ShiftListFilter): Builder

        @BindsInstance
        fun salesListFilter(filter: SalesListFilter<*>): Builder

        fun build(): TabletRetailReportsRootFragmentComponent
    }
}
