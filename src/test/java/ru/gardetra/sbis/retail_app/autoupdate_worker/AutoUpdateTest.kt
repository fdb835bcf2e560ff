package ru.gardetra.sbis.retail_app.autoupdate_worker

import androidx.work.WorkInfo
import androidx.work.WorkManager
import java.io.File
import org.junit.AfterClass
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper
import ru.gardetra.retail.common.autoupdate.data.ApkDownloadServer

/** The daily self-update that the Application schedules through WorkManager. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w1280dp-h800dp-land")
class AutoUpdateTest {

    @Test
    fun `the scheduled worker downloads the APK from the download server and copies it into the app's folder`() {
        val app = RuntimeEnvironment.getApplication()
        val copied = File(app.getExternalFilesDir(null), apk.name)
        val deadline = System.currentTimeMillis() + 20_000
        while (!copied.exists() && System.currentTimeMillis() < deadline) {
            ShadowLooper.idleMainLooper()
            Thread.sleep(100)
        }
        assertTrue("$copied", copied.exists())
        assertArrayEquals(apk.readBytes(), copied.readBytes())

        val works = WorkManager.getInstance(app).getWorkInfosForUniqueWork("PERIODIC_AUTO_UPDATE_TAG").get()
        assertTrue("$works", works.single().state == WorkInfo.State.ENQUEUED || works.single().state == WorkInfo.State.RUNNING)
    }

    companion object {
        private lateinit var apk: File

        /** The download server's file is set before the Application starts and schedules the worker. */
        @BeforeClass
        @JvmStatic
        fun serveApk() {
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
