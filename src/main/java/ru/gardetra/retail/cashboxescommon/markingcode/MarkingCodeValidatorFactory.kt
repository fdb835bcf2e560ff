package ru.gardetra.retail.cashboxescommon.markingcode

import androidx.fragment.app.Fragment
import javax.inject.Inject
import ru.gardetra.retail.cashboxescommon.ui.marked_code.MarkedCodeValidationInfoDialogDisplayer
import ru.gardetra.sbis.common.util.ResourceProvider

/**
 * Проверка кодов маркировки возврата с диалогами поверх экрана.
 */
class MarkingCodeValidatorFactory @Inject constructor(private val resourceProvider: ResourceProvider) {

    /** Проверка с диалогами поверх [fragment]; [isMarkingCodeRequired] - код обязателен. */
    fun create(fragment: Fragment, isMarkingCodeRequired: Boolean): MarkingCodeValidator = MarkingCodeValidator(
        MarkingCodeValidationRouter(MarkedCodeValidationInfoDialogDisplayer(fragment), resourceProvider, false, isMarkingCodeRequired)
    )
}
