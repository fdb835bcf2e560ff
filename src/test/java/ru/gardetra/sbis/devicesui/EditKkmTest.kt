/*
 * Saves cash registers through EditKkmScenarioImpl and reads the stored devices back by workplace
 * to see which ones end up active. A save that conflicts returns an Error whose cause is a
 * ValidationFailure; passing that cause to tryResolve applies the resolution and yields Success. A
 * separate test drives the tax-system screen across an activity recreation and checks both the
 * stored disabled systems and the event on the bus.
 */
package ru.gardetra.sbis.devicesui

import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.Schedulers
import java.math.BigDecimal
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper
import ru.gardetra.devices.settings.generated.DeviceFacade
import ru.gardetra.devices.settings.generated.DeviceFilter
import ru.gardetra.sbis.common.rx.RxBus
import ru.gardetra.sbis.crud.devices.settings.model.DeviceInside
import ru.gardetra.sbis.crud.devices.settings.model.DeviceKind
import ru.gardetra.sbis.crud.devices.settings.model.DeviceSettingsInside
import ru.gardetra.sbis.crud.devices.settings.model.TaxSystem
import ru.gardetra.sbis.crud.sale.crud.kkm.KkmCommandWrapper
import ru.gardetra.sbis.devicesui.presentation.editkkm.EditKkmError
import ru.gardetra.sbis.devicesui.presentation.editkkm.EditKkmResult
import ru.gardetra.sbis.devicesui.presentation.editkkm.EditKkmScenarioImpl
import ru.gardetra.sbis.retail.taxeditkkm.TaxEditKkmFeatureImpl
import ru.gardetra.sbis.retail_decl.presto.TaxEditKkmSaved
import ru.gardetra.sbis.sale.mobile.generated.KkmFacade
import ru.gardetra.sbis.sale.mobile.generated.ShiftKkmFacade

/** Saving a cash register: another active register on the workplace, resolved both ways, and the reg-number check. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w1280dp-h800dp-land")
class EditKkmTest {

    /**
     * One scenario serves every save and every resolve in the class.
     */
    private val scenario = EditKkmScenarioImpl(KkmCommandWrapper())

    /**
     * Every register built here is an active KKM made by АТОЛ, with a serial taken from its name.
     */
    private fun register(name: String, workplace: Int, regNumber: String) =
        DeviceInside(0, DeviceKind.KKM, name, "АТОЛ", "SN-$name", workplace, true, settings = DeviceSettingsInside(regNumber))

    /**
     * Maps each KKM device of the workplace, by name, to whether it is active. Other kinds are
     * dropped, and with a duplicate name the last one wins.
     */
    private fun kkms(workplace: Int) = DeviceFacade.instance().list(DeviceFilter().apply { byWorkplace = workplace }).result
        .filter { it.kind == ru.gardetra.devices.settings.generated.DeviceKind.KKM }
        .associate { it.name to it.isActive }

    /**
     * Casts to Error and unwraps its cause; any other result throws ClassCastException.
     */
    private fun error(result: EditKkmResult) = (result as EditKkmResult.Error).cause

    @Test
    fun `the tax systems of a register are saved and told of after the screen is recreated`() {
        val rxBus = RxBus()
        // The subscription starts before the screen exists, so no TaxEditKkmSaved event can be
        // missed.
        val saved = rxBus.subscribe(TaxEditKkmSaved::class.java).test()
        // IO work runs on the calling thread, so the save has finished before the checks;
        // RxJavaPlugins.reset undoes this further down.
        RxJavaPlugins.setIoSchedulerHandler { Schedulers.trampoline() }
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup()
        val systems = listOf(TaxSystem.GENERAL, TaxSystem.PATENT)
        // Both lists hold GENERAL and PATENT, and the same 7 is later passed to
        // KkmFacade.getDisabledTaxSystems.
        host.get().supportFragmentManager.beginTransaction()
            .add(android.R.id.content, TaxEditKkmFeatureImpl(rxBus).getTaxEditKkmFragment(systems, systems, emptyList(), 7))
            .commitNow()

        // Recreating the activity rebuilds the fragment from its saved state, so the clicks below
        // act on the restored screen.
        host.recreate()
        // The screen lists a check box a system, then its OK button.
        val screen = host.get().supportFragmentManager.fragments.single().requireView() as ViewGroup
        // Child 1 is PATENT's box and child 2 the OK button; clicking the box unticks it.
        screen.getChildAt(1).performClick()
        screen.getChildAt(2).performClick()
        // The main-thread work of the save runs before the facade and the event are read.
        ShadowLooper.idleMainLooper()
        // The default IO scheduler is restored for later tests.
        RxJavaPlugins.reset()

        // Only PATENT, the system that was unticked, is stored as disabled.
        assertEquals(listOf(TaxSystem.PATENT.code), KkmFacade.getDisabledTaxSystems(7))
        saved.assertValueCount(1)
    }

    @Test
    fun `a register is saved, another active one deactivated or the new one saved inactive, and a wrong reg number confirmed`() {
        // The first register on workplace 2 meets no other active register and is saved at once.
        assertEquals(EditKkmResult.Success, scenario.save(register("Первая", 2, "0000000000000001"), 1, 2).blockingGet())

        // The other register has no open shift: it is deactivated and the new one saved active.
        val second = register("Вторая", 2, "0000000000000002")
        // A second active register on the same workplace is refused with RequireDeactivation.
        val deactivation = error(scenario.save(second, 1, 2).blockingGet())
        assertTrue(deactivation.toString(), deactivation is EditKkmError.ValidationFailure.RequireDeactivation)
        // Passing the cause to tryResolve performs the deactivation and the save.
        assertEquals(EditKkmResult.Success, scenario.tryResolve(deactivation, 1, 2).blockingGet())
        // After resolution the first register is inactive and the second active.
        assertEquals(mapOf("Первая" to false, "Вторая" to true), kkms(2))

        // The active register of this workplace has an open shift: the new one is saved inactive.
        ShiftKkmFacade.instance().openShift(BigDecimal.ZERO)
        // The shift is closed in finally even if an assertion fails, so later tests do not find it
        // open.
        try {
            val inactive = error(scenario.save(register("Третья", 1, "0000000000000003"), 1, 1).blockingGet())
            assertTrue(inactive.toString(), inactive is EditKkmError.ValidationFailure.InactiveConfirmation)
            assertEquals(EditKkmResult.Success, scenario.tryResolve(inactive, 1, 1).blockingGet())
            // Workplace 1 already has a register named Касса, which stays active.
            assertEquals(mapOf("Касса" to true, "Третья" to false), kkms(1))
        } finally {
            ShiftKkmFacade.instance().closeShift()
        }

        // A reg number the registry does not know is saved only after the user confirms it.
        val wrong = error(scenario.save(register("Четвёртая", 3, "123"), 1, 3).blockingGet())
        // The reg number 123 fails the check, and the cause is WrongRegNumber.
        assertTrue(wrong.toString(), wrong is EditKkmError.ValidationFailure.WrongRegNumber)
        val context = RuntimeEnvironment.getApplication()
        // The message and the description are localised through the context.
        assertEquals("Регистрационный номер кассы не прошёл проверку", wrong.message.toLocale(context))
        // The description quotes the entered number between « and ».
        assertTrue((wrong as EditKkmError.ValidationFailure.WrongRegNumber).description!!.toLocale(context).contains("«123»"))
        // Nothing is stored on workplace 3 until the user confirms.
        assertEquals(emptyMap<String, Boolean>(), kkms(3))
        assertEquals(EditKkmResult.Success, scenario.tryResolve(wrong, 1, 3).blockingGet())
        // Once confirmed, the register is stored as active.
        assertEquals(mapOf("Четвёртая" to true), kkms(3))
    }
}
