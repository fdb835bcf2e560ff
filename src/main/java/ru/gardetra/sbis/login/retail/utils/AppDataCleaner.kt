/*
 * Deletes the files directly under the app's databases directory, keeping only the AuthService and
 * UserService databases and their -shm and -wal companions. Each delete result or exception is
 * logged through Timber, and the loop moves on to the next file.
 */
package ru.gardetra.sbis.login.retail.utils

import android.content.Context
import timber.log.Timber
import java.io.File
import javax.inject.Inject

class AppDataCleaner @Inject constructor(private val context: Context) {

    private fun deleteFile(file: File) {
        try {
            if (file.delete()) Timber.d("File ${file.name} deleted")
            else Timber.d("File ${file.name} not deleted")
        } catch (e: Exception) {
            Timber.e("File ${file.name} not deleted with exception: $e")
        }
    }

    fun deleteAllDatabasesExceptAuth() {
        val databaseFilesToIgnore = setOf(
            "AuthService",
            "AuthService-shm",
            "AuthService-wal",
            "UserService",
            "UserService-shm",
            "UserService-wal")

        // listFiles returns null when the directory is missing or unreadable, so the safe calls
        // turn the whole cleanup into a no-op.
        File("${context.applicationInfo.dataDir}/databases")
            .listFiles()
            ?.filterNot { file -> file.name in databaseFilesToIgnore }
            ?.forEach { file -> deleteFile(file) }

        Timber.d("Databases deleting completed")
    }
}
