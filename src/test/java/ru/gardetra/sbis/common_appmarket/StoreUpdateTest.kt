/*
 * Checks the app-market helpers in the running app. With Huawei's mobile services installed and a
 * newer version offered, accepting the update dialog must open the app's AppGallery page. Asking
 * to open an app that is not installed must start no activity. The offered version is passed
 * through a system property, which clearServiceVersions removes after each test.
 */
package ru.gardetra.sbis.common_appmarket

import android.content.DialogInterface
import android.content.pm.PackageInfo
import androidx.appcompat.app.AlertDialog
import com.huawei.hms.api.HuaweiApiAvailability
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import ru.gardetra.sbis.common_appmarket.helpers.AppVersionHelper
import ru.gardetra.sbis.retail_app.AppDriver
import ru.gardetra.sbis.version_checker.domain.service.UpdateServiceApi

/** The market helpers where the version checker asks them which store the update comes from. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w1280dp-h800dp-land")
class StoreUpdateTest {

    /**
     * The main screen first opens before sign-in and is closed by the sign-in screen; Android closes
     * its windows with it, Robolectric keeps the update dialog shown over it.
     */
    private fun launchAndSignIn(): AppDriver {
        val driver = AppDriver().launch()
        // Only dialogs whose owner activity is finishing are dismissed, so the latest dialog a
        // test reads belongs to a screen that is still alive.
        ShadowDialog.getShownDialogs().filter { it.ownerActivity?.isFinishing == true }.forEach { it.dismiss() }
        return driver.signIn()
    }

    @After
    fun clearServiceVersions() {
        // Cleared after every test, so a version set by one test does not make the next test see
        // an update.
        System.clearProperty(UpdateServiceApi.ACTUAL_VERSION_PROPERTY)
    }

    @Test
    fun `with Huawei's services on the device the recommended update opens the app's page in AppGallery`() {
        val app = RuntimeEnvironment.getApplication()
        // Only a bare PackageInfo carrying the Huawei services package name is installed; no app
        // code is added.
        shadowOf(app.packageManager).installPackage(PackageInfo().apply { packageName = HuaweiApiAvailability.SERVICES_PACKAGE })
        // This is the version the update service reports as current; it is set before launch so
        // that startup already sees it.
        System.setProperty(UpdateServiceApi.ACTUAL_VERSION_PROPERTY, "22.2141.10")
        val driver = launchAndSignIn()

        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        // The positive button accepts the update.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // The click's queued work runs before the started activity is read.
        ShadowLooper.idleMainLooper()
        // The intent's data is the appmarket scheme with this app's package id, and it is read
        // from the dialog's owner activity, not from the application.
        assertEquals("appmarket://details?id=ru.gardetra.sbis.retail_app", shadowOf(dialog.ownerActivity).nextStartedActivity.dataString)
    }

    @Test
    fun `opening an app that is not installed starts nothing`() {
        val app = RuntimeEnvironment.getApplication()
        // Nothing in this test installs this package in the shadow package manager.
        AppVersionHelper(app).openApp("ru.gardetra.sbis.notes")
        // Null means no activity was started through the application.
        assertNull(shadowOf(app).nextStartedActivity)
    }
}
