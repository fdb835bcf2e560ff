package ru.gardetra.sbis.design.util

/**
 * Форматирование чисел для счётчиков.
 */
object FormatUtils {

    /** Текст счётчика. */
    @JvmStatic
    fun formatCount(count: Int): String = count.toString()

    /** Текст плюшки с числом не показанных элементов: "+N", пустой при N <= 0. */
    @JvmStatic
    fun formatDiffCount(count: Int): String = if (count > 0) "+$count" else ""
}
