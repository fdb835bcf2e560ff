package ru.gardetra.sbis.crud.devices.settings.di.repository

import ru.gardetra.sbis.plugin_struct.feature.Feature

/**
 * Компонент устройств, который модули получают как фичу.
 */
interface DeviceComponent : Feature
