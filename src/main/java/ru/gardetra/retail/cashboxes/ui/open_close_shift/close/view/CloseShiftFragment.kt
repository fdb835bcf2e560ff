/*
 * Screen where the cashier enters an amount and closes the shift, with the data-bound view model
 * doing the actual closing. onCreateView must run first, because it creates the view model and the
 * binding that onViewCreated then wires up. onDestroyView detaches the keyboard listener and drops
 * the binding. Once the on-screen numeric keyboard has shrunk, the code checks whether it fits; if
 * not, it hides it and switches to the system keyboard. Dialog-container actions and the close
 * button both pass the input text to the view model, and cancelling is reported to the Host.
 */
package ru.gardetra.retail.cashboxes.ui.open_close_shift.close.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.lifecycle.ViewModelProvider
import javax.inject.Inject
import ru.gardetra.retail.cashboxes.R
import ru.gardetra.retail.cashboxes.databinding.CashboxesCloseShiftFragmentBinding
import ru.gardetra.retail.cashboxes.ui.open_close_shift.close.model.CloseShiftCheckState
import ru.gardetra.retail.cashboxes.ui.open_close_shift.close.viewModel.CloseShiftViewModel
import ru.gardetra.retail.cashboxes.ui.shared.CloseShiftListener
import ru.gardetra.retail.common.ViewModelFactory
import ru.gardetra.retail.common.applyTextColorSelector
import ru.gardetra.retail.common.BaseFragment
import ru.gardetra.retail.common.setClickActionWithDoubleClickPreventer
import ru.gardetra.retail.common.view.keyboard.LockableKeyboardFocusChangeListener
import ru.gardetra.sbis.common.util.DeviceConfiguration
import ru.gardetra.sbis.common.util.DeviceConfigurationUtils
import ru.gardetra.sbis.design.retail_views.input_view.requestFocusAndShowKeyboardIfNeeded
import ru.gardetra.sbis.design.retail_views.numberic_keyboard.helpers.NumericKeyboardHelper
import ru.gardetra.sbis.design_dialogs.dialogs.container.ContentActionHandler

/**
 * Экран закрытия смены
 */
class CloseShiftFragment : BaseFragment(), ContentActionHandler {

    /**
     * Assigned in onCreateView, so reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var viewModel: CloseShiftViewModel

    private var _binding: CashboxesCloseShiftFragmentBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; outside that window the !! throws.
     */
    private val binding get() = _binding!!

    @Inject
    lateinit var vmFactory: ViewModelFactory<CloseShiftViewModel>

    @Inject
    lateinit var host: Host

    /**
     * Links the numeric keyboard to the input field, but only after the shrink listener finds the
     * keyboard fits on screen.
     */
    private val keyboardHelper = NumericKeyboardHelper()

    /**
     * Fallback for when the numeric keyboard is collapsed: the field starts at "0" and the system
     * keyboard is shown.
     */
    private fun initMoneyInputField() {
        with(binding.cashboxesInputField) {
            setText("0")
            requestFocusAndShowKeyboardIfNeeded(true)
        }
    }

    /**
     * Stacks the keyboard directly under the input field and the close button under the keyboard,
     * with both bottom constraints cleared so they flow downward from the top.
     */
    private fun setPortraitTabletConstraints(constraintLayout: ConstraintLayout) {
        ConstraintSet().run {
            // Cloning copies every existing constraint, so applyTo changes only the ones edited
            // here.
            clone(constraintLayout)
            connect(
                R.id.cashboxes_keyboard_scroll,
                ConstraintSet.TOP,
                R.id.cashboxes_input_field,
                ConstraintSet.BOTTOM
            )
            clear(R.id.cashboxes_keyboard_scroll, ConstraintSet.BOTTOM)

            clear(R.id.cashboxes_close_shift_button, ConstraintSet.BOTTOM)
            connect(
                R.id.cashboxes_close_shift_button,
                ConstraintSet.TOP,
                R.id.cashboxes_keyboard_scroll,
                ConstraintSet.BOTTOM
            )

            applyTo(constraintLayout)
        }
    }

    /**
     * Every action id is forwarded together with the current input text, and the data bundle is
     * ignored.
     */
    override fun onContentAction(actionId: String, data: Bundle?) {
        viewModel.onContentAction(actionId, binding.cashboxesInputField.text)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        viewModel = ViewModelProvider(this, vmFactory).get(CloseShiftViewModel::class.java)

        // Inflated without a parent, and the view model is given to the layout for data binding.
        _binding = CashboxesCloseShiftFragmentBinding.inflate(inflater)
        binding.viewModel = viewModel

        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The listener reads binding, so it must be removed before _binding is nulled, or a late
        // callback would throw.
        binding.cashboxesKeyboard.setOnShrinkAppliedListener(null)
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The root ConstraintLayout is nullable in the binding, so the tablet rearrangement runs
        // only when the inflated layout contains it.
        if (DeviceConfigurationUtils.getDeviceConfiguration(requireContext()) == DeviceConfiguration.TABLET_PORTRAIT
            && binding.cashboxesRootConstraint != null
        ) {
            setPortraitTabletConstraints(binding.cashboxesRootConstraint!!)
        }
        binding.cashboxesInputField.editableView.onFocusChangeListener =
            LockableKeyboardFocusChangeListener(requireContext())

        binding.cashboxesKeyboard.setOnShrinkAppliedListener {
            //если клавиатура не помещается на экран - откладываем ее и  переходим на обычное поле ввода
            if (binding.cashboxesKeyboard.isNotCompletelyVisibleVertical()) {
                with(binding.cashboxesKeyboard) {
                    // Reassigning layoutParams makes the view request a new layout with the
                    // 1-pixel height.
                    layoutParams.height = 1
                    layoutParams = layoutParams
                }
                initMoneyInputField()
            } else {
                with(keyboardHelper) {
                    setKeyboard(binding.cashboxesKeyboard)
                    setInputField(binding.cashboxesInputField.editableView)
                }
            }
        }
        binding.cashboxesCloseShiftButton.run {
            textView.applyTextColorSelector(
                ru.gardetra.retail.common.R.attr.retail_common_accent_button_text_color,
                R.color.cashboxes_disabled_button_color
            )
        }

        binding.cashboxesToolbar.closeButton.setOnClickListener {
            host.onShiftCloseCancelled()
        }

        // The preventer blocks repeated taps from starting a second close. CHECK_BALANCE_STATE is
        // the stage the close request starts from.
        binding.cashboxesCloseShiftButton.setClickActionWithDoubleClickPreventer {
            viewModel.closeShift(
                binding.cashboxesInputField.text,
                CloseShiftCheckState.CHECK_BALANCE_STATE
            )
        }
    }

    //region external contract
    interface Host : CloseShiftListener {
        /**
         * Called when the toolbar close button is tapped.
         */
        fun onShiftCloseCancelled()
    }

    companion object {
        const val UPDATE_SHIFT_STATUS = "UPDATE_SHIFT_STATUS"

        /**
         * Takes no arguments, because the dependencies arrive through injection.
         */
        fun createInstance() = CloseShiftFragment()
    }
    //endregion external contract

}
