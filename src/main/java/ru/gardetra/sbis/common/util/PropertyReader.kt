/*
 * Reads an Android system property by running the getprop binary as a child process and taking the
 * first line of its output. Any failure is logged and gives an empty string. The reader and the
 * process are released afterwards in every case.
 */
package ru.gardetra.sbis.common.util

import java.io.BufferedReader
import java.io.IOException
import java.io.InputStreamReader

import timber.log.Timber

/**
 * Класс для чтения системных свойств.
 */
object PropertyReader {

    private const val DEFAULT_SUPPOSED_PROP_LENGTH = 128
    private const val GETPROP_EXECUTABLE_PATH = "/system/bin/getprop"

    @JvmStatic
    @JvmOverloads
    fun readSystemProperty(
            propName: String,
            supposedValueLength: Int = DEFAULT_SUPPOSED_PROP_LENGTH
    ): String {
        var result: String? = null
        var reader: BufferedReader? = null
        var process: Process? = null
        var isFailed: Boolean
        try {
            process = ProcessBuilder().command(GETPROP_EXECUTABLE_PATH, propName).start()
            val inputStream = process.inputStream
            // The second argument only sets the buffer size in characters, so a longer value is
            // still read in full. A non-positive size throws, which the catch turns into an empty
            // result.
            reader = BufferedReader(InputStreamReader(inputStream), supposedValueLength)
            result = reader.readLine()

            isFailed = false
        } catch (t: Throwable) {
            isFailed = true
        }

        if (isFailed) {
            Timber.i("Property with name %s is not set", propName)
        }
        try {
            reader?.close()
        } catch (e: IOException) { /* Do nothing */
        }

        process?.destroy()

        return result ?: ""
    }
}
