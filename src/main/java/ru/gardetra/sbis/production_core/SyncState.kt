package ru.gardetra.sbis.production_core

/**
 * Only two states exist; there is no separate state for a failed sync.
 */
enum class SyncState {
    UNSAVED, //Локально создана или изменена и еще не синхронизирована с сервером
    SYNCED //Успешно синхронизирована с сервером
}
