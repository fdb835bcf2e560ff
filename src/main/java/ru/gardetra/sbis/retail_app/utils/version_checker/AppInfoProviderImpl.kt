/*
 * Supplies the version checker with the app's identity. The ID is the context's package name, the
 * name and download link come from string resources, and the version is a fixed literal.
 */
package ru.gardetra.sbis.retail_app.utils.version_checker

import android.content.Context
import ru.gardetra.sbis.retail_app.R
import ru.gardetra.sbis.version_checker_decl.AppInfoHolder

/**
 * Предоставляет идентификаторы приложения для version checker
 *
 * @property mContext контекст
 */
class AppInfoProviderImpl(private val mContext: Context) : AppInfoHolder {

    override fun getAppId(): String? {
        return mContext.packageName
    }

    /**
     * Read through the context's resources, so a localized resource value applies.
     */
    override fun getAppName(): String {
        return mContext.resources.getString(R.string.retail_app_retail_application_name)
    }

    override fun getApplicationDownloadLink(): String {
        return mContext.resources.getString(R.string.retail_app_retail_download_link)
    }

    /**
     * Hard-coded rather than read from package info, so it changes only when this literal is
     * edited.
     */
    override fun getAppVersion(): String {
        return "22.2141.8"
    }

}
