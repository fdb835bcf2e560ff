/*
 * A price-entry panel that inflates its own layout and links an on-screen numeric keyboard to the
 * price field through NumericKeyboardHelper. When the add button is pressed, it passes the entered
 * amount as a BigDecimal to a callback the caller supplies. All wiring happens once, from init.
 * The helper owns every edit to the field: key presses, backspace and clearing all go through it.
 */
package ru.gardetra.retail.sale_register

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.EditText

import androidx.constraintlayout.widget.ConstraintLayout

import java.math.BigDecimal

import ru.gardetra.retail.cashboxescommon.utils.extensions.toPriceBigDecimal
import ru.gardetra.retail.common.view.keyboard.LockableKeyboardFocusChangeListener
import ru.gardetra.retail.sale_register.databinding.SaleRegisterInputByPriceViewBinding
import ru.gardetra.sbis.design.retail_views.numberic_keyboard.NumericKeyboard
import ru.gardetra.sbis.design.retail_views.numberic_keyboard.helpers.NumericKeyboardHelper

/**
 * Вью поля для ручного ввода цены вручную.
 *
 * @property inputByPriceClickAction Действие при нажатии кнопки добавления цены.
 */
class InputByPriceView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * The helper needs both the keyboard (setKeyboard) and the field (setInputField) before any
     * key or button click can reach the field.
     */
    private val keyboardHelper = NumericKeyboardHelper()

    /**
     * Property initializers and init blocks run in textual order, so binding already exists when
     * init calls initViews.
     */
    val binding: SaleRegisterInputByPriceViewBinding =
        SaleRegisterInputByPriceViewBinding.inflate(LayoutInflater.from(context), this)

    /**
     * When this is null, pressing the add button still clears the field but reports no price.
     */
    var inputByPriceClickAction: ((price: BigDecimal) -> Unit)? = null

    /**
     * The getter is re-read through binding on every access rather than being cached.
     */
    private val priceInputField: EditText
        get() = binding.saleRegisterPriceInputField.editableView

    init {
        initViews()
    }

    private fun initViews() {
        keyboardHelper.setKeyboard(binding.saleRegisterKeyboard)
        priceInputField.hint = resources.getString(R.string.sale_register_input_by_price_hint)
        // Подавляем системное всплывающее окно с клавиатурой при вводе с числового
        priceInputField.onFocusChangeListener = LockableKeyboardFocusChangeListener(context)
        keyboardHelper.setInputField(priceInputField)
        binding.saleRegisterBackspace.setOnClickListener {
            keyboardHelper.processBackspaceButtonClick()
        }
        binding.saleRegisterInputByPriceButton.setOnClickListener {
            // The text is read and converted before clearValue runs on the next line, because
            // reversing the two would report the cleared field instead of the typed price.
            inputByPriceClickAction?.invoke(priceInputField.text.toString().toPriceBigDecimal())
            keyboardHelper.clearValue()
        }
        // The backspace button sits outside the keyboard view, so it is passed to reduceKeys
        // explicitly and is resized together with the keys.
        binding.saleRegisterKeyboard.setOnKeysReduced {
            NumericKeyboard.reduceKeys(
                resources, arrayOf<View>(binding.saleRegisterBackspace)
            )
        }
    }

    /**
     * Сброс числового ввода и фокусировка на вьюшке.
     */
    fun resetInputField(onQuantityInput: Boolean) {
        // Calling with false does nothing. Only true clears the value and moves focus back to the
        // price field.
        if (onQuantityInput) {
            keyboardHelper.clearValue()
            priceInputField.requestFocus()
        }
    }
}
