/*
 * Declares one shared string constant whose value repeats its own name.
 */
package ru.gardetra.retail.cashboxescommon.ui.serial_number

const val FORCE_ADD_POSITION_DATA_KEY = "FORCE_ADD_POSITION_DATA_KEY"
