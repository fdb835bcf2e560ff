package ru.gardetra.sbis.retail.settingscommon.ui.host

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import ru.gardetra.sbis.common.util.SingleLiveEvent
import ru.gardetra.sbis.crud.devices.settings.model.CurrentWorkplaceLoadData
import ru.gardetra.sbis.crud.devices.settings.model.SalesPointsLoadData
import ru.gardetra.sbis.retail.settingscommon.ui.adapter.items.WorkplaceMenuItem

/**
 * Общее состояние вкладок настроек, живет на уровне активности.
 */
class HostViewModel : ViewModel() {

    /** Нажатие кнопки Назад тулбара настроек; пока есть наблюдатели, Назад уходит им. */
    val toolbarBackNavigationButtonClickEvent = SingleLiveEvent<Unit>()

    /** Загрузка текущего рабочего места. */
    val stateCurrentWorkplaceLoadData = MutableLiveData<CurrentWorkplaceLoadData>()

    /** Загрузка списка торговых точек. */
    val stateSalesPointsLoadData = MutableLiveData<SalesPointsLoadData>()

    /** Показывать ли закрытые торговые точки. */
    val showClosedSalesPointList = ChangeableLiveData<Boolean?>()

    /** Показывать ли удаленные рабочие места. */
    val showHideRemoteWorkplaces = MutableLiveData<Boolean?>()

    /** Нужно сохранить рабочее место. */
    val isNeedToSaveWorkplace = SingleLiveEvent<Unit>()

    /** Рабочие места открытой торговой точки. */
    val simpleWorkplacesList = MutableLiveData<List<WorkplaceMenuItem>>(emptyList())

    /** Выбранное рабочее место. */
    val defaultChosenWorkplace = MutableLiveData<WorkplaceMenuItem?>()

    /** Компания открытой торговой точки, -1 если не открыта. */
    val currentCompanyId = MutableLiveData(-1L)

    /** Сбрасывает данные вкладок, например после входа другого пользователя. */
    fun wipeData() {
        stateCurrentWorkplaceLoadData.value = null
        stateSalesPointsLoadData.value = null
        showClosedSalesPointList.value = null
        showHideRemoteWorkplaces.value = null
        simpleWorkplacesList.value = emptyList()
        defaultChosenWorkplace.value = null
        currentCompanyId.value = -1L
    }

    /**
     * LiveData, которая помнит, отличалось ли последнее значение от предыдущего.
     */
    class ChangeableLiveData<T> : MutableLiveData<T>() {

        /** Последнее присвоенное значение отличалось от предыдущего. */
        var changed = false
            private set

        override fun setValue(value: T) {
            changed = value != this.value
            super.setValue(value)
        }
    }
}
