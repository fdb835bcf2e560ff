package ru.gardetra.retail.common.autoupdate.data

import android.content.Context
import io.reactivex.Completable
import io.reactivex.schedulers.Schedulers
import java.io.File
import ru.gardetra.sbis.common_appmarket.helpers.FileInfoUtils
import ru.gardetra.sbis.common_appmarket.helpers.InstallHelper
import timber.log.Timber

/**
 * Скачивает APK последней версии с сервера загрузки во временный файл и копирует его в папку
 * приложения; загрузку, запущенную пользователем, сразу предлагает установить. Ошибку загрузки
 * только пишет в лог: воркер самообновления подписывается без обработчика ошибок.
 */
class AutoUpdateProviderImpl(
    private val context: Context,
    private val server: ApkDownloadServer,
    private val fileInfoUtils: FileInfoUtils,
    private val installHelper: InstallHelper
) : AutoUpdateProvider {

    override fun downloadAndCopyApkToAppDirectory(isBackground: Boolean): Completable = Completable.fromAction {
        val url = server.getApkUrl()
        if (url == null) {
            Timber.i("На сервере загрузки нет дистрибутива")
            return@fromAction
        }
        val fileName = File(url.path).name
        val downloaded = File.createTempFile("update", ".apk", context.cacheDir)
        try {
            server.download(url).use { input -> downloaded.outputStream().use { input.copyTo(it) } }
            val apk = fileInfoUtils.getApkPath(fileName)
            downloaded.copyTo(apk, overwrite = true)
            Timber.d("Обновление скопировано в %s", apk)
            if (!isBackground) installHelper.runInstall(apk.path)
        } finally {
            downloaded.delete()
        }
    }.subscribeOn(Schedulers.io())
        .doOnError { Timber.e(it, "Не удалось загрузить обновление") }
        .onErrorComplete()
}
