// Stand-in for the native core's binding of flag enums (the core is not here).
package ru.gardetra.sbis.CXX

/**
 * Значение флага перечисления: бит (маска) в [EnumFlags].
 */
interface EnumWithValue {
    val value: Int
}
