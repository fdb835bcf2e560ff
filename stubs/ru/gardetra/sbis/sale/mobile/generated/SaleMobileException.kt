// Stand-in for the native core's binding of the sale module's error (the core is not here).
package ru.gardetra.sbis.sale.mobile.generated

import ru.gardetra.sbis.CXX.SbisException

/** Ошибка модуля продаж и смен; код ошибки смены разбирает ShiftErrorHandler. */
class SaleMobileException(
    errorCode: Int,
    rawErrorMessage: String? = null,
    errorUserMessage: String = ""
) : SbisException(errorCode, rawErrorMessage, errorUserMessage)
