package ru.gardetra.retail.cashboxescommon.model

import android.view.View
import androidx.annotation.IdRes
import androidx.annotation.StringRes
import ru.gardetra.retail.cashboxescommon.R

/**
 * Общая модель результата, в случае наличия ошибки.
 * Содержит [ошибку][throwable] или [идентификатор строки][messageIdRes],
 * которая содержит ошибку предназначенную пользователю.
 * По умолчанию [идентификатор строки][messageIdRes] указывает
 * на ресурс [R.string.cashboxescommon_error].
 */
data class ResultError<T>(
    val throwable: Throwable? = null,
    @StringRes val messageIdRes: Int = R.string.cashboxescommon_error,
    @IdRes val errorViewId: Int = View.NO_ID
) : ResultModel<T>()
