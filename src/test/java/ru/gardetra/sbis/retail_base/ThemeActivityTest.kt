/*
 * Checks that ThemeActivity applies the current workplace's theme as the default night mode and
 * stores its name in default preferences. It then starts MainActivity with the extras it received
 * and finishes. The workplace list is shared static data, so each test edits only its first entry.
 * The list is restored afterwards from a copy taken when the test instance is constructed.
 */
package ru.gardetra.sbis.retail_base

import android.content.Intent
import androidx.appcompat.app.AppCompatDelegate
import androidx.preference.PreferenceManager
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.Schedulers
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import ru.gardetra.devices.settings.generated.DevicesSettingsData
import ru.gardetra.devices.settings.generated.InterfaceTheme
import ru.gardetra.sbis.retail.settingscommon.utils.ThemeManager
import ru.gardetra.sbis.retail_app.ui.presentation.view.MainActivity

@RunWith(RobolectricTestRunner::class)
class ThemeActivityTest {

    /**
     * toList copies the entries before any test replaces index 0, so the restore brings back the
     * original objects.
     */
    private val seeded = DevicesSettingsData.workplaces.toList()

    private val app = RuntimeEnvironment.getApplication()

    @After
    fun restoreWorkplaces() {
        DevicesSettingsData.workplaces.clear()
        DevicesSettingsData.workplaces.addAll(seeded)
    }

    @Test
    fun `applies the current workplace's theme and opens the main screen with the same extras`() {
        val current = seeded[0]
        // Only the first workplace's theme changes; the test expects that entry to be the current
        // one.
        DevicesSettingsData.workplaces[0] = current.copy(workplaceSettings = current.workplaceSettings.copy(interfaceTheme = InterfaceTheme.DARK))

        startAndCheckMainScreenOpened()

        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode())
        assertEquals("DARK", PreferenceManager.getDefaultSharedPreferences(app).getString(ThemeManager.INTERFACE_THEME_KEY, null))
    }

    @Test
    fun `without a workplace for this device the light theme is applied and the main screen still opens`() {
        // With no device id, no workplace matches this device, and the light theme is expected as
        // the fallback.
        DevicesSettingsData.workplaces[0] = seeded[0].copy(deviceId = null)

        startAndCheckMainScreenOpened()

        assertEquals(AppCompatDelegate.MODE_NIGHT_NO, AppCompatDelegate.getDefaultNightMode())
        assertEquals("LIGHT", PreferenceManager.getDefaultSharedPreferences(app).getString(ThemeManager.INTERFACE_THEME_KEY, null))
    }

    private fun startAndCheckMainScreenOpened() {
        // Background work runs on the calling thread, so the theme lookup finishes within setup
        // and the following idle.
        RxJavaPlugins.setIoSchedulerHandler { Schedulers.trampoline() }
        // The "SALE" extra with "42" is the value that must reach MainActivity unchanged.
        val activity = Robolectric.buildActivity(ThemeActivity::class.java, Intent(app, ThemeActivity::class.java).putExtra("SALE", "42"))
            .setup().get()
        // Runs main-thread work posted during setup, which includes starting the next activity.
        ShadowLooper.idleMainLooper()

        val next = shadowOf(activity).nextStartedActivity
        assertEquals(MainActivity::class.java.name, next.component!!.className)
        assertEquals("42", next.getStringExtra("SALE"))
        // ThemeActivity is expected to finish once it has forwarded to the main screen.
        assertTrue(activity.isFinishing)
    }
}
