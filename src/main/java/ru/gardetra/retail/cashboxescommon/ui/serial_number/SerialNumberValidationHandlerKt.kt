@file:JvmName("SerialNumberValidationHandlerKt")

package ru.gardetra.retail.cashboxescommon.ui.serial_number

/**
 * Ключ для получения серийника из Bundle.
 */
internal const val SERIAL_NUMBER = "SERIAL_NUMBER"

/**
 * Ключ для получения флага скрытия кнопки удаления позиции из диалога.
 * false - кнопка будет показываться
 */
internal const val KEY_CONFIGURATION_HIDE_REMOVE_NOMENCLATURE_BUTTON = "KEY_CONFIGURATION_HIDE_REMOVE_NOMENCLATURE_BUTTON"

/**
 * Ключ для получения значения параметра соответсвия пришедшего серийника заданному паттерну.
 */
internal const val IS_SERIAL_NUMBER_MATCHING_PATTERN_KEY = "IS_SERIAL_NUMBER_MATCHING_PATTERN_KEY"
