// Stand-in for the native core's binding of the callback of an async operation without a value (the core is not here).
package ru.gardetra.sbis.common.generated

/**
 * onDone - операция завершилась; onError получает код и сообщение, которое может быть null.
 */
abstract class AsyncResultCallBackVoid {
    companion object {
    }
    abstract fun onDone()
    abstract fun onError(errorCode: Int, errorMessage: String?)
}
