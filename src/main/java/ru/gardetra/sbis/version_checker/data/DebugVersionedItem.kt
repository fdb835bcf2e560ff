package ru.gardetra.sbis.version_checker.data

/**
 * Entry listed on the version settings screen, stored under prefKey.
 */
interface DebugVersionedItem {

    /** Логический ключ для хранения версии */
    val key: String

    /** Отображаемое в ui имя показываемое пользователю */
    val title: String

    /** Текущая версия */
    val version: String

    /** Ключ записи в настройках */
    val prefKey: String
}
