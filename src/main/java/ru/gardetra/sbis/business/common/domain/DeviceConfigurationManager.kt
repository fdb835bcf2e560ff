package ru.gardetra.sbis.business.common.domain

import javax.inject.Inject

/** Конфигурация устройства (планшет или телефон). */
class DeviceConfigurationManager @Inject constructor()
