/*
 * Tests the self-update against a temporary APK that is reached through a file URL in a system
 * property. The companion sets that property before any test, so the worker that the Application
 * is expected to schedule finds the file. The first test waits for the copy, then checks its bytes
 * and the unique periodic work. The second points the property at a missing file, runs a one-time
 * worker and collects error logs through a Timber tree. The third calls the provider directly and
 * reads the install intent it starts.
 */
package ru.gardetra.sbis.retail_app.autoupdate_worker

import android.content.Intent
import android.util.Log
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkInfo
import androidx.work.WorkManager
import java.io.File
import java.io.FileNotFoundException
import java.util.concurrent.CopyOnWriteArrayList
import org.junit.AfterClass
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper
import ru.gardetra.retail.common.autoupdate.data.ApkDownloadServer
import ru.gardetra.retail.common.autoupdate.data.AutoUpdateProviderImpl
import ru.gardetra.sbis.common_appmarket.helpers.FileInfoUtils
import ru.gardetra.sbis.common_appmarket.helpers.InstallHelper
import timber.log.Timber

/** The daily self-update that the Application schedules through WorkManager, and its worker when the download fails. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w1280dp-h800dp-land")
class AutoUpdateTest {

    @Test
    fun `the scheduled worker downloads the APK from the download server and copies it into the app's folder`() {
        val app = RuntimeEnvironment.getApplication()
        val copied = File(app.getExternalFilesDir(null), apk.name)
        // The copy is awaited on the wall clock, checking every 100 ms for up to 20 s; if it never
        // appears, the loop just ends and the assertion below fails, naming the path.
        val deadline = System.currentTimeMillis() + 20_000
        while (!copied.exists() && System.currentTimeMillis() < deadline) {
            ShadowLooper.idleMainLooper()
            Thread.sleep(100)
        }
        assertTrue("$copied", copied.exists())
        // A byte-for-byte comparison with the 4096-byte source, so a partial or truncated copy
        // fails.
        assertArrayEquals(apk.readBytes(), copied.readBytes())

        // single() fails if the unique name matches no work or more than one. Periodic work goes
        // back to ENQUEUED after each run instead of SUCCEEDED, so either state passes.
        val works = WorkManager.getInstance(app).getWorkInfosForUniqueWork("PERIODIC_AUTO_UPDATE_TAG").get()
        assertTrue("$works", works.single().state == WorkInfo.State.ENQUEUED || works.single().state == WorkInfo.State.RUNNING)
    }

    @Test
    fun `a missing download file is logged as an error and the worker ends`() {
        val app = RuntimeEnvironment.getApplication()
        // A concurrent list, because the tree may be called from the worker's thread while the
        // test thread reads it.
        val errors = CopyOnWriteArrayList<Throwable>()
        Timber.plant(object : Timber.Tree() {
            override fun log(priority: Int, tag: String?, message: String, t: Throwable?) {
                // Only error-priority logs that carry a throwable are kept, so a plain error
                // message without an exception does not end the wait.
                if (priority == Log.ERROR && t != null) errors += t
            }
        })
        // Points at a file name that does not exist beside the temp APK, so opening the URL throws
        // FileNotFoundException.
        System.setProperty(ApkDownloadServer.DOWNLOAD_URL_PROPERTY, File(apk.parentFile, "missing-${apk.name}").toURI().toString())
        try {
            val request = OneTimeWorkRequest.from(AutoUpdatePeriodicTimeWorker::class.java)
            WorkManager.getInstance(app).enqueue(request)
            val deadline = System.currentTimeMillis() + 20_000
            // The loop keeps going until an error has been logged and the work has SUCCEEDED, or
            // until 20 s pass. The worker is expected to end successfully even though the download
            // failed.
            while ((errors.isEmpty() || WorkManager.getInstance(app).getWorkInfoById(request.id).get().state != WorkInfo.State.SUCCEEDED) &&
                System.currentTimeMillis() < deadline) {
                ShadowLooper.idleMainLooper()
                Thread.sleep(100)
            }
            assertTrue("$errors", errors.any { it is FileNotFoundException })
            assertEquals(WorkInfo.State.SUCCEEDED, WorkManager.getInstance(app).getWorkInfoById(request.id).get().state)
        } finally {
            // uprootAll removes every planted tree. The property goes back to the served APK so
            // that later tests download the real file.
            Timber.uprootAll()
            System.setProperty(ApkDownloadServer.DOWNLOAD_URL_PROPERTY, apk.toURI().toString())
        }
    }

    @Test
    fun `an update downloaded in the foreground is handed to the installer through the app's file provider`() {
        val app = RuntimeEnvironment.getApplication()
        // blockingAwait runs the download and copy to completion on the test thread, so the
        // install activity has already been requested when it is read.
        AutoUpdateProviderImpl(app, ApkDownloadServer(), FileInfoUtils(app), InstallHelper(app)).downloadAndCopyApkToAppDirectory(false).blockingAwait()
        val install = shadowOf(app).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, install?.action)
        // The expected URI is the file provider's updates path plus the APK's temp-file name.
        assertEquals("content://ru.gardetra.sbis.presto.fileprovider/updates/${apk.name}", install.data.toString())
        assertEquals("application/vnd.android.package-archive", install.type)
    }

    companion object {
        private lateinit var apk: File

        /** The download server's file is set before the Application starts and schedules the worker. */
        @BeforeClass
        @JvmStatic
        fun serveApk() {
            // Each byte is its index truncated to a byte, so the values run 0..127, then -128..-1,
            // and this cycle repeats 16 times across 4096 bytes.
            apk = File.createTempFile("retail-22.2141.10-", ".apk").apply { writeBytes(ByteArray(4096) { it.toByte() }) }
            System.setProperty(ApkDownloadServer.DOWNLOAD_URL_PROPERTY, apk.toURI().toString())
        }

        @AfterClass
        @JvmStatic
        fun stopServing() {
            System.clearProperty(ApkDownloadServer.DOWNLOAD_URL_PROPERTY)
            apk.delete()
        }
    }
}
