/*
 * A vertical form for taking a payment. It shows the check amount, an optional tax-system
 * breakdown, discount and client lines, a cash field, a card field (visible only in mixed mode),
 * the computed change and a row of payment buttons. Both fields feed onAmountChanged, which
 * reports an Amount to the caller and recomputes the change. setCheckAmount and setIsPrepay also
 * recompute the change, so it always reflects the latest value of each input. The mixed button
 * switches between a card button and a card field. Error tooltips are anchored to a field and need
 * this view to sit inside a Fragment.
 */
package ru.gardetra.sbis.design.retail_views.money_input

import android.content.Context
import android.text.InputType
import android.util.AttributeSet
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.widget.doAfterTextChanged
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.DefaultLifecycleObserver
import java.math.BigDecimal
import ru.gardetra.sbis.design.retail_views.R
import ru.gardetra.sbis.design.retail_models.Amount
import ru.gardetra.sbis.design.retail_models.BonusValues
import ru.gardetra.sbis.design.retail_models.TaxationSystemBlockViewModel
import ru.gardetra.sbis.design.retail_models.UiTaxSystemCode
import ru.gardetra.sbis.design.retail_views.tooltip.Tooltip

/**
 * Ввод полученных денег: сумма к оплате, полученные наличные, сдача и кнопки способов оплаты.
 * В смешанной оплате вводится и сумма по карте.
 */
class MoneyInputView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs), DefaultLifecycleObserver {

    private val checkAmountView = TextView(context)
    /**
     * Numeric decimal input. The text is parsed by sum(), which also accepts a comma as the
     * separator.
     */
    private val cashField = EditText(context).apply {
        id = R.id.retail_views_money_input_cash
        inputType = InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL
    }
    /**
     * Hidden until the mixed button turns mixed mode on.
     */
    private val cardField = EditText(context).apply {
        id = R.id.retail_views_money_input_card
        inputType = InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL
        setHint(R.string.retail_views_money_input_card_hint)
        visibility = View.GONE
    }
    private val changeView = TextView(context)
    private val discountView = TextView(context)
    private val clientView = TextView(context)
    private val taxSystemsView = LinearLayout(context).apply { orientation = VERTICAL }
    private val cashButton = Button(context).apply { setText(R.string.retail_views_money_input_cash_button) }
    private val cardButton = Button(context).apply { setText(R.string.retail_views_money_input_card_button) }
    private val mixedButton = Button(context).apply { setText(R.string.retail_views_money_input_mixed_button) }
    /**
     * Hidden until setQrCodeButtonVisibility(true).
     */
    private val qrCodeButton = Button(context).apply {
        setText(R.string.retail_views_money_input_qr_code_button)
        visibility = View.GONE
    }

    /**
     * Stays zero until setCheckAmount is called, so the change equals cash plus card until then.
     */
    private var checkAmount: BigDecimal = BigDecimal.ZERO
    /**
     * Toggled only by the mixed button; starts in single-method mode.
     */
    private var isMixedPayment = false
    private var amountChangedAction: ((Amount) -> Unit)? = null
    /**
     * Receives this view and whether mixed mode is on when the cash button is pressed.
     */
    private var onCheckClickListener: ((MoneyInputView, Boolean) -> Unit)? = null
    private var onCardPaymentClickListener: (() -> Unit)? = null
    private var onQRCodePaymentClickListener: (() -> Unit)? = null
    private var onMixedPaymentClickAction: ((Boolean) -> Unit)? = null
    private var onTaxationSystemClickedAction: ((UiTaxSystemCode) -> Unit)? = null
    private var onClientClickListener: (() -> Unit)? = null
    private var onDiscountClickListener: (() -> Unit)? = null
    private var onBonusesActivatedListener: ((BigDecimal) -> Unit)? = null
    private var onBonusesDeactivatedListener: (() -> Unit)? = null
    private var bonuses: BonusValues? = null
    private var isPrepay = false

    init {
        orientation = VERTICAL
        // LinearLayout stacks children in add order, so this list is the top-to-bottom order on
        // screen, with the button row added last.
        listOf(checkAmountView, taxSystemsView, discountView, clientView, cashField, cardField, changeView).forEach(::addView)
        addView(LinearLayout(context).apply { listOf(cashButton, cardButton, mixedButton, qrCodeButton).forEach(::addView) })
        // Runs on every edit, including clears made from code such as leaving mixed mode.
        cashField.doAfterTextChanged { onAmountChanged() }
        cardField.doAfterTextChanged { onAmountChanged() }
        // Passes the current mode so the caller can tell a plain cash payment from the cash step
        // of a mixed one.
        cashButton.setOnClickListener { onCheckClickListener?.invoke(this, isMixedPayment) }
        cardButton.setOnClickListener { onCardPaymentClickListener?.invoke() }
        qrCodeButton.setOnClickListener { onQRCodePaymentClickListener?.invoke() }
        mixedButton.setOnClickListener {
            // Entering mixed mode swaps the card button for the card field. Leaving it hides the
            // field and shows the button again.
            isMixedPayment = !isMixedPayment
            cardField.visibility = if (isMixedPayment) View.VISIBLE else View.GONE
            cardButton.visibility = if (isMixedPayment) View.GONE else View.VISIBLE
            // Clearing a non-empty card field fires its text watcher, so the caller gets an Amount
            // with card zero before onMixedPaymentClickAction runs.
            if (!isMixedPayment) cardField.text.clear()
            onMixedPaymentClickAction?.invoke(isMixedPayment)
        }
        clientView.setOnClickListener { onClientClickListener?.invoke() }
        discountView.setOnClickListener { onDiscountClickListener?.invoke() }
    }

    fun setCheckAmount(amount: BigDecimal?) {
        // A null amount counts as zero.
        checkAmount = amount ?: BigDecimal.ZERO
        // toPlainString avoids exponent notation, e.g. 1E+3 shows as 1000.
        checkAmountView.text = context.getString(R.string.retail_views_money_input_check_amount, checkAmount.toPlainString())
        showChange()
    }

    fun setCashHint(hint: String) {
        cashField.hint = hint
    }

    /** false - подсказки полей остаются заданными через [setCashHint]. */
    fun overrideHints(override: Boolean) = Unit

    /**
     * Only the two fields are toggled; the payment buttons stay clickable.
     */
    fun setEnableInput(enable: Boolean) {
        cashField.isEnabled = enable
        cardField.isEnabled = enable
    }

    fun setAmountChangedAction(action: ((Amount) -> Unit)?) {
        amountChangedAction = action
    }

    fun setOnCheckClickListener(listener: ((MoneyInputView, Boolean) -> Unit)?) {
        onCheckClickListener = listener
    }

    fun setOnCardPaymentClickListener(listener: (() -> Unit)?) {
        onCardPaymentClickListener = listener
    }

    fun setOnQRCodePaymentClickListener(listener: (() -> Unit)?) {
        onQRCodePaymentClickListener = listener
    }

    fun setOnMixedPaymentClickAction(action: ((Boolean) -> Unit)?) {
        onMixedPaymentClickAction = action
    }

    fun setOnTaxationSystemClickedAction(action: ((UiTaxSystemCode) -> Unit)?) {
        onTaxationSystemClickedAction = action
    }

    fun setOnClientClickListener(listener: (() -> Unit)?) {
        onClientClickListener = listener
    }

    fun setOnDiscountClickListener(listener: (() -> Unit)?) {
        onDiscountClickListener = listener
    }

    fun setOnBonusesActivatedListener(listener: ((BigDecimal) -> Unit)?) {
        onBonusesActivatedListener = listener
    }

    fun setOnBonusesDeactivatedListener(listener: (() -> Unit)?) {
        onBonusesDeactivatedListener = listener
    }

    fun setBonuses(bonuses: BonusValues?) {
        this.bonuses = bonuses
    }

    fun setIsPrepay(isPrepay: Boolean) {
        this.isPrepay = isPrepay
        showChange()
    }

    fun setQrCodeButtonVisibility(isVisible: Boolean) {
        qrCodeButton.visibility = if (isVisible) View.VISIBLE else View.GONE
    }

    fun setClientName(name: String?) {
        // A null or empty name hides the line entirely.
        clientView.text = name.orEmpty()
        clientView.visibility = if (name.isNullOrEmpty()) View.GONE else View.VISIBLE
    }

    fun setTotalDiscount(discount: BigDecimal?) {
        // Only a positive discount is shown; null, zero or negative values leave the text empty,
        // which hides the view below.
        discountView.text = discount?.takeIf { it.signum() > 0 }
            ?.let { context.getString(R.string.retail_views_money_input_discount, it.toPlainString()) }.orEmpty()
        discountView.visibility = if (discountView.text.isEmpty()) View.GONE else View.VISIBLE
    }

    /** Суммы по системам налогообложения, если продажа разбита на несколько. */
    fun setTaxSystemContent(content: TaxationSystemBlockViewModel?) {
        // Rows are rebuilt from scratch on each call, so repeated calls do not accumulate.
        taxSystemsView.removeAllViews()
        content?.items?.forEach { item ->
            taxSystemsView.addView(TextView(context).apply {
                text = "${item.shortName}: ${item.sum.toPlainString()}"
                // Each row reports its own tax system code when tapped.
                setOnClickListener { onTaxationSystemClickedAction?.invoke(item.type) }
            })
        }
        // Only null hides the block; a non-null model with no items leaves it visible but empty.
        taxSystemsView.visibility = if (content == null) View.GONE else View.VISIBLE
    }

    fun showCashInputFieldErrorTooltip() = showErrorTooltip(cashField)

    fun showCardInputFieldErrorTooltip() = showErrorTooltip(cardField)

    private fun showErrorTooltip(field: View) {
        // FragmentManager.findFragment throws IllegalStateException when this view is not inside a
        // Fragment.
        Tooltip.on(FragmentManager.findFragment(this), field).setState(Tooltip.State.ERROR)
            .setText(context.getString(R.string.retail_views_money_input_empty_sum)).show()
    }

    private fun onAmountChanged() {
        // Both fields are re-parsed on each change; unparseable text counts as zero.
        amountChangedAction?.invoke(Amount(cash = cashField.sum(), card = cardField.sum()))
        showChange()
    }

    /** Сдача: полученные наличные сверх остатка к оплате после карты; при предоплате сдачи нет. */
    private fun showChange() {
        // E.g. check 100, cash 150, card 0 gives change 50; check 100, card 30, cash 80 gives 10.
        val change = cashField.sum() + cardField.sum() - checkAmount
        // Change shows only outside prepayment, with some cash entered and a positive result. For
        // example, card 120 with cash 0 on a check of 100 yields 20 but shows nothing.
        changeView.text = if (!isPrepay && cashField.sum().signum() > 0 && change.signum() > 0) {
            context.getString(R.string.retail_views_money_input_change, change.toPlainString())
        } else ""
        changeView.visibility = if (changeView.text.isEmpty()) View.GONE else View.VISIBLE
    }

    /**
     * "12,5" parses as 12.5; empty text, a lone comma or "1.2.3" fail to parse and give zero.
     */
    private fun EditText.sum(): BigDecimal = text.toString().replace(',', '.').toBigDecimalOrNull() ?: BigDecimal.ZERO
}
