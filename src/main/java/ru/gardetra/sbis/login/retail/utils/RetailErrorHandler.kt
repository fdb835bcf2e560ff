/*
 * Turns a throwable into a user-facing notification through RetailHostRouter. Network errors get a
 * toast with a fixed network message. All other errors go to showErrorMessage with the exception's
 * own user message when there is one, otherwise a generic unknown-error text.
 */
package ru.gardetra.sbis.login.retail.utils

import android.content.res.Resources
import javax.inject.Inject
import ru.gardetra.sbis.CXX.SbisException
import ru.gardetra.sbis.login.common.R
import ru.gardetra.sbis.login.common.domain.datastructures.exceptions.ExceptionWithUserMessage
import ru.gardetra.sbis.login.common.domain.datastructures.exceptions.InternetConnectionError
import ru.gardetra.sbis.login.retail.auth.presentation.host.router.RetailHostRouter
import timber.log.Timber

/**
 * Класс для отображения ошибок в форме уведомлений.
 * */
internal class RetailErrorHandler @Inject constructor(
        val resources: Resources,
        val router: RetailHostRouter
) {

    fun handle(throwable: Throwable) {
        // This default stays in place for unrecognized types and for recognized ones whose user
        // message is null.
        var errorMessage = resources.getString(R.string.auth_common_error_unknown)
        when (throwable) {
            is InternetConnectionError -> {
                router.showToastMessage(resources.getString(R.string.auth_common_network_error))
                // Returning here skips showErrorMessage, so a network error shows only the toast.
                return
            }
            is ExceptionWithUserMessage -> {
                throwable.userMessage?.let {
                    errorMessage = it
                }
            }
            is SbisException -> {
                throwable.errorUserMessage?.let {
                    errorMessage = it
                }
            }
            else -> {
                // Only unrecognized throwables are logged; the recognized kinds are shown without
                // a log entry.
                Timber.e(throwable)
            }
        }
        router.showErrorMessage(errorMessage)
    }
}
