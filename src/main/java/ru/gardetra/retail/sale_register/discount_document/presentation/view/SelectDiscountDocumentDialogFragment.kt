/*
 * Dialog where the user types or scans a discount card number and picks one from autocomplete
 * suggestions that the view model filters. The view model drives the flow: when
 * `selectedCardAction` emits a card, the dialog passes it to its parent fragment and closes. When
 * `cardValidationError` emits a message, a red tooltip appears under the input field and the
 * field's background changes. Any change to `cardNumber` clears that error. `inflateContent` must
 * run before any error display, because it assigns `binding`.
 */
package ru.gardetra.retail.sale_register.discount_document.presentation.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AutoCompleteTextView
import android.widget.LinearLayout

import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import androidx.databinding.Observable
import androidx.lifecycle.Observer

import javax.inject.Inject

import ru.gardetra.retail.cashboxescommon.model.DiscountCardSearchInfo
import ru.gardetra.retail.cashboxescommon.utils.extensions.getDimension
import ru.gardetra.retail.common.base.BaseDialogFragment
import ru.gardetra.retail.common.helpers.barcode.BarcodeCallbackLifecycleController
import ru.gardetra.retail.sale_register.R
import ru.gardetra.retail.sale_register.databinding.SaleRegisterDialogSelectDiscountDocumentContentBinding
import ru.gardetra.retail.sale_register.discount_document.presentation.viewmodel.SelectDiscountDocumentViewModel
import ru.gardetra.sbis.design.retail_views.tooltip.Tooltip
import ru.gardetra.sbis.design.retail_views.tooltip.TooltipView

/**
 * Диалог ввода номера скидочной карты, для поиска скидочного документа.
 */
class SelectDiscountDocumentDialogFragment : BaseDialogFragment() {

    /**
     * Must be injected before `inflateContent`, which binds it into the layout and subscribes to
     * its LiveData and observable fields.
     */
    @Inject
    lateinit var viewModel: SelectDiscountDocumentViewModel

    /**
     * Assigned only in `inflateContent`; `showError` and `hideError` read it, so they rely on that
     * having run first.
     */
    private lateinit var binding: SaleRegisterDialogSelectDiscountDocumentContentBinding

    /**
     * Its action is set in `onViewCreated`, so each scanned barcode goes to
     * `viewModel.onBarcodeReceived`.
     */
    private val barcodeCallbackLifecycleController =
        BarcodeCallbackLifecycleController(this)

    /** Тултип с текущей ошибкой. */
    private var errorTooltip: Tooltip? = null

    /**
     * Accept only notifies the view model; the dialog closes later, when `selectedCardAction`
     * emits a non-null card.
     */
    override fun getActionOnAccept() = { viewModel.onAcceptClicked() }

    override fun getActionOnCancel(): () -> Unit =
        {
            dismiss()
        }

    override fun getTitle() = getString(R.string.sale_register_select_discount_document_dialog_title)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Set after `super.onViewCreated`, so scans are routed only once the view exists.
        barcodeCallbackLifecycleController.setAction(viewModel::onBarcodeReceived)
    }

    override fun inflateHeaderExtra(inflater: LayoutInflater, container: LinearLayout) {
    }

    override fun inflateContent(inflater: LayoutInflater, container: ViewGroup) {
        binding =
            SaleRegisterDialogSelectDiscountDocumentContentBinding.inflate(inflater, container, true)
                .apply {
                    viewModel = this@SelectDiscountDocumentDialogFragment.viewModel
                }
        setTransparentBackgroundForContent(container)

        binding.saleRegisterCardNumberInputField.apply {
            initAutoCompleteSearch(this)
        }
        // Null emissions are ignored. If the parent fragment is absent or does not implement the
        // listener, the cast throws instead of delivering the card.
        viewModel.selectedCardAction.observe(this.viewLifecycleOwner, Observer { card ->
            card?.let {
                //Родительский фрагмент должен реализовывать слушатель выбора карты
                (parentFragment as SelectDiscountDocumentDialogListener).onCardSelected(card)
                //Закрываем диалоговое окно
                dismiss()
            }
        })
        // A null or empty message means "no error" and clears any shown one.
        viewModel.cardValidationError.observe(this.viewLifecycleOwner, Observer { error ->
            if (error.isNullOrEmpty()) {
                hideError()
                return@Observer
            }
            // Если текущий тултип еще отображается не собираемся запускать новый.
            if (errorTooltip?.isShown() == true) return@Observer
            showError(error)
        })

        // Typing changes `cardNumber`, and every such change hides the error even if none is
        // shown. The callback stays registered for the life of the view model field.
        viewModel.cardNumber.apply {
            addOnPropertyChangedCallback(object : Observable.OnPropertyChangedCallback() {
                override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
                    hideError()
                }
            })
        }
    }

    /**
     * Показать окно с ошибкой
     * @param error текст сообщения об ошибке
     */
    private fun showError(error: String) {
        // Overwrites `errorTooltip` without hiding the old one; the `isShown` check in the
        // observer is what prevents two tooltips from stacking.
        showTooltip(error, binding.saleRegisterCardNumberInputField)
        context?.let { context ->
            binding.saleRegisterCardNumberInputField.background =
                ContextCompat.getDrawable(context, ru.gardetra.retail.common.R.drawable.retail_common_input_field_error_background)
        }
    }

    /**
     * Скроет текущие сообщение об ошибке.
     */
    private fun hideError() {
        // Restores the normal editable background unconditionally, so calling it with no error
        // shown is harmless.
        errorTooltip?.hide()
        context?.let { context ->
            binding.saleRegisterCardNumberInputField.background = ContextCompat.getDrawable(
                context,
                ru.gardetra.sbis.design.retail.R.drawable.retail_input_field_editable_background
            )
        }
    }

    /**
     * Метод позволит отобразить тултип под указанным [parentView]
     */
    private fun showTooltip(text: String, parentView: View) {
        // Negating the small padding shifts the tooltip up, closer to the field's bottom edge.
        val topOffset = -getDimension(ru.gardetra.retail.common.R.dimen.retail_small_padding)
        errorTooltip = Tooltip.on(this, parentView)
            .setAccentBorderColor(ru.gardetra.sbis.design.retail.R.attr.retail_main_red)
            .setState(Tooltip.State.ERROR)
            .setText(text)
            .setPosition(Tooltip.Position.BOTTOM)
            .setPointerPosition(Tooltip.PointerPosition.START)
            .setExtraVerticalOffset(topOffset)
            .setOnDismissListener(object : TooltipView.OnDismissListener {
                // Reports a user-dismissed tooltip back to the view model, which decides what to
                // do with the current error.
                override fun onDismiss() {
                    viewModel.onErrorDismiss()
                }
            })
            .setIsShowHelperView(false)
        errorTooltip?.show()
    }

    /**
     * Both the given container and the base dialog's `CardView` are made transparent. The `!!`
     * throws if the root view has no view with that id.
     */
    private fun setTransparentBackgroundForContent(container: ViewGroup) {
        container.setBackgroundColor(
            ContextCompat.getColor(
                requireContext(),
                android.R.color.transparent
            )
        )
        // Делаем прозрачным фон контейнера базового диалога
        container.rootView.findViewById<CardView>(ru.gardetra.retail.common.R.id.retail_base_dialog_container)!!.setBackgroundColor(
            ContextCompat.getColor(
                requireContext(),
                android.R.color.transparent
            )
        )
    }

    /**
     * Интерфейс колбеков для выбранной дисконтной карты.
     */
    interface SelectDiscountDocumentDialogListener {

        /**
         * Вызывается после выбора карты.
         * @param selectedCard выбранная карта.
         */
        fun onCardSelected(selectedCard: DiscountCardSearchInfo)
    }

    /**
     * The adapter gets suggestions through a callback that forwards the typed filter to
     * `viewModel.filterCardList`, keeping the list logic in the view model.
     */
    private fun initAutoCompleteSearch(cardsInputEditView: AutoCompleteTextView) {
        val adapter = DiscountCardsAutoCompleteAdapter(
            requireContext(),
            { filter -> viewModel.filterCardList(filter) },
        )

        cardsInputEditView.setAdapter(adapter)
    }
}
