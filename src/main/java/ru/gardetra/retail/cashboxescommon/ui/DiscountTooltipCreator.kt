package ru.gardetra.retail.cashboxescommon.ui

import android.content.res.Resources
import android.view.View
import android.widget.TableRow
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import java.math.BigDecimal
import java.math.RoundingMode
import ru.gardetra.retail.cashboxescommon.R
import ru.gardetra.retail.cashboxescommon.utils.extensions.isLessZero
import ru.gardetra.retail.cashboxescommon.utils.extensions.isMoreZero
import ru.gardetra.retail.cashboxescommon.utils.extensions.isNotZero
import ru.gardetra.retail.cashboxescommon.utils.extensions.isZero
import ru.gardetra.retail.cashboxescommon.utils.extensions.roundHalfUp
import ru.gardetra.retail.common.view.BindingAdapters
import ru.gardetra.sbis.design.retail_views.money_view.MoneyView
import ru.gardetra.sbis.design.retail_views.tooltip.Tooltip
import ru.gardetra.sbis.retail_decl.cashboxes.SaleFeature
import ru.gardetra.sbis.retail_decl.cashboxes.loyalty.LoyaltyProgram

/**
 * Создание тултипа для отображения информации об изменении цены
 * @property minimumSignificantAmount  - минимальное существенное значение скидки (или наценки)
 * @property maximumNegativeDiscountValue - Максимальное значение отрицательной скидки (наценки)
 *
 * @property getManualDiscountString - Получить отформатированную строку скидки или наценки
 * @property getMarkupOrDiscountTitleText - Получить заголовок для раздела цены по скидкам акциям
 * @property initPriceChangeTooltipView - Создать представление тултипа для изменения цены
 * @property createDiscountTip - Создать тултип со скидками
 */
object DiscountTooltipCreator {

    /**
     * Built from a string, so the value is exactly 0.1. A discount of exactly 0.1 is shown as
     * "0.1%".
     */
    private val minimumSignificantAmount: BigDecimal = BigDecimal("0.1")

    private val maximumNegativeDiscountValue = BigDecimal(-1000)

    /**
     * Получить отформатированную строку скидки или наценки
     *
     * @param resources - ресурсы
     * @param isManualDiscount - {@code true}, если цена ввелась руками
     * @param catalogPrice - цена из каталога
     * @param currentPrice - актуальная цена
     * @return - отформатированную строку скидки или наценки
     */
    private fun getManualDiscountString(
        resources: Resources,
        isManualDiscount: Boolean,
        catalogPrice: BigDecimal,
        currentPrice: BigDecimal
    ): String? {
        var discountString: String? = null
        // A true isManualDiscount, or both prices being zero, skips all formatting and returns
        // null, which hides the discount row.
        if (!isManualDiscount && (!catalogPrice.isZero() || !currentPrice.isZero())) {
            if (catalogPrice.isZero() && currentPrice.isNotZero()) {
                // With no catalog price there is no base for a percentage, so a fixed text is
                // shown instead.
                return resources.getString(R.string.cashboxescommon_change_merch_manual_price)
            } else {
                // Percent of the catalog price: (catalog - current) / (catalog / 100). For catalog
                // 200 and current 150 this is 50 / 2 = 25, a discount. For current 250 it is -25,
                // a markup. Catalog is never zero here: both-zero is excluded above, and zero
                // catalog with nonzero current returned early.
                val discount = catalogPrice
                    .subtract(currentPrice)
                    .divide(
                        catalogPrice.divide(
                            BigDecimal(100),
                            50,
                            RoundingMode.HALF_UP
                        ),
                        50,
                        RoundingMode.HALF_UP
                    )
                // A markup above 1000% (discount below -1000, e.g. catalog 1 and current 20 give
                // -1900) gets an empty value. The markup label is still formatted with it.
                val discountValueString = if (discount < maximumNegativeDiscountValue) {
                    ""
                } else if (discount.abs() < minimumSignificantAmount) {
                    "<0.1%"
                } else {
                    "${discount.roundHalfUp(1).abs()}%"
                }
                // A sign of zero means equal prices, so no label and the method returns null. A
                // tiny nonzero difference still gets a label, with "<0.1%" as its value.
                val discountTypeNameRes = if (discount.isMoreZero()) {
                    R.string.cashboxescommon_change_merch_discount
                } else if (discount.isLessZero()) {
                    R.string.cashboxescommon_change_merch_extra_charge
                } else {
                    null
                }
                discountString = discountTypeNameRes?.let {
                    resources.getString(
                        it,
                        discountValueString
                    )
                }
            }
        }
        return discountString
    }

    /**
     * Получить заголовок для раздела цены по скидкам акциям
     *
     * @param hasDiscount - есть ли скидка
     * @param resources - ресурсы
     * @return - заголовок для раздела цены по скидкам акциям
     */
    private fun getMarkupOrDiscountTitleText(hasDiscount: Boolean, resources: Resources): String {
        return if (hasDiscount) {
            resources.getString(R.string.cashboxescommon_with_discount_label)
        } else {
            resources.getString(R.string.cashboxescommon_with_markup_label)
        }
    }

    /**
     * Создать представление тултипа для изменения цены
     *
     * @param fragment - фрагмент с тултипом (используется для получения LayoutInflater и getResources)
     * @param canRemember - {@code true}, если есть право на запоминание скидки
     * @param canChangePrice - {@code true}, если есть право изменения цены
     * @param mrcPrice - рекомендуемая цена
     * @param program - бонусная программа лояльности
     * @param catalogPrice - прайс цена
     * @param currentPrice - текущая цена
     * @param isLoyaltyProgram - {@code true}, если скидка по программе лояльности
     * @param isManualDiscount - {@code true}, если цена ввелась руками
     * @param skipRevertConfirmation - {@code true}, если пропуск предупреждения при откате скидки
     * @param listener - листенер
     * @param tooltip - тултип
     * @return - представление тултипа для изменения цены
     */
    private fun initPriceChangeTooltipView(
        fragment: Fragment,
        canRemember: Boolean,
        canChangePrice: Boolean,
        mrcPrice: BigDecimal?,
        program: LoyaltyProgram?,
        catalogPrice: BigDecimal,
        currentPrice: BigDecimal,
        isLoyaltyProgram: Boolean,
        isManualDiscount: Boolean,
        skipRevertConfirmation: Boolean,
        listener: SaleFeature.DiscountTooltipActionsListener,
        tooltip: Tooltip
    ): View {

        // Inflated without a parent. The tooltip receives this view through setCustomView, and
        // every click handler is bound to that tooltip instance.
        val customView: View = fragment.layoutInflater.inflate(R.layout.cashboxescommon_price_change_tooltip_view, null)

        val discountNameTextView: TextView = customView.requireViewById(R.id.cashboxescommon_discount)
        val byPriceValueView: MoneyView = customView.requireViewById(R.id.cashboxescommon_by_price_value)
        val discountValueLabelView: MoneyView = customView.requireViewById(R.id.cashboxescommon_discount_value)
        val withDiscountLabelView: TextView = customView.requireViewById(R.id.cashboxescommon_with_discount)
        val priceWithDiscountValueView: MoneyView = customView.requireViewById(R.id.cashboxescommon_with_discount_value)
        val revertSkidkaView: TextView = customView.requireViewById(R.id.cashboxescommon_revert)
        val rememberSkidkaView: TextView = customView.requireViewById(R.id.cashboxescommon_remember)
        val discountRow: TableRow = customView.requireViewById(R.id.cashboxescommon_discount_row)

        // подготавливаем mrc view в зависимости от настроек
        mrcPrice?.let {
            // показываем mrc инфоблок и кнопку "Сделать ценой mrc" только, если это нужно
            if (it.compareTo(currentPrice) != 0) {
                // Reached only when the mrc price differs from the current price by value.
                // compareTo ignores scale, so 100 and 100.00 count as equal and hide the block.
                val mrcInfoGroup: View = customView.requireViewById(R.id.cashboxescommon_mrc_info_group)
                mrcInfoGroup.isVisible = true

                val mrcValueView: MoneyView = customView.requireViewById(R.id.cashboxescommon_mrc_value)
                mrcValueView.showMoney(it)

                val setMrcBtn: TextView = customView.requireViewById(R.id.cashboxescommon_set_price_as_mrc_btn)
                // The mrc value is shown regardless of rights. Only the button that sets the price
                // to it depends on canChangePrice.
                setMrcBtn.isVisible = canChangePrice

                if (canChangePrice) {
                    with(BindingAttribute) { setMrcBtn.underlined(
                        true
                    ) }
                    // Notifies the listener first, then closes the tooltip. All action handlers
                    // below keep this order.
                    setMrcBtn.setOnClickListener {
                        listener.onSetPriceToMrcValueClick()
                        tooltip.hide()
                    }
                }
            }
        }

        // The price row always shows the catalog price and the result row always shows the current
        // price, whatever the sign of the difference.
        byPriceValueView.showMoney(catalogPrice)
        val discountValue: BigDecimal
        if (isLoyaltyProgram) {
            // The caller must pass a non-null program whenever isLoyaltyProgram is true, or this
            // throws. The amount comes from the program, not from the two prices.
            discountValue = program!!.amount
            discountRow.isVisible = true
            discountNameTextView.text = program.name
            BindingAdapters.setTextColorAttr(
                discountNameTextView,
                ru.gardetra.sbis.design.retail.R.attr.retail_main_background_button_link_text_color
            )
            discountNameTextView.setOnClickListener {
                listener.onSystemDiscountClick()
                tooltip.hide()
            }
        } else {
            val absCurrentPrice = currentPrice.abs()
            // For a non-loyalty sale the amount row shows catalog minus the absolute current
            // price. For catalog 100 and current 80 it shows 20.
            discountValue = catalogPrice.subtract(absCurrentPrice)
            val discountString = getManualDiscountString(
                fragment.resources,
                isManualDiscount,
                catalogPrice,
                currentPrice
            )
            // The row stays visible only when there is text to show. It is hidden for manual
            // prices, equal prices and both-zero prices.
            discountRow.isVisible = discountString.isNullOrEmpty().not()
            discountNameTextView.text = discountString
        }
        discountValueLabelView.showMoney(discountValue)

        // Uses the signed current price. Equal prices give false, so the markup title is shown
        // when there is no change at all.
        val hasDiscount = catalogPrice.subtract(currentPrice).isMoreZero()
        withDiscountLabelView.text = getMarkupOrDiscountTitleText(hasDiscount, fragment.resources)
        priceWithDiscountValueView.showMoney(currentPrice)

        // Удалять скидку можно, если прайс цена не равна 0, текущая цена не совпадает с прайс ценой,
        // это не бонусная программа и есть право изменения цены
        if (catalogPrice.isNotZero() && currentPrice.compareTo(catalogPrice) != 0 && !isLoyaltyProgram && canChangePrice) {
            // Shown only for a non-loyalty price that differs from a nonzero catalog price, with
            // the right to change prices. Confirmation is requested only when an mrc price exists
            // and skipRevertConfirmation is false.
            revertSkidkaView.setOnClickListener {
                // если есть mrcPrice, предупреждение останется
                if (mrcPrice == null || skipRevertConfirmation) {
                    listener.onPlainRevertClick()
                } else {
                    listener.onRevertWithConfirmationClick()
                }
                tooltip.hide()
            }
        } else {
            revertSkidkaView.isVisible = false
        }

        // Запоминать цену можно если это не бонусная программа и текущая цена не совпадает с прайс ценой
        if (canRemember && !isLoyaltyProgram && canChangePrice && catalogPrice.compareTo(currentPrice) != 0) {
            // Needs both the remember right and the price-change right, a non-loyalty sale, and
            // prices that differ by value. Otherwise the button is hidden.
            rememberSkidkaView.setOnClickListener {
                listener.onRememberDiscountClick()
                tooltip.hide()
            }
        } else {
            rememberSkidkaView.isVisible = false
        }

        return customView
    }

    /**
     * Создать тултип со скидками
     *
     * @param fragment - диалог с тултипом (используется для контекста, getResources и получения тултипа)
     * @param view - вью, к которой прикрепляется тултип
     * @param canRemember - {@code true}, если есть право на запоминание скидки
     * @param canChangePrice - {@code true}, если есть право изменения цены
     * @param mrcPrice - рекомендуемая цена
     * @param program - бонусная программа лояльности
     * @param catalogPrice - прайс цена
     * @param currentPrice - текущая цена
     * @param isLoyaltyProgram - {@code true}, если скидка по программе лояльности
     * @param isManualDiscount - {@code true}, если цена ввелась руками
     * @param skipRevertConfirmation - {@code true}, если пропуск предупреждения при откате скидки
     * @param listener - листенер
     * @param pointerPosition - позиция треугольничка тултипа
     * @return - тултип
     */
    fun createDiscountTip(
        fragment: DialogFragment,
        view: View,
        canRemember: Boolean,
        canChangePrice: Boolean,
        mrcPrice: BigDecimal?,
        program: LoyaltyProgram?,
        catalogPrice: BigDecimal,
        currentPrice: BigDecimal,
        isLoyaltyProgram: Boolean,
        isManualDiscount: Boolean,
        skipRevertConfirmation: Boolean,
        listener: SaleFeature.DiscountTooltipActionsListener,
        pointerPosition: Tooltip.PointerPosition
    ): Tooltip {
        // Both public overloads only create the tooltip for the given fragment and view, then
        // delegate all configuration to the private method.
        return createDiscountTip(
            Tooltip.on(fragment, view),
            fragment,
            canRemember,
            canChangePrice,
            mrcPrice,
            program,
            catalogPrice,
            currentPrice,
            isLoyaltyProgram,
            isManualDiscount,
            skipRevertConfirmation,
            listener,
            pointerPosition
        )
    }

    /**
     * Создать тултип со скидками
     *
     * @param fragment - фрагмент с тултипом (используется для контекста, getResources и получения тултипа)
     * @param view - вью, к которой прикрепляется тултип
     * @param canRemember - {@code true}, если есть право на запоминание скидки
     * @param canChangePrice - {@code true}, если есть право изменения цены
     * @param mrcPrice - рекомендуемая цена
     * @param program - бонусная программа лояльности
     * @param catalogPrice - прайс цена
     * @param currentPrice - текущая цена
     * @param isLoyaltyProgram - {@code true}, если скидка по программе лояльности
     * @param isManualDiscount - {@code true}, если цена ввелась руками
     * @param skipRevertConfirmation - {@code true}, если пропуск предупреждения при откате скидки
     * @param listener - листенер
     * @param pointerPosition - позиция треугольничка тултипа
     * @return - тултип
     */
    fun createDiscountTip(
        fragment: Fragment,
        view: View,
        canRemember: Boolean,
        canChangePrice: Boolean,
        mrcPrice: BigDecimal?,
        program: LoyaltyProgram?,
        catalogPrice: BigDecimal,
        currentPrice: BigDecimal,
        isLoyaltyProgram: Boolean,
        isManualDiscount: Boolean,
        skipRevertConfirmation: Boolean,
        listener: SaleFeature.DiscountTooltipActionsListener,
        pointerPosition: Tooltip.PointerPosition
    ): Tooltip {
        return createDiscountTip(
            Tooltip.on(fragment, view),
            fragment,
            canRemember,
            canChangePrice,
            mrcPrice,
            program,
            catalogPrice,
            currentPrice,
            isLoyaltyProgram,
            isManualDiscount,
            skipRevertConfirmation,
            listener,
            pointerPosition
        )
    }

    /**
     * Создать тултип со скидками
     *
     * @param tooltip - тултип
     * @param fragment - диалог с тултипом (используется для контекста и getResources)
     * @param canRemember - {@code true}, если есть право на запоминание скидки
     * @param canChangePrice - {@code true}, если есть право изменения цены
     * @param mrcPrice - рекомендуемая цена
     * @param program - бонусная программа лояльности
     * @param catalogPrice - прайс цена
     * @param currentPrice - текущая цена
     * @param isLoyaltyProgram - {@code true}, если скидка по программе лояльности
     * @param isManualDiscount - {@code true}, если цена ввелась руками
     * @param skipRevertConfirmation - {@code true}, если пропуск предупреждения при откате скидки
     * @param listener - листенер
     * @param pointerPosition - позиция треугольничка тултипа
     * @return - тултип
     */
    private fun createDiscountTip(
        tooltip: Tooltip,
        fragment: Fragment,
        canRemember: Boolean,
        canChangePrice: Boolean,
        mrcPrice: BigDecimal?,
        program: LoyaltyProgram?,
        catalogPrice: BigDecimal,
        currentPrice: BigDecimal,
        isLoyaltyProgram: Boolean,
        isManualDiscount: Boolean,
        skipRevertConfirmation: Boolean,
        listener: SaleFeature.DiscountTooltipActionsListener,
        pointerPosition: Tooltip.PointerPosition
    ): Tooltip {
        // A loyalty discount gets a green accent border. Any manual or catalog price change gets
        // red.
        val accentBorderColor = if (isLoyaltyProgram) {
            ru.gardetra.sbis.design.retail.R.attr.retail_main_green
        } else {
            ru.gardetra.sbis.design.retail.R.attr.retail_main_red
        }
        return tooltip
            .setAccentBorderColor(accentBorderColor)
            .setState(Tooltip.State.HIGHLIGHTED)
            .setPosition(Tooltip.Position.BOTTOM)
            .setPointerPosition(pointerPosition)
            .setIsShowHelperView(true)
            .apply {
                // Here this is the tooltip being configured, passed down so each button can hide
                // it after its action. The close button id is handed over together with the view.
                setCustomView(
                    initPriceChangeTooltipView(
                        fragment,
                        canRemember,
                        canChangePrice,
                        mrcPrice,
                        program,
                        catalogPrice,
                        currentPrice,
                        isLoyaltyProgram,
                        isManualDiscount,
                        skipRevertConfirmation,
                        listener,
                        this
                    ),
                    ru.gardetra.retail.common.R.id.retail_close_button
                )
            }
    }
}
