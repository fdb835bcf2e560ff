/*
 * Converts native required-client-data flags into a set of ClientDataType, testing each
 * RequiredClientDataFlags constant against the flags and mapping the present ones one to one.
 */
@file:JvmName("ClientDataTypeKt")

package ru.gardetra.retail.cashboxescommon.model

import ru.gardetra.sbis.CXX.EnumFlags
import ru.gardetra.sbis.pricing.generated.RequiredClientDataFlags

/**
 * Конвертация enum'а статусов обязательности полей клиента [RequiredClientDataFlags] в множество [ClientDataType].
 */
fun EnumFlags<RequiredClientDataFlags>.toDomain(): Set<ClientDataType> {
    // Iterating all constants means an empty flag set yields an empty set.
    return RequiredClientDataFlags.values()
        .asSequence()
        .filter { contains(it) }
        .map {
            // A set flag with no mapping below throws rather than being skipped.
            when (it) {
                RequiredClientDataFlags.FIO -> ClientDataType.FIO
                RequiredClientDataFlags.PHONE_NUMBER -> ClientDataType.PHONE
                RequiredClientDataFlags.EMAIL -> ClientDataType.EMAIL
                RequiredClientDataFlags.ADDRESS -> ClientDataType.ADDRESS
                RequiredClientDataFlags.GENDER -> ClientDataType.GENDER
                RequiredClientDataFlags.BIRTHDAY -> ClientDataType.BIRTHDATE
                else -> throw NoWhenBranchMatchedException()
            }
        }
        .toSet()
}
