// Stand-in for the native core's binding of flag sets (the core is not here).
package ru.gardetra.sbis.CXX

/**
 * Набор флагов перечисления [T], хранимый битовой маской.
 */
class EnumFlags<T : EnumWithValue>(var value: Int = 0) {

    /**
     * Флаг установлен, если установлены все биты его значения.
     */
    fun contains(flag: T): Boolean = (value and flag.value) == flag.value

    override fun toString(): String = "EnumFlags{value=$value}"
}
