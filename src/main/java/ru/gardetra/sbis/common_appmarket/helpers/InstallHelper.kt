/*
 * Launches the system package installer for an APK in the app's external files directory. On
 * Android 7.0 and later the file is handed over as a FileProvider content URI, and on older
 * versions as a plain file URI. If no activity handles the intent, the error is only logged.
 */
package ru.gardetra.sbis.common_appmarket.helpers

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build

import androidx.core.content.FileProvider

import java.io.File

import javax.inject.Inject

import timber.log.Timber

class InstallHelper @Inject constructor(private val context: Context) {

    fun runInstall(fullUpdateFileName: String) {

        val file = File(fullUpdateFileName)

        // Only the name of the given file is used, so a path pointing elsewhere resolves to the
        // file of the same name in this directory.
        val fullPath = context.getExternalFilesDir(null)?.path + "/"

        val intent = Intent(Intent.ACTION_VIEW).apply {
            val fileToInstall = File(fullPath, file.name)
            val uriFromFile = uriFromFile(fileToInstall)
            setDataAndType(uriFromFile, "application/vnd.android.package-archive")
            putExtra(Intent.EXTRA_NOT_UNKNOWN_SOURCE, true)
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
            // The read grant lets the installer open the content URI, which it cannot otherwise
            // access.
            addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        }

        try {
            context.startActivity(intent)
        } catch (ex: ActivityNotFoundException) {
            Timber.e("Error in opening the file!")
        }
    }

    private fun uriFromFile(file: File): Uri {
        val uri: Uri
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            uri = FileProvider.getUriForFile(context, "ru.gardetra.sbis.presto.fileprovider", file)
        } else uri = Uri.fromFile(file)

        return uri
    }
}
