// Stand-in for the native core's binding of a running async operation (the core is not here).
package ru.gardetra.sbis.common.generated

/**
 * Ход асинхронной операции. После [dispose] результат операции никому не доставляется:
 * исполнитель проверяет [isDisposed] перед вызовом колбека.
 */
class AsyncResult {

    @Volatile
    var isDisposed: Boolean = false
        private set

    fun dispose() {
        isDisposed = true
    }

    override fun toString(): String = "AsyncResult{isDisposed=$isDisposed}"
}
