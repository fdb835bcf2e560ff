package ru.gardetra.sbis.business.business_retail.di.ui_component

import dagger.Subcomponent

/** Компонент корневого экрана отчетов на планшете. */
@Subcomponent
internal interface TabletRetailReportsRootFragmentComponent : RetailReportsRootFragmentComponent {

    @Subcomponent.Builder
    interface Builder {
        fun build(): TabletRetailReportsRootFragmentComponent
    }
}
