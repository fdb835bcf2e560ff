package ru.gardetra.sbis.login.retail.utils

/**
 * Вспомогательный интерфейс для синхронизации локали.
 */
public interface LocalizationHelper {

    /**
     * Выполняет синхронизацию локали.
     * @param callback Колбек синхронизации.
     */
    public fun syncLocale(callback: () -> Unit = {})
}
