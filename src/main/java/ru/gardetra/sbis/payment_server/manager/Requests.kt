/*
 * Runs controller requests and turns controller exceptions into payment errors. executeRequest
 * wraps the request's value in Result.Success and gives an SbisException to the error handler that
 * the caller passes in. handleControllerError is a handler that keeps the controller's error code
 * and user message. createResolvableError builds an error with a pending intent that opens a
 * screen from PaymentIntentFactory, and it puts the application's name into the description.
 */
package ru.gardetra.sbis.payment_server.manager

import android.content.Context
import android.content.Intent
import androidx.annotation.StringRes
import ru.gardetra.sbis.CXX.SbisException
import ru.gardetra.sbis.payment_internal.model.Error
import ru.gardetra.sbis.payment_internal.util.Result
import ru.gardetra.sbis.payment_server.PaymentServerPlugin
import ru.gardetra.sbis.payment_server.configuration.PaymentIntentFactory
import ru.gardetra.sbis.payment_server.util.createPendingIntent

/** Выполнить запрос к контроллеру; его ошибку разбирает [handleError]. */
internal fun <T> executeRequest(
    context: Context,
    handleError: (Context, SbisException) -> Result<T, Error>,
    request: () -> T
): Result<T, Error> = try {
    // The request runs on the calling thread, and its value becomes the Success result.
    Result.Success(request())
} catch (error: SbisException) {
    // Only SbisException is turned into a result, through handleError; any other exception leaves
    // this function unchanged.
    handleError(context, error)
}

/** Ошибка, которую устраняют на экране [createIntent]; в описание подставляется название приложения. */
internal fun createResolvableError(
    paymentIntentFactory: PaymentIntentFactory,
    context: Context,
    @StringRes title: Int,
    @StringRes description: Int,
    createIntent: (PaymentIntentFactory, Context) -> Intent
): Error.ResolvableError = Error.ResolvableError(
    context.getString(title),
    context.getString(description, PaymentServerPlugin.customizationOptions.appInfoProvider.getAppName(context)),
    createPendingIntent(context, createIntent(paymentIntentFactory, context))
)

/**
 * Its signature fits the handleError parameter of executeRequest; the context is not used, and the
 * exception's code and user message are carried unchanged in a Failure.
 */
internal fun <T> handleControllerError(context: Context, error: SbisException): Result<T, Error> =
    Result.Failure(Error.ControllerError(error.errorCode, error.errorUserMessage))
