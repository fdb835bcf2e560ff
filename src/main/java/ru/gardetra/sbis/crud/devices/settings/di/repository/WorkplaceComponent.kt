package ru.gardetra.sbis.crud.devices.settings.di.repository

import ru.gardetra.sbis.plugin_struct.feature.Feature

/**
 * Компонент рабочих мест, который модули получают как фичу.
 */
interface WorkplaceComponent : Feature
