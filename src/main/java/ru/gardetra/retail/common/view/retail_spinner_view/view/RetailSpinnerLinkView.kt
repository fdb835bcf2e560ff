/*
 * Link-styled spinner whose own layout supplies the link text view as the selected-item view; the
 * selected text takes the link text color, and an enabled spinner opens its popup through a
 * two-argument showMenu call.
 */
package ru.gardetra.retail.common.view.retail_spinner_view.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.TextView

import ru.gardetra.retail.common.databinding.RetailSpinnerLinkViewBinding
import ru.gardetra.retail.common.view.getColorFrom
import ru.gardetra.sbis.design.retail.R

/**
 * Вью спиннера в виде ссылки
 *
 * @see [RetailSpinnerView]
 */
open class RetailSpinnerLinkView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RetailSpinnerView(context, attrs, defStyleAttr) {

    private lateinit var binding: RetailSpinnerLinkViewBinding

    override lateinit var selectedItemView: TextView

    override val showBelowAnchorView: Boolean = false

    override val backgroundTextColor = context.getColorFrom(R.attr.retail_main_background_button_link_text_color)

    override fun onSpinnerClick() {
        if (isEnabled) {
            // This overload is not passed the base class's extraRightOffset or
            // showBelowAnchorView.
            chooseDeviceMenu.showMenu(this, true)
        }
    }

    override fun inflateLayout() {
        // Runs from the base class init, before this class's property initializers; binding and
        // selectedItemView are lateinit, so the values assigned here are not overwritten
        // afterwards.
        binding = RetailSpinnerLinkViewBinding.inflate(LayoutInflater.from(context), this, true)
        binding.apply {
            selectedItemView = retailLinkView
        }
    }

}
