package ru.gardetra.retail.cashboxescommon.livedata

/**
 * Значение LiveData: загруженные данные или ошибка загрузки.
 */
data class ResultLiveData<T>(
    val data: T? = null,
    val error: Throwable? = null
)
