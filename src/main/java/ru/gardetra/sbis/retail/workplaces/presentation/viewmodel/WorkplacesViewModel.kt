package ru.gardetra.sbis.retail.workplaces.presentation.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

/**
 * Private to this file, so only code here reads this key.
 */
private const val PROP_NAME = "sbis.retail.tests.id"

/**
 * ViewModel рабочих мест.
 */
internal class WorkplacesViewModel : ViewModel() {

    /** Идентификатор этого компьютера; задается компонентом экрана. */
    var deviceId: String = ""

    /** Идет изменение рабочих мест. */
    val isProgressBarVisible = MutableLiveData(false)
}
