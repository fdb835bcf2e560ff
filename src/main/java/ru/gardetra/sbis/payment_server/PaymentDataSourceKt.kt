/*
 * Helpers shared by PaymentDataSource, compiled for Java callers into a class named
 * PaymentDataSourceKt. importSale starts an asynchronous import of one sale and returns a handle.
 * The handle's await blocks on a latch until an import callback stores a success or a failure.
 * loadSale reads a sale and turns any thrown exception into null. firstClient takes the client
 * model from the first list entry.
 */
@file:JvmName("PaymentDataSourceKt")

package ru.gardetra.sbis.payment_server

import java.util.UUID
import java.util.concurrent.CountDownLatch

import ru.gardetra.sbis.CXX.SbisException
import ru.gardetra.sbis.common.generated.AsyncResultCallBackVoid
import ru.gardetra.sbis.crm.generated.ClientBaseModel
import ru.gardetra.sbis.crm.generated.ListResultOfClientListViewModelMapOfStringString
import ru.gardetra.sbis.payment_server.util.AsyncResult
import ru.gardetra.sbis.sale.mobile.generated.SaleData
import ru.gardetra.sbis.sale.mobile.generated.SaleFacade

internal fun firstClient(list: ListResultOfClientListViewModelMapOfStringString): ClientBaseModel? {
    // Null when the list is empty or when the first entry has no value.
    return list.result.firstOrNull()?.value?.fieldClientBaseModel
}

@Throws(PaymentDataSource.ImportSaleException::class, SbisException::class)
internal fun importSale(saleFacade: SaleFacade, uuid: UUID): AsyncResult<SaleData> {
    val latch = CountDownLatch(1)
    // Written on the callback thread and read in await only after the latch opens; the latch
    // orders the write before the read.
    var importResult: Result<SaleData>? = null
    // Ссылка на асинхронную операцию удерживается до получения результата
    var asyncResult: Any? = saleFacade.importSalesAsync(
        arrayListOf(uuid),
        object : AsyncResultCallBackVoid() {
            @Throws(InterruptedException::class)
            override fun onDone() {
                // Пауза перед чтением импортированной продажи
                Thread.sleep(5000)
                // A failed read becomes ImportSaleException, so an import that reports success can
                // still end in failure.
                val result = loadSale(saleFacade, uuid)
                importResult = if (result != null) Result.success(result) else Result.failure(
                    PaymentDataSource.ImportSaleException()
                )
                latch.countDown()
            }

            override fun onError(errorCode: Int, detailedMessage: String?) {
                // A null message becomes an empty string in both message arguments.
                importResult = Result.failure(
                    SbisException(errorCode, detailedMessage ?: "", detailedMessage ?: "")
                )
                latch.countDown()
            }
        }
    )

    return object : AsyncResult<SaleData> {
        // Serializes concurrent await calls on the same handle.
        @Synchronized
        @Throws(InterruptedException::class)
        override fun await(): SaleData {
            try {
                // No timeout: if neither callback ever runs, this call never returns.
                latch.await()
                return requireNotNull(importResult).getOrThrow()
            } finally {
                // Drops the operation reference after the first await, whether it returned or
                // threw.
                asyncResult = null
            }
        }
    }
}

internal fun loadSale(saleFacade: SaleFacade, uuid: UUID): SaleData? {
    return runCatching {
        saleFacade.readSale(uuid)
    }.getOrNull()
}
