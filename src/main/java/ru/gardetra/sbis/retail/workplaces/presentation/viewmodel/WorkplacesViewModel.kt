package ru.gardetra.sbis.retail.workplaces.presentation.viewmodel

/**
 * Private to this file, so only code here reads this key.
 */
private const val PROP_NAME = "sbis.retail.tests.id"
