/*
 * Declares a single string constant visible only inside this file.
 */
package ru.gardetra.retail.common.crud

private const val SYNC_STOP_KEY = "stopped"
