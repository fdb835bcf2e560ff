package ru.gardetra.retail.cashboxes.ui.open_close_shift.model

import io.reactivex.Observable

/**
 * Обертка для результата запроса.
 */
sealed class Result<out T> {

    /**
     * Информация о выполнении запроса
     */
    object Loading : Result<Nothing>()

    /**
     * Запрос выполнен успешно
     */
    class Success<T>(val data: T) : Result<T>()

    /**
     * При выполнении запроса произошла ошибка
     */
    class Failed(val exception: Throwable) : Result<Nothing>()

    /**
     * Применяет дальнейшую операцию к данным, если результат - [Success].
     * В случае [Failed] или [Result.Loading] сохраняет старое значение
     */
    fun <R> discardResult(block: (T) -> Result<R>): Result<R> = when (this) {
        is Success -> block(data)
        is Failed -> Failed(exception)
        is Loading -> Loading
    }

    /**
     * Применяет дальнейшую операцию к данным, если результат - [Success].
     * В случае [Failed] или [Result.Loading] сохраняет старое значение
     */
    fun <R> discardResultRx(block: (T) -> Observable<Result<R>>): Observable<Result<R>> = when (this) {
        is Success -> block(data)
        is Failed -> Observable.just(Failed(exception))
        is Loading -> Observable.just(Loading)
    }
}
