// Stand-in for the native core's customer display card (PrestoDevicesMFC, library sbis-app-controller): plain JVM, kept in memory.
package ru.gardetra.sbis.presto.g

import java.util.UUID
import ru.gardetra.sbis.common.generated.AsyncResult
import ru.gardetra.sbis.common.generated.AsyncResultCallBackVoid
import ru.gardetra.sbis.platform.generated.Subscription

/**
 * Карточка монитора покупателя: правки живут в карточке до [saveAsync], который пишет их в
 * [PrestoMonitorsData]. Каждое изменение свойства вызывает подписчиков его события.
 */
class FakePrestoDevicesMFC(private val id: UUID) : PrestoDevicesMFC() {

    private var edit = PrestoMonitorsData.settings(id).copy()

    private val noteEvents = FakeEventCallbacks<NoteChangedPrestoDevicesMFCCallback> { it.onEvent(edit.note) }
    private val withAssemblyEvents = FakeEventCallbacks<WithAssemblyChangedPrestoDevicesMFCCallback> { it.onEvent(edit.withAssembly) }
    private val screenOrientationEvents = FakeEventCallbacks<ScreenOrientationChangedCallback> { it.onEvent(edit.screenOrientation) }

    private fun <T> change(old: T, new: T, events: FakeEventCallbacks<*>, set: () -> Unit) {
        if (old != new) {
            set()
            edit.saved = false
            events.fire()
        }
    }

    override fun isInSavedState(): Boolean = edit.saved

    override var withAssembly: Boolean
        get() = edit.withAssembly
        set(value) = change(edit.withAssembly, value, withAssemblyEvents) { edit.withAssembly = value }

    override var screenOrientation: PrestoDevicesScreenOrientation
        get() = edit.screenOrientation
        set(value) = change(edit.screenOrientation, value, screenOrientationEvents) { edit.screenOrientation = value }

    override var note: String
        get() = edit.note
        set(value) = change(edit.note, value, noteEvents) { edit.note = value }

    override val staticData: PrestoDevicesMFCStaticData get() = PrestoDevicesMFCStaticData("", "")

    override fun noteChanged() = object : NoteChangedPrestoDevicesMFCEvent() {
        override fun hasSubscriptions() = noteEvents.has()
        override fun subscribe(callback: NoteChangedPrestoDevicesMFCCallback?): Subscription = noteEvents.subscribe(callback)
        override fun subscribeUnmanaged(callback: NoteChangedPrestoDevicesMFCCallback?) { noteEvents.subscribe(callback) }
    }

    override fun withAssemblyChanged() = object : WithAssemblyChangedPrestoDevicesMFCEvent() {
        override fun hasSubscriptions() = withAssemblyEvents.has()
        override fun subscribe(callback: WithAssemblyChangedPrestoDevicesMFCCallback?): Subscription = withAssemblyEvents.subscribe(callback)
        override fun subscribeUnmanaged(callback: WithAssemblyChangedPrestoDevicesMFCCallback?) { withAssemblyEvents.subscribe(callback) }
    }

    override fun screenOrientationChanged() = object : ScreenOrientationChangedEvent() {
        override fun hasSubscriptions() = screenOrientationEvents.has()
        override fun subscribe(callback: ScreenOrientationChangedCallback?): Subscription = screenOrientationEvents.subscribe(callback)
        override fun subscribeUnmanaged(callback: ScreenOrientationChangedCallback?) { screenOrientationEvents.subscribe(callback) }
    }

    /** Устройство принимает код, только если он совпадает с показанным на мониторе. */
    override fun setAuthCodeAsync(code: String, arcbv: AsyncResultCallBackVoid?): AsyncResult = runAsync(arcbv) {
        if (code == PrestoMonitorsData.AUTH_CODE) {
            PrestoMonitorsData.settings(id).authorized = true
            null
        } else {
            "Неверный код авторизации"
        }
    }

    override fun deleteAsync(arcbv: AsyncResultCallBackVoid?): AsyncResult = runAsync(arcbv) {
        removeDevice(id)
        null
    }

    override fun saveAsync(arcbv: AsyncResultCallBackVoid?): AsyncResult = runAsync(arcbv) {
        edit.saved = true
        synchronized(PrestoMonitorsData) { PrestoMonitorsData.monitors[id] = edit.copy() }
        writeDeviceName(id, edit.note)
        null
    }

    override fun createSalesPointsOC(): PrestoDevicesMFCSPOC = FakePrestoDevicesMFCSPOC(id)
}
