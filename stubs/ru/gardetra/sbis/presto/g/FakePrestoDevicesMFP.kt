// Stand-in for the native core's kitchen monitor card (PrestoDevicesMFP, library sbis-app-controller): plain JVM, kept in memory.
package ru.gardetra.sbis.presto.g

import java.util.UUID
import ru.gardetra.sbis.common.generated.AsyncResult
import ru.gardetra.sbis.common.generated.AsyncResultCallBackVoid
import ru.gardetra.sbis.platform.generated.Subscription

/**
 * Карточка монитора повара: правки живут в карточке до [saveAsync], который пишет их в
 * [PrestoMonitorsData]. Каждое изменение свойства вызывает подписчиков его события.
 */
class FakePrestoDevicesMFP(private val id: UUID) : PrestoDevicesMFP() {

    private var edit = PrestoMonitorsData.settings(id).copy()

    private val noteEvents = FakeEventCallbacks<NoteChangedPrestoDevicesMFPCallback> { it.onEvent(edit.note) }
    private val withAssemblyEvents = FakeEventCallbacks<WithAssemblyChangedPrestoDevicesMFPCallback> { it.onEvent(edit.withAssembly) }
    private val dishGroupEvents = FakeEventCallbacks<DishGroupChangedCallback> { it.onEvent(edit.dishGroup) }
    private val dishStatusesEvents = FakeEventCallbacks<DishStatusesChangedCallback> { it.onEvent(ArrayList(edit.dishStatuses)) }
    private val showPhotoEvents = FakeEventCallbacks<ShowPhotoChangedCallback> { it.onEvent(edit.showPhoto) }
    private val orderModeEvents = FakeEventCallbacks<OrderModeChangedCallback> { it.onEvent(edit.orderMode) }
    private val orderColumnCountEvents = FakeEventCallbacks<OrderColumnCountChangedCallback> { it.onEvent(edit.orderColumnCount) }
    private val soundModeEvents = FakeEventCallbacks<SoundModeChangedCallback> { it.onEvent(edit.soundMode) }

    private fun <T> change(old: T, new: T, events: FakeEventCallbacks<*>, set: () -> Unit) {
        if (old != new) {
            set()
            edit.saved = false
            events.fire()
        }
    }

    override val isInSavedState: Boolean get() = edit.saved

    override var showPhoto: Boolean
        get() = edit.showPhoto
        set(value) = change(edit.showPhoto, value, showPhotoEvents) { edit.showPhoto = value }

    override var withAssembly: Boolean
        get() = edit.withAssembly
        set(value) = change(edit.withAssembly, value, withAssemblyEvents) { edit.withAssembly = value }

    override var dishGroup: PrestoDevicesDishGroup
        get() = edit.dishGroup
        set(value) = change(edit.dishGroup, value, dishGroupEvents) { edit.dishGroup = value }

    override var dishStatuses: ArrayList<PrestoDevicesDishStatusWithState>
        get() = ArrayList(edit.dishStatuses.map { PrestoDevicesDishStatusWithState(it.isChecked, it.dishStatus) })
        set(value) = change(edit.dishStatuses, value.toList(), dishStatusesEvents) { edit.dishStatuses = value.toList() }

    override var orderColumnCount: PrestoDevicesOrderColumnCount
        get() = edit.orderColumnCount
        set(value) = change(edit.orderColumnCount, value, orderColumnCountEvents) { edit.orderColumnCount = value }

    override var orderMode: PrestoDevicesOrderMode
        get() = edit.orderMode
        set(value) = change(edit.orderMode, value, orderModeEvents) { edit.orderMode = value }

    override var soundMode: PrestoDevicesSoundMode
        get() = edit.soundMode
        set(value) = change(edit.soundMode, value, soundModeEvents) { edit.soundMode = value }

    override var note: String
        get() = edit.note
        set(value) = change(edit.note, value, noteEvents) { edit.note = value }

    override val staticData: PrestoDevicesMFPStaticData get() = PrestoDevicesMFPStaticData("", "")

    override fun noteChanged() = object : NoteChangedPrestoDevicesMFPEvent() {
        override fun hasSubscriptions() = noteEvents.has()
        override fun subscribe(callback: NoteChangedPrestoDevicesMFPCallback?): Subscription = noteEvents.subscribe(callback)
        override fun subscribeUnmanaged(callback: NoteChangedPrestoDevicesMFPCallback?) { noteEvents.subscribe(callback) }
    }

    override fun withAssemblyChanged() = object : WithAssemblyChangedPrestoDevicesMFPEvent() {
        override fun hasSubscriptions() = withAssemblyEvents.has()
        override fun subscribe(callback: WithAssemblyChangedPrestoDevicesMFPCallback?): Subscription = withAssemblyEvents.subscribe(callback)
        override fun subscribeUnmanaged(callback: WithAssemblyChangedPrestoDevicesMFPCallback?) { withAssemblyEvents.subscribe(callback) }
    }

    override fun dishGroupChanged() = object : DishGroupChangedEvent() {
        override fun hasSubscriptions() = dishGroupEvents.has()
        override fun subscribe(callback: DishGroupChangedCallback?): Subscription = dishGroupEvents.subscribe(callback)
        override fun subscribeUnmanaged(callback: DishGroupChangedCallback?) { dishGroupEvents.subscribe(callback) }
    }

    override fun dishStatusesChanged() = object : DishStatusesChangedEvent() {
        override fun hasSubscriptions() = dishStatusesEvents.has()
        override fun subscribe(callback: DishStatusesChangedCallback?): Subscription = dishStatusesEvents.subscribe(callback)
        override fun subscribeUnmanaged(callback: DishStatusesChangedCallback?) { dishStatusesEvents.subscribe(callback) }
    }

    override fun showPhotoChanged() = object : ShowPhotoChangedEvent() {
        override fun hasSubscriptions() = showPhotoEvents.has()
        override fun subscribe(callback: ShowPhotoChangedCallback?): Subscription = showPhotoEvents.subscribe(callback)
        override fun subscribeUnmanaged(callback: ShowPhotoChangedCallback?) { showPhotoEvents.subscribe(callback) }
    }

    override fun orderModeChanged() = object : OrderModeChangedEvent() {
        override fun hasSubscriptions() = orderModeEvents.has()
        override fun subscribe(callback: OrderModeChangedCallback?): Subscription = orderModeEvents.subscribe(callback)
        override fun subscribeUnmanaged(callback: OrderModeChangedCallback?) { orderModeEvents.subscribe(callback) }
    }

    override fun orderColumnCountChanged() = object : OrderColumnCountChangedEvent() {
        override fun hasSubscriptions() = orderColumnCountEvents.has()
        override fun subscribe(callback: OrderColumnCountChangedCallback?): Subscription = orderColumnCountEvents.subscribe(callback)
        override fun subscribeUnmanaged(callback: OrderColumnCountChangedCallback?) { orderColumnCountEvents.subscribe(callback) }
    }

    override fun soundModeChanged() = object : SoundModeChangedEvent() {
        override fun hasSubscriptions() = soundModeEvents.has()
        override fun subscribe(callback: SoundModeChangedCallback?): Subscription = soundModeEvents.subscribe(callback)
        override fun subscribeUnmanaged(callback: SoundModeChangedCallback?) { soundModeEvents.subscribe(callback) }
    }

    /** Устройство принимает код, только если он совпадает с показанным на мониторе. */
    override fun setAuthCodeAsync(code: String, callback: AsyncResultCallBackVoid?): AsyncResult = runAsync(callback) {
        if (code == PrestoMonitorsData.AUTH_CODE) {
            PrestoMonitorsData.settings(id).authorized = true
            null
        } else {
            "Неверный код авторизации"
        }
    }

    override fun deleteAsync(callback: AsyncResultCallBackVoid?): AsyncResult = runAsync(callback) {
        removeDevice(id)
        null
    }

    override fun saveAsync(callback: AsyncResultCallBackVoid?): AsyncResult = runAsync(callback) {
        edit.saved = true
        synchronized(PrestoMonitorsData) { PrestoMonitorsData.monitors[id] = edit.copy() }
        writeDeviceName(id, edit.note)
        null
    }

    override fun createSalesPointsOC(): PrestoDevicesMFPSPOC = FakePrestoDevicesMFPSPOC(id)
}
