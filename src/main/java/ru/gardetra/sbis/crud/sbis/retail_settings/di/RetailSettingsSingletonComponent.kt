/*
 * Supplies the retail sale settings command wrapper through an interface whose getInstance factory
 * backs it with LocalRetailSaleSettingsCommandWrapper.
 */
package ru.gardetra.sbis.crud.sbis.retail_settings.di

import android.content.Context
import ru.gardetra.sbis.crud.sbis.retail_settings.crud.settings.LocalRetailSaleSettingsCommandWrapper
import ru.gardetra.sbis.crud.sbis.retail_settings.crud.settings.RetailSaleSettingsCommandWrapper

interface RetailSettingsSingletonComponent {

    fun getRetailSaleSettingsCommandWrapper(): RetailSaleSettingsCommandWrapper

    companion object {
        /**
         * Each call builds a new anonymous component, and each wrapper request on it creates a new
         * local wrapper, so callers share no instance.
         */
        fun getInstance(context: Context): RetailSettingsSingletonComponent = object : RetailSettingsSingletonComponent {
            override fun getRetailSaleSettingsCommandWrapper() = LocalRetailSaleSettingsCommandWrapper()
        }
    }
}
