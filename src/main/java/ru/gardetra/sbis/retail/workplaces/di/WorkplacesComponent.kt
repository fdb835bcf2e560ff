/*
 * Declares what the workplaces feature takes from the app: repositories for workplaces and for
 * this device's id, the shift API, outside navigation targets, resources, subscriptions and
 * network state. WorkplacesComponentImpl takes all of them ready-made except the subscription
 * manager, which it creates itself.
 */
package ru.gardetra.sbis.retail.workplaces.di

import ru.gardetra.retail.cashboxescommon.controller.salemobile.ShiftKkmApi
import ru.gardetra.sbis.common.util.NetworkUtils
import ru.gardetra.sbis.common.util.ResourceProvider
import ru.gardetra.sbis.crud.devices.settings.crud.workplace.DeviceIdRepository
import ru.gardetra.sbis.crud.devices.settings.crud.workplace.WorkplaceRepository
import ru.gardetra.sbis.mvp.interactor.crudinterface.subscribing.SubscriptionManager
import ru.gardetra.sbis.retail.workplaces.contract.WorkplacesDependency

/**
 * Компонент рабочих мест.
 */
interface WorkplacesComponent {

    /**
     * Source of the workplace list and of the rename, create, delete, bind and unbind calls the
     * presenter makes.
     */
    val workplaceRepository: WorkplaceRepository

    val deviceIdRepository: DeviceIdRepository

    /** Смена этого компьютера: ее закрывают перед отключением компьютера от рабочего места. */
    val shiftKkmApi: ShiftKkmApi

    val dependency: WorkplacesDependency

    val resourceProvider: ResourceProvider

    val subscriptionManager: SubscriptionManager

    val networkUtils: NetworkUtils
}

/**
 * Компонент рабочих мест из готовых зависимостей.
 */
class WorkplacesComponentImpl(
    override val workplaceRepository: WorkplaceRepository,
    override val deviceIdRepository: DeviceIdRepository,
    override val shiftKkmApi: ShiftKkmApi,
    override val dependency: WorkplacesDependency,
    override val resourceProvider: ResourceProvider,
    override val networkUtils: NetworkUtils
) : WorkplacesComponent {

    /**
     * Made once per WorkplacesComponentImpl, so every screen component built on this instance gets
     * the same SubscriptionManager.
     */
    override val subscriptionManager = SubscriptionManager()
}
