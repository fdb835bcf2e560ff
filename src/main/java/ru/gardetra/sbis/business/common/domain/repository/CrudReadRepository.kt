package ru.gardetra.sbis.business.common.domain.repository

/**
 * Чтение данных контроллера: фильтр приложения [FILTER] переводится в фильтр контроллера [NATIVE_FILTER].
 */
interface CrudReadRepository<RAW, NATIVE_FILTER, FILTER> {

    fun createNativeFilter(filter: FILTER): NATIVE_FILTER

    fun read(filter: NATIVE_FILTER): RAW
}
