/*
 * String keys shared across the monitor module: fragment argument keys, a device-removal
 * confirmation action and authorization dialog qualifiers.
 */
package ru.gardetra.sbis.retail.monitor_common

const val KEY_DEVICE_ID = "KEY_DEVICE_ID"

const val KEY_ID_WORKPLACE = "KEY_ID_WORKPLACE"

const val KEY_DEVICE_TYPE = "KEY_DEVICE_TYPE"

const val ACTION_CONFIRM_REMOVE_DEVICE = "ACTION_CONFIRM_REMOVE_DEVICE"

const val KEY_AUTH_DIALOG_REQUEST = "KEY_AUTH_DIALOG_REQUEST"
const val KEY_AUTH_DIALOG_RESULT = "KEY_AUTH_DIALOG_RESULT"
