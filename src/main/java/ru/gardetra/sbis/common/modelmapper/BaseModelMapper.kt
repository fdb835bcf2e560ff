package ru.gardetra.sbis.common.modelmapper

import android.content.Context
import io.reactivex.functions.Function

/**
 * Маппер модели контроллера [FROM] в модель приложения [TO]; годится для Observable.map.
 */
abstract class BaseModelMapper<FROM, TO>(protected val context: Context) : Function<FROM, TO> {

    abstract override fun apply(from: FROM & Any): TO
}
