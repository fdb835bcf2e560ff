/*
 * Exposes sales point commands as a feature and wires them from a facade: one repository feeds
 * both the command wrapper and the paged list command, which uses SalesPointListMapper to build
 * rows.
 */
package ru.gardetra.sbis.crud.devices.settings.di.repository

import ru.gardetra.devices.settings.generated.SalesPointFacade
import ru.gardetra.sbis.crud.devices.settings.crud.sales_point.SalesPointCommandWrapper
import ru.gardetra.sbis.crud.devices.settings.crud.sales_point.SalesPointCommandWrapperImpl
import ru.gardetra.sbis.crud.devices.settings.crud.sales_point.SalesPointListMapper
import ru.gardetra.sbis.crud.devices.settings.crud.sales_point.SalesPointRepositoryImpl
import ru.gardetra.sbis.mvp.interactor.crudinterface.command.BaseListObservableCommand
import ru.gardetra.sbis.plugin_struct.feature.Feature

/**
 * Компонент точек продаж, который модули получают как фичу.
 */
interface SalesPointComponent : Feature {

    val salesPointCommandWrapper: SalesPointCommandWrapper
}

/**
 * Компонент точек продаж поверх фасада контроллера.
 */
class SalesPointComponentImpl(facade: SalesPointFacade) : SalesPointComponent {

    /**
     * Built once at construction; sharing one repository instance means state it keeps, such as
     * lastFilterHash, is common to the wrapper and the list command.
     */
    override val salesPointCommandWrapper: SalesPointCommandWrapper =
        SalesPointRepositoryImpl(facade).let { repository ->
            SalesPointCommandWrapperImpl(repository, BaseListObservableCommand(repository, SalesPointListMapper()))
        }
}
