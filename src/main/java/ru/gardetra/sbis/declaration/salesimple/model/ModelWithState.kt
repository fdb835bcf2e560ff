package ru.gardetra.sbis.declaration.salesimple.model

/**
 * Данные вместе с состоянием их загрузки.
 */
sealed class ModelWithState<T> {

    class Loading<T> : ModelWithState<T>()

    data class Success<T>(val data: T) : ModelWithState<T>()

    data class Error<T>(val message: String) : ModelWithState<T>()
}
