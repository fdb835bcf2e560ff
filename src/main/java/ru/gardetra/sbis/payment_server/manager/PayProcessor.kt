/*
 * Pays for a sale by converting a Payment into PaymentSums and asking the sale facade to pay
 * instantly. The resulting SaleModel, or an Error, comes back through executeRequest, which gets
 * handlePaymentError as its handler for SbisException failures. That handler turns two controller
 * error codes into resolvable errors whose pending intents open a settings screen from the
 * injected factory. checkIfSalePaid then decides from the sale's fields whether payment is
 * finished.
 */
package ru.gardetra.sbis.payment_server.manager

import android.content.Context
import java.util.UUID
import ru.gardetra.devices.fiscal_dr.generated.PaymentSums
import ru.gardetra.sbis.CXX.SbisException
import ru.gardetra.sbis.payment_contract.Payment
import ru.gardetra.sbis.payment_internal.model.Error
import ru.gardetra.sbis.payment_internal.util.Result
import ru.gardetra.sbis.payment_server.R
import ru.gardetra.sbis.payment_server.configuration.PaymentIntentFactory
import ru.gardetra.sbis.payment_server.toPaymentSums
import ru.gardetra.sbis.payment_server.util.createPendingIntent
import ru.gardetra.sbis.sale.mobile.generated.OperationKkmRemoteState
import ru.gardetra.sbis.sale.mobile.generated.SaleFacade
import ru.gardetra.sbis.sale.mobile.generated.SaleModel

class PayProcessor(
    private val context: Context,
    private val paymentIntentFactory: PaymentIntentFactory
) {

    /**
     * Lazy, so the facade instance is fetched on first payment, not when the processor is
     * constructed.
     */
    private val saleController by lazy { SaleFacade.instance() }

    fun pay(saleUUID: UUID, payment: Payment): Result<SaleModel, Error> {
        val paymentSums: PaymentSums = payment.toPaymentSums()
        return executeRequest(context, ::handlePaymentError) {
            saleController.instantPay(saleUUID, paymentSums).saleModel
        }
    }

    /**
     * Превратить [SbisException] от контроллера платежа в [Error].
     * Также см. [executeRequest].
     */
    private fun <T> handlePaymentError(context: Context, error: SbisException): Result<T, Error> {
        return when (error.errorCode) {
            // нет связи с устройством
            -100010 -> {
                // Title and description are app string resources, and the recovery intent is built
                // by the factory's active device configuration method.
                Result.Failure(createResolvableError(paymentIntentFactory,
                    context,
                    R.string.payment_server_payment_error_title,
                    R.string.payment_server_payment_error_description_no_connection_with_device,
                    PaymentIntentFactory::createConfigureActiveDeviceScreenIntent))
            }

            // смена не открыта
            -100051 -> {
                // The controller's user message serves as both title and description, and the
                // pending intent opens the shift configuration screen.
                Result.Failure(Error.ResolvableError(error.errorUserMessage, error.errorUserMessage,
                    createPendingIntent(context,
                        paymentIntentFactory.createConfigureOpenShiftScreenIntent(context))))
            }

            else -> {
                // Every other error code falls through to the generic controller error handling.
                handleControllerError(context, error)
            }
        }
    }

    /**
     * Paid means a local sale with a closed time, or any sale whose remote state equals the DONE
     * ordinal with no remote message. A remote sale in DONE state that carries a message gives
     * false.
     */
    fun checkIfSalePaid(sale: SaleModel): Boolean {
        return (!sale.isRemote && sale.closedDateTime != null)
               || ((sale.remoteState != null
                    && (sale.remoteState == OperationKkmRemoteState.DONE.ordinal && sale.remoteMessage == null)))
    }

}
