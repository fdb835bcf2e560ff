// Stand-in for the server the self-update downloads the APK from: it serves the file or URL that
// the system property update.download.url points at on this machine (e.g. file:/tmp/retail.apk).
package ru.gardetra.retail.common.autoupdate.data

import java.io.InputStream
import java.net.URL

class ApkDownloadServer {

    /** Адрес APK последней версии; null, если дистрибутива нет. */
    fun getApkUrl(): URL? = System.getProperty(DOWNLOAD_URL_PROPERTY)?.let(::URL)

    fun download(url: URL): InputStream = url.openStream()

    companion object {
        const val DOWNLOAD_URL_PROPERTY = "update.download.url"
    }
}
