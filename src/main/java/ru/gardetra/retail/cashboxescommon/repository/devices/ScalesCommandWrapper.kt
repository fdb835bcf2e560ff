package ru.gardetra.retail.cashboxescommon.repository.devices

import io.reactivex.Maybe
import javax.inject.Inject
import ru.gardetra.sbis.retail_decl.cashboxes.MeasuredValueInside

/**
 * Команды весам рабочего места.
 */
class ScalesCommandWrapper @Inject constructor() {

    /** Вес на весах; весов у рабочего места нет, значения нет. */
    fun getMeasuredValue(): Maybe<MeasuredValueInside> = Maybe.empty()
}
