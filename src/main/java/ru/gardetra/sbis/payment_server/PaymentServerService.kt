/*
 * Bound service that handles pay requests from other apps over a Messenger. Each MSG_PAY message
 * runs on one HandlerThread: readiness checks first, then the sale is read or imported, and it is
 * paid only if it is not paid yet. The reply goes to replyTo with the same message code and
 * carries the sale UUID or the Error. All requests share one looper, so they are handled one at a
 * time in order of arrival.
 */
package ru.gardetra.sbis.payment_server

import android.app.Service
import android.content.Context
import android.content.Intent
import android.os.Handler
import android.os.HandlerThread
import android.os.IBinder
import android.os.Message
import android.os.Messenger
import androidx.core.os.bundleOf
import java.util.UUID
import ru.gardetra.sbis.payment_contract.Payment
import ru.gardetra.sbis.payment_internal.model.Error
import ru.gardetra.sbis.payment_internal.util.Result
import ru.gardetra.sbis.payment_server.configuration.PaymentIntentFactory
import ru.gardetra.sbis.payment_server.manager.createResolvableError
import ru.gardetra.sbis.payment_server.manager.executeRequest
import ru.gardetra.sbis.payment_server.manager.handleControllerError
import ru.gardetra.sbis.sale.mobile.generated.SaleModel

/**
 * Сервис оплаты для других приложений: запрос [MSG_PAY] с продажей [KEY_SALE_UUID] и оплатой [KEY_PAYMENT]
 * проводится в своем потоке, в ответ уходит оплаченная продажа или ошибка [KEY_ERROR].
 * Уже оплаченная продажа второй раз не оплачивается: в ответ уходит она сама.
 */
class PaymentServerService : Service() {

    private val thread = HandlerThread("PaymentServer")

    override fun onCreate() {
        super.onCreate()
        // Must run before onBind takes thread.looper, which is null on a thread that has not been
        // started.
        thread.start()
    }

    override fun onBind(intent: Intent): IBinder = Messenger(Handler(thread.looper, ::handleMessage)).binder

    override fun onDestroy() {
        // quitSafely lets messages already queued run before the looper stops.
        thread.quitSafely()
        super.onDestroy()
    }

    private fun handleMessage(message: Message): Boolean {
        // Returning false passes other message codes on to the Handler's own handleMessage.
        if (message.what != MSG_PAY) return false
        // The class loader is set so that Payment subclasses can be unparcelled from the bundle.
        val data = message.data.apply { classLoader = Payment::class.java.classLoader }
        @Suppress("DEPRECATION")
        val payment: Payment = data.getParcelable(KEY_PAYMENT)!!
        val saleUuid = UUID.fromString(data.getString(KEY_SALE_UUID))
        val processor = PaymentServerPlugin.payProcessor
        // A failed check wins. A failed read is returned as it is. A sale that is already paid is
        // returned as Success without calling pay, so a repeated request gets the same sale back.
        val result = checkReadyToPay() ?: readSale(saleUuid).let { sale ->
            if (sale is Result.Success && !processor.checkIfSalePaid(sale.value)) processor.pay(saleUuid, payment) else sale
        }
        // Success replies with only the sale UUID string, while Failure puts the parcelable Error
        // itself under KEY_ERROR.
        message.replyTo.send(Message.obtain(null, MSG_PAY).apply {
            this.data = when (result) {
                is Result.Success -> bundleOf(KEY_SALE_UUID to result.value.uuid.toString())
                is Result.Failure -> bundleOf(KEY_ERROR to result.error)
            }
        })
        return true
    }

    /**
     * Проверки перед оплатой: вошел ли пользователь, настроено ли рабочее место, есть ли активная касса
     * и открыта ли смена; первая не пройденная дает ошибку с экраном, где ее устранить, null - можно платить.
     */
    private fun checkReadyToPay(): Result<SaleModel, Error>? {
        val dataSource = PaymentServerPlugin.paymentDataSource
        // Each branch pairs a description resource with the factory method that builds the screen
        // where the problem is fixed; the first failing check in this order is the one reported.
        val checked = executeRequest<Pair<Int, (PaymentIntentFactory, Context) -> Intent>?>(this, ::handleControllerError) {
            when {
                dataSource.getCurrentUser() == null ->
                    R.string.payment_server_payment_error_description_not_authorized to PaymentIntentFactory::createAuthIntent
                !dataSource.isWorkplaceConfigured() ->
                    R.string.payment_server_payment_error_description_no_workplace to PaymentIntentFactory::createConfigureCurrentWorkplaceScreenIntent
                dataSource.hasActiveKKM() == null ->
                    R.string.payment_server_payment_error_description_no_connection_with_device to PaymentIntentFactory::createConfigureActiveDeviceScreenIntent
                !dataSource.hasOpenShift() ->
                    R.string.payment_server_payment_error_description_shift_not_opened to PaymentIntentFactory::createConfigureOpenShiftScreenIntent
                else -> null
            }
        }
        // A Failure is returned as it is, and a null value means every check passed. Only a
        // problem that was found becomes a resolvable error.
        val (description, createIntent) = when (checked) {
            is Result.Failure -> return checked
            is Result.Success -> checked.value ?: return null
        }
        return Result.Failure(createResolvableError(PaymentServerPlugin.customizationOptions.paymentIntentFactory, this,
            R.string.payment_server_payment_error_title, description, createIntent))
    }

    /** Продажа кассы; продажу, которой здесь нет, сначала импортирует. */
    private fun readSale(saleUuid: UUID): Result<SaleModel, Error> = executeRequest(this, ::handleControllerError) {
        // When loadSale returns null the sale is not stored here, so importSale is awaited and its
        // saleModel is used instead.
        PaymentServerPlugin.paymentDataSource.run { (loadSale(saleUuid) ?: importSale(saleUuid).await()).saleModel }
    }

    companion object {
        /**
         * Clients must send and read these same code and key values for a request to be
         * recognised.
         */
        const val MSG_PAY = 1
        const val KEY_SALE_UUID = "sale_uuid"
        const val KEY_PAYMENT = "payment"
        const val KEY_ERROR = "error"
    }
}
