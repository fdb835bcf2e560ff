/*
 * Seeds the app's databases directory with four files and runs deleteAllDatabasesExceptAuth. The
 * sale files must go, while the AuthService file and a UserService write-ahead log file must stay.
 */
package ru.gardetra.sbis.login.retail.utils

import org.robolectric.RuntimeEnvironment
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.io.File

@RunWith(RobolectricTestRunner::class)
class AppDataCleanerTest {

    @Test
    fun `every database but the sign-in ones is deleted`() {
        val context = RuntimeEnvironment.getApplication()
        // mkdirs makes sure the directory exists before the files are written, and does nothing if
        // it already exists.
        val databases = File("${context.applicationInfo.dataDir}/databases").apply { mkdirs() }
        // Each file only has to exist; its one-character content plays no part.
        listOf("AuthService", "UserService-wal", "Sales", "Sales-wal").forEach { File(databases, it).writeText("x") }

        AppDataCleaner(context).deleteAllDatabasesExceptAuth()

        assertEquals(setOf("AuthService", "UserService-wal"), databases.list()!!.toSet())
    }
}
