package ru.gardetra.sbis.version_checker_decl

import android.content.Intent

/**
 * Intent'ы экранов обновления приложения.
 */
interface VersioningIntentProvider {

    /**
     * Intent экрана обязательного обновления.
     *
     * @param newTask экран открывается не из Activity: в новой задаче, поверх очищенной.
     */
    fun getForcedUpdateAppActivityIntent(newTask: Boolean): Intent

    /** Intent, открывающий загрузку новой версии: магазин приложений или ссылку на дистрибутив. */
    fun getUpdateAppIntent(): Intent
}
