package ru.gardetra.sbis.design.util

/**
 * Форматирование чисел для счётчиков.
 */
object FormatUtils {

    /** Текст счётчика. */
    @JvmStatic
    fun formatCount(count: Int): String = count.toString()
}
