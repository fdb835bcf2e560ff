package ru.gardetra.retail.common.autoupdate.data

import io.reactivex.Completable

/**
 * Загрузка обновления приложения.
 */
interface AutoUpdateProvider {

    /**
     * Скачивает APK новой версии и копирует его в папку приложения.
     *
     * @param isBackground загрузка запущена в фоне, без участия пользователя.
     */
    fun downloadAndCopyApkToAppDirectory(isBackground: Boolean): Completable
}
