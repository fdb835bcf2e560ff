/*
 * Provides the serial number dialog's argument data to injection, both as the whole data object
 * named "DATA" and as its sub-accounting value.
 */
package ru.gardetra.retail.sale_register.serial_number_dialog.di

import dagger.Module
import dagger.Provides

import javax.inject.Named

import ru.gardetra.retail.sale_register.serial_number_dialog.presentation.view.SerialNumberDialogFragment
import ru.gardetra.sbis.catalog_decl.catalog.SubAccounting

/**
 * Даггер-модуль.
 */
@Module
internal class SerialNumberDialogModule {

    @Provides
    @Named("DATA")
    fun provideAuxiliaryData(fragment: SerialNumberDialogFragment): SerialNumberDialogFragment.Companion.Data =
        fragment.getDataFromArgs()

    /**
     * This binding may be null; the view model asserts it non-null only after
     * isSubAccountingWithSn passes.
     */
    @Provides
    fun provideSubAccounting(fragment: SerialNumberDialogFragment): SubAccounting? =
        fragment.getDataFromArgs().subAccounting

}
