package ru.gardetra.sbis.retail.workplaces.contract.internal

import ru.gardetra.retail.common.view.dialog.AlertDialogFragment
import ru.gardetra.sbis.base_components.adapter.checkable.CheckHelper
import ru.gardetra.sbis.base_components.adapter.selectable.SelectionHelper
import ru.gardetra.sbis.common.data.model.base.BaseItem
import ru.gardetra.sbis.crud.devices.settings.model.Workplace
import ru.gardetra.sbis.mvp.presenter.BaseTwoWayPaginationPresenter
import ru.gardetra.sbis.mvp.presenter.BaseTwoWayPaginationView
import ru.gardetra.sbis.retail.settingscommon.ui.adapter.items.WorkplaceMenuItem
import ru.gardetra.sbis.viper.arch.router.RouterProxy
import ru.gardetra.sbis.viper.arch.view.IsTabletView

/**
 * Контракт экрана рабочих мест точки продаж. Позиции - позиции адаптера: 0 - строка добавления,
 * дальше рабочие места.
 */
internal interface WorkplacesViewContract {

    interface View : BaseTwoWayPaginationView<BaseItem<Workplace>>, IsTabletView {

        /** Отметка - открытые действия рабочего места. */
        fun attachCheckHelper(checkHelper: CheckHelper<BaseItem<Workplace>>)

        /** Выбор - рабочее место, выбранное нажатием. */
        fun attachSelectionHelper(selectionHelper: SelectionHelper<BaseItem<Workplace>>)

        fun setWorkplacesToHostViewModel(simpleWorkplacesList: List<WorkplaceMenuItem>)

        fun setSelectedWorkplaceToHostViewModel(workplace: BaseItem<Workplace>)

        /** Пустое название при переименовании. */
        fun showOnSaveWorkplaceNameError(position: Int)

        /** Пустое название нового рабочего места. */
        fun showOnSaveWorkplaceError(position: Int)

        /** Показать ввод нового рабочего места с названием [defaultWorkplaceName]. */
        fun onAddWorkplaceClicked(position: Int, defaultWorkplaceName: String)

        /**
         * Диалог с кнопками; действие нажатой кнопки приходит во фрагмент как действие содержимого.
         */
        fun showAlertDialog(
            alertTitle: String,
            alertMessage: String,
            isCancelable: Boolean,
            leftButtonText: String?,
            leftButtonAction: String?,
            rightButtonText: String?,
            rightButtonAction: String?,
            alertDialogType: AlertDialogFragment.AlertDialogType
        )
    }

    interface Presenter : BaseTwoWayPaginationPresenter<View> {

        val routerProxy: RouterProxy<WorkplacesRouter>

        fun onItemClick(item: BaseItem<Workplace>)

        /** Начать переименование. */
        fun onWorkplaceNameClick(item: BaseItem<Workplace>, position: Int)

        fun onSaveWorkplaceNameClick(item: BaseItem<Workplace>, name: String, position: Int)

        fun onCancelEditWorkplaceNameClick(position: Int)

        /** Показать или скрыть действия рабочего места. */
        fun onOpenWorkplaceClick(item: BaseItem<Workplace>)

        fun onOptionsWorkplaceDeleteClick(item: BaseItem<Workplace>)

        /** Подключить этот компьютер к рабочему месту. */
        fun onConnectComputerClick(item: BaseItem<Workplace>)

        /** Отключить этот компьютер от рабочего места. */
        fun onDisconnectComputerClick(item: BaseItem<Workplace>)

        /** Нажатие на компьютер рабочего места. */
        fun onDeviceClick(item: BaseItem<Workplace>)

        fun onAddWorkplaceClick(position: Int)

        fun onSaveWorkplaceClick(name: String, position: Int)

        fun onCancelAddWorkplaceClick(position: Int)

        fun onShowAllWorkplacesClick()

        fun onHideClosedWorkplacesClick()

        /**
         * @param needClosingShift закрыть открытую смену этого компьютера
         * @param needToConnectAnother компьютер подключен к другому рабочему месту, отключить его там
         */
        fun onConnectConfirmationAlertDialogYesClicked(needClosingShift: Boolean = false, needToConnectAnother: Boolean = false)

        fun onDisconnectConfirmationAlertDialogYesClicked(needClosingShift: Boolean = false)

        /** Удаление подтверждено; для рабочего места этого компьютера спрашивается еще раз. */
        fun onDeletingAlertDialogYesClicked()

        fun onDeletingConfirmationAlertDialogYesClicked(needClosingShift: Boolean = false)
    }
}
