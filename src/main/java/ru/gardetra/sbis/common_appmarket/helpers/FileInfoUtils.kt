/*
 * Builds a File with the given name in the app's external files directory; nothing is created or
 * checked.
 */
package ru.gardetra.sbis.common_appmarket.helpers

import android.content.Context

import java.io.File

import javax.inject.Inject

class FileInfoUtils @Inject constructor(private val context: Context) {

    fun getApkPath(fileName: String): File {
        return File(context.getExternalFilesDir(null), fileName)
    }
}
