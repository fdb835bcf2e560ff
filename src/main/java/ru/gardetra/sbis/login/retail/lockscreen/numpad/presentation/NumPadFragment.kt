/*
 * Builds a NumericKeyboardLegacy as its whole view and forwards its digit, bottom-right and reset
 * clicks to the injected NumPadListener as onDigit, onErase and onReset.
 */
package ru.gardetra.sbis.login.retail.lockscreen.numpad.presentation

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import dagger.android.HasAndroidInjector
import javax.inject.Inject
import ru.gardetra.sbis.login.retail.views.numeric_keyboard.NumericKeyboardLegacy

/**
 * Цифровая клавиатура ввода пин-кода. Внедряется инжектором родительского фрагмента.
 */
class NumPadFragment : androidx.fragment.app.Fragment() {

    @Inject
    lateinit var listener: NumPadListener

    override fun onAttach(context: Context) {
        (requireParentFragment() as HasAndroidInjector).androidInjector().inject(this)
        super.onAttach(context)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        NumericKeyboardLegacy(requireContext()).apply {
            numericClickAction = { listener.onDigit(it) }
            bottomRightButtonClickAction = { listener.onErase() }
            resetClickAction = { listener.onReset() }
        }
}
