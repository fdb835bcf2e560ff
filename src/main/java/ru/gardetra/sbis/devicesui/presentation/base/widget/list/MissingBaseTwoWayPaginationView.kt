package ru.gardetra.sbis.devicesui.presentation.base.widget.list

import ru.gardetra.sbis.devicesui.presentation.base.widget.ConfigurableView
import ru.gardetra.sbis.devicesui.presentation.base.widget.RefreshableView
import ru.gardetra.sbis.devicesui.presentation.base.widget.Stateful
import ru.gardetra.sbis.mvp.presenter.BaseTwoWayPaginationView

/**
 * Представление для двусторонней пагинации.
 * Дополняет [BaseTwoWayPaginationView] недостающими методами для [BaseTwoWayPaginatableListWidget]
 *
 * @param M тип данных, используемый в представлении
 */
interface MissingBaseTwoWayPaginationView<M> : BaseTwoWayPaginationView<M>, ConfigurableView, Stateful, RefreshableView, ScrollableView
