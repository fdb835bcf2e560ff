/*
 * Lays out the payment-zone buttons in an end-aligned row and, on each layout pass, moves buttons
 * that do not fit into a "More" popup menu. onLayout calls updateUi, which merges already hidden
 * ids with ids measured as overflowing, hides those buttons, shows moreView and rebuilds the menu
 * only when its items change. hiddenButtons is shared state that this class only adds to.
 * setButtonsViewModel must be called before the first layout, because the width check dereferences
 * binding.viewModel with !!.
 */
package ru.gardetra.retail.sale_register.register.presentation.view

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import ru.gardetra.retail.common.applyTextColorSelector
import ru.gardetra.sbis.design.retail_views.card_button.CardViewButton
import ru.gardetra.retail.sale_register.R
import ru.gardetra.retail.sale_register.databinding.SaleRegisterPaidSaleRegisterButtonsBinding
import ru.gardetra.retail.sale_register.filled_register.presentation.viewmodel.ButtonsViewModel
import ru.gardetra.retail.sale_register.filled_register.presentation.viewmodel.FilledRegisterViewModel
import ru.gardetra.sbis.common.util.DeviceUtils
import ru.gardetra.sbis.design_dialogs.DefaultPopupMenu

/**
 * Представление кнопок в зоне оплаты.
 */
internal class PaidRegisterButtonsView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    val binding: SaleRegisterPaidSaleRegisterButtonsBinding = SaleRegisterPaidSaleRegisterButtonsBinding
        .inflate(LayoutInflater.from(context), this, true)

    private val buttonsContainer: ConstraintLayout = binding.paidSaleRegisterButtonContainer

    private val boxView: CardViewButton = binding.openCashboxButton

    private val refundView: CardViewButton = binding.refundButton

    private val moreView: CardViewButton = binding.sellCollapse

    private val qrView: CardViewButton = binding.qrCodeButton

    private val sellView: CardViewButton = binding.sellButton

    /**
     * Ids moved into the menu so far; it only grows, and it is returned as the width-check result
     * when all visible buttons fit.
     */
    private val hiddenButtons = mutableListOf<Int>()

    /**
     * Stays null until updateUi first finds something to hide; until then clicks on moreView do
     * nothing.
     */
    private var moreMenu: DefaultPopupMenu? = null

    /**
     * Items the current moreMenu was built from, compared in updateUi to decide whether a rebuild
     * is needed.
     */
    private var moreMenuItems: List<PaidRegisterSellButtonsItemVm> = emptyList()

    init {
        orientation = HORIZONTAL
        gravity = Gravity.END
    }

    fun setButtonsViewModel(viewModel: ButtonsViewModel) {
        binding.viewModel = viewModel
    }

    fun setFilledRegisterViewModel(viewModel: FilledRegisterViewModel) {
        binding.filledRegisterViewModel = viewModel
    }

    init {
        moreView.setOnClickListener { anchor -> moreMenu?.showMenuAboveScreenBottom(anchor, true, 0, -moreView.height) }
        applyTextColorSelector(qrView.leftIconView, R.attr.retail_accent_button_text_color, null, R.attr.retail_disabled_button_text_color)
    }

    /**
     * Replays a click on the real hidden button for OPEN_CASHBOX and REFUND only; SCAN, DELETE_ALL
     * and PAY do nothing here.
     */
    private fun clickPeriodItem(item: PaidRegisterSellButtonsItemVm) {
        when (item) {
            PaidRegisterSellButtonsItemVm.OPEN_CASHBOX -> boxView.callOnClick()
            PaidRegisterSellButtonsItemVm.REFUND -> refundView.callOnClick()
            else -> Unit
        }
    }

    private fun getOutOfBoundsChildrenIds(): List<Int> {
        // In small-space mode only 35% of the screen width is allowed, e.g. a 1080 px screen gives
        // 378 px.
        val freeWidth = if (binding.viewModel!!.isSmallSpace.get()) {
            (DeviceUtils.getScreenWidthInPx(context) * SMALL_SPACE_FACTOR).toInt()
        } else {
            DeviceUtils.getScreenWidthInPx(context)
        }

        // When the visible buttons fit, the already hidden ids are returned, so no new button is
        // hidden.
        return if (RegisterButtonsViewUtils.getAllVisibleChildrenWidth(buttonsContainer) >= freeWidth) {
            // moreView and sellView are never counted as overflowing, and moreView's measured
            // width is passed as extra width; a result made of only the open-cashbox or QR button
            // becomes an empty list.
            RegisterButtonsViewUtils.getOutOfBoundsChildren(
                buttonsContainer,
                freeWidth,
                excludedIds = listOf(moreView.id, sellView.id),
                additionalWidth = RegisterButtonsViewUtils.measureCardViewButton(moreView)
            ).map { it.id }
                .takeIf { !(it.size == 1 && (it[0] == R.id.open_cashbox_button || it[0] == R.id.qr_code_button)) }
                ?: emptyList()
        } else {
            hiddenButtons
        }
    }

    /**
     * Runs on every layout; merging with hiddenButtons keeps earlier hidden buttons in the menu
     * even when the latest measurement finds no overflow.
     */
    private fun updateUi() {
        //Todo заменить костыль
        val emptyElements = (hiddenButtons + getOutOfBoundsChildrenIds()).distinct()
        if (emptyElements.isEmpty()) {
            moreView.visibility = View.GONE
        } else {
            moreView.visibility = View.VISIBLE
            for (item in emptyElements) {
                if (item !in hiddenButtons) {
                    hiddenButtons.add(item)
                }
            }
            // Ids without an enum entry, such as the QR button, are tracked in hiddenButtons but
            // get no menu item and are not set GONE here.
            val visibleButtons = mutableListOf<PaidRegisterSellButtonsItemVm>()
            for (item in emptyElements) {
                val button = PaidRegisterSellButtonsItemVm.getEnumByButtonId(item)
                if (button != null) {
                    visibleButtons.add(button)
                }
            }
            for (item in visibleButtons) {
                // The !! requires each mapped buttonLayoutId to exist in this view's hierarchy.
                findViewById<View>(item.buttonLayoutId)!!.visibility = View.GONE
            }

            // Rebuilt when the listed buttons change. Buttons are listed in reverse order.
            if (moreMenu == null || visibleButtons != moreMenuItems) {
                moreMenuItems = visibleButtons
                // lateinit lets the close callback refer to the menu being created; it is assigned
                // before any close click can reach it.
                lateinit var menu: DefaultPopupMenu
                menu = PaidRegisterButtonsPopupMenu().createMenu(
                    moreView,
                    { clickPeriodItem(it) },
                    { menu.hideMenu() },
                    visibleButtons.asReversed()
                )
                moreMenu = menu
            }
        }
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        super.onLayout(changed, l, t, r, b)
        // Runs after super.onLayout so that widths come from the finished pass; setting buttons
        // GONE here triggers another layout.
        updateUi()
    }

    companion object {
        /**
         * Share of the screen width the buttons may use when isSmallSpace is set.
         */
        private const val SMALL_SPACE_FACTOR = 0.35
    }
}
