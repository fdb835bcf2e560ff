package ru.gardetra.retail.cashboxescommon.utils

import ru.gardetra.sbis.CXX.EnumFlags
import ru.gardetra.sbis.CXX.EnumWithValue

/**
 * Преобразовать [EnumFlags] в [Set] заданного типа
 */
inline fun <reified T : Enum<T>, R> EnumFlags<T>.toFlagSet(crossinline mapper: (T) -> R): Set<R>
        where T : EnumWithValue = enumValues<T>().asSequence()
    .filter { contains(it) }
    .map { mapper(it) }
    .toSet()
