/*
 * Robolectric tests of the version check that the Application starts at launch. Each test sets the
 * update service's actual version and, optionally, its minimal version as system properties, using
 * the UpdateServiceApi keys, before launchAndSignIn, because the check reads them when the app
 * starts. The @After step clears both keys so that they do not leak into later tests. The cases
 * are a newer actual version, which gives a recommended-update dialog whose Update button starts a
 * view intent; a minimum above the installed version, which gives the forced update screen and a
 * critical incompatibility; and the installed version itself, which shows nothing.
 */
package ru.gardetra.sbis.version_checker

import android.content.DialogInterface
import android.content.Intent
import androidx.appcompat.app.AlertDialog
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import ru.gardetra.sbis.retail_app.AppDriver
import ru.gardetra.sbis.version_checker.domain.service.UpdateServiceApi
import ru.gardetra.sbis.version_checker.ui.mandatory.ForcedUpdateActivity

/** The version check started by the Application, against the update service's versions set on this machine. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w1280dp-h800dp-land")
class VersionCheckTest {

    /**
     * The main screen first opens before sign-in and is closed by the sign-in screen; Android closes
     * its windows with it, Robolectric keeps the update dialog shown over it.
     */
    private fun launchAndSignIn(): AppDriver {
        val driver = AppDriver().launch()
        // Owner activity may be null; then the safe call yields null, the test is false and that
        // dialog is left shown.
        ShadowDialog.getShownDialogs().filter { it.ownerActivity?.isFinishing == true }.forEach { it.dismiss() }
        // Sign-in runs after the dismissal, so any dialog still shown afterwards belongs to the
        // screen in front.
        return driver.signIn()
    }

    @After
    fun clearServiceVersions() {
        // Both keys are cleared after every test, even when a test set only the actual version.
        System.clearProperty(UpdateServiceApi.ACTUAL_VERSION_PROPERTY)
        System.clearProperty(UpdateServiceApi.MINIMAL_VERSION_PROPERTY)
    }

    @Test
    fun `a newer version on the update service shows the recommended update over the app, and Update opens the download`() {
        // Only the actual version is set, so there is no minimum, and the assertion at the end of
        // this block expects no critical incompatibility. The test expects 22.2141.10 to count as
        // newer than the installed 22.2141.8, which plain text ordering ("10" before "8") would
        // not give.
        System.setProperty(UpdateServiceApi.ACTUAL_VERSION_PROPERTY, "22.2141.10")
        val driver = launchAndSignIn()

        val texts = driver.texts()
        assertTrue(texts.toString(), "Доступна новая версия" in texts)
        assertTrue(texts.toString(), "Рекомендуем обновить Касса до новой версии." in texts)
        assertFalse(VersionCheckerPlugin.versioningComponent.versionManager.isApplicationCriticalIncompatibility())

        // The latest shown dialog is taken to be the recommended update dialog, and its positive
        // button is Update.
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // Idling the main looper runs the click handler before the started intent is read.
        ShadowLooper.idleMainLooper()
        // The intent is read from the dialog's owner activity, because that is the activity the
        // Update handler is expected to start from.
        val opened = shadowOf(dialog.ownerActivity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, opened.action)
        assertEquals("https://update.example/retail/download", opened.dataString)
    }

    @Test
    fun `a version below the service's minimum opens the forced update screen and is critically incompatible`() {
        // Actual and minimal are the same version, set above the installed one, so the installed
        // version is below the minimum.
        System.setProperty(UpdateServiceApi.ACTUAL_VERSION_PROPERTY, "23.1000.1")
        System.setProperty(UpdateServiceApi.MINIMAL_VERSION_PROPERTY, "23.1000.1")
        val driver = launchAndSignIn()

        // The forced update screen is expected to be the driver's current activity, in front of
        // the main screen.
        assertTrue(driver.activity is ForcedUpdateActivity)
        assertTrue(driver.texts().toString(), "Требуется обновление" in driver.texts())
        assertTrue(VersionCheckerPlugin.versioningComponent.versionManager.isApplicationCriticalIncompatibility())
    }

    @Test
    fun `the installed version the service publishes shows no update`() {
        // The actual version equals the installed one and the minimum 22.2000.0 is below it, so
        // neither the update dialog nor the forced screen is expected.
        System.setProperty(UpdateServiceApi.ACTUAL_VERSION_PROPERTY, "22.2141.8")
        System.setProperty(UpdateServiceApi.MINIMAL_VERSION_PROPERTY, "22.2000.0")
        val driver = launchAndSignIn()

        assertFalse(driver.texts().toString(), "Доступна новая версия" in driver.texts())
        assertFalse(driver.activity is ForcedUpdateActivity)
    }
}
