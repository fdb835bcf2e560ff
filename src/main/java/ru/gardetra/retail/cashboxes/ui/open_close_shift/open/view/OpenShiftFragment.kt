/*
 * Lets the user type a value on an on-screen numeric keyboard and open a shift with it: the button
 * sends the input text to OpenShiftViewModel.openShift, and the fragment then mirrors the view
 * model's openShiftDelegate LiveData as error dialogs, a progress dialog and progress messages.
 * The injected fields must be set before onCreateView, which creates the view model and the
 * binding. The binding lives only until onDestroyView. Every observer is bound to
 * viewLifecycleOwner, so it stops when the view goes. On portrait tablets the layout constraints
 * are rebuilt in code, and the toolbar's close button reports cancellation to Host.
 */
package ru.gardetra.retail.cashboxes.ui.open_close_shift.open.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.lifecycle.ViewModelProvider
import javax.inject.Inject
import ru.gardetra.retail.cashboxes.R
import ru.gardetra.retail.cashboxes.databinding.CashboxesOpenShiftFragmentBinding
import ru.gardetra.retail.cashboxes.ui.host.presentation.OpenCloseShiftErrorHandler
import ru.gardetra.retail.cashboxes.ui.open_close_shift.open.viewModel.OpenShiftViewModel
import ru.gardetra.retail.cashboxes.ui.shared.OpenShiftListener
import ru.gardetra.retail.cashboxescommon.errors.ShiftErrorHandler
import ru.gardetra.retail.common.ViewModelFactory
import ru.gardetra.retail.common.applyTextColorSelector
import ru.gardetra.retail.common.BaseFragment
import ru.gardetra.retail.common.setClickActionWithDoubleClickPreventer
import ru.gardetra.sbis.common.util.DeviceConfiguration
import ru.gardetra.sbis.common.util.DeviceConfigurationUtils
import ru.gardetra.sbis.design.retail_views.numberic_keyboard.helpers.NumericKeyboardHelper
import ru.gardetra.sbis.design_dialogs.dialogs.container.ContentActionHandler

/**
 * Fragment with open shift in casbox
 *
 */
class OpenShiftFragment : BaseFragment(), ContentActionHandler {

    @Inject
    lateinit var host: Host

    private lateinit var viewModel: OpenShiftViewModel

    @Inject
    internal lateinit var openCloseErrorHandler: OpenCloseShiftErrorHandler
    @Inject
    internal lateinit var shiftErrorHandler: ShiftErrorHandler

    @Inject
    lateinit var vmFactoryOpenShift: ViewModelFactory<OpenShiftViewModel>

    private var _binding: CashboxesOpenShiftFragmentBinding? = null
    /**
     * Throws if read outside the span from onCreateView to onDestroyView, while _binding is null.
     */
    private val binding get() = _binding!!

    private val keyboardHelper = NumericKeyboardHelper()

    /**
     * @see ContentActionHandler.onContentAction
     */
    override fun onContentAction(actionId: String, data: Bundle?) {
        // Only the action id is forwarded; the data bundle is ignored.
        openCloseErrorHandler.onContentAction(actionId)
    }

    /**
     * @see Fragment.onCreateView
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Scoped to this fragment, so the provider hands back the same view model after a
        // configuration change instead of calling the factory again.
        viewModel = ViewModelProvider(this, vmFactoryOpenShift)[OpenShiftViewModel::class.java]
        _binding = CashboxesOpenShiftFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * @see Fragment.onDestroyView
     */
    override fun onDestroyView() {
        super.onDestroyView()
        // Releases the view hierarchy, because the fragment instance can outlive its view.
        _binding = null
    }

    /**
     * @see Fragment.onViewCreated
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (DeviceConfigurationUtils.getDeviceConfiguration(requireContext()) == DeviceConfiguration.TABLET_PORTRAIT) {
            // The root is nullable in the binding, so a layout without it skips the rearrangement.
            binding.cashboxesRootConstraint?.let { root ->
                setPortraitTabletConstraints(root)
            }
        }
        keyboardHelper.setKeyboard(binding.cashboxesKeyboard)
        keyboardHelper.setInputField(binding.cashboxesInputField.getEditableView())

        with(binding.cashboxesOpenShiftButton) {
            textView.applyTextColorSelector(
                ru.gardetra.retail.common.R.attr.retail_common_accent_button_text_color,
                R.color.cashboxes_disabled_button_color
            )
        }

        binding.cashboxesToolbar.closeButton.setOnClickListener { host.onShiftOpenCancelled() }

        // Reads the field when clicked, not when set up, so the current input is sent.
        fun openShiftButtonClickHandler() {
            viewModel.openShift(binding.cashboxesInputField.getText())
        }
        binding.cashboxesOpenShiftButton.setClickActionWithDoubleClickPreventer(::openShiftButtonClickHandler)

        // A non-null error first goes to shiftErrorHandler; if it builds no dialog, a generic
        // error dialog shows the error's localized message. A null value hides any error dialog.
        viewModel.openShiftDelegate.errorObserver.observe(viewLifecycleOwner) { errorOrNull ->
            errorOrNull?.let { openShiftError ->
                shiftErrorHandler.buildErrorDialog(openShiftError)?.let { dialog ->
                    dialog.show(childFragmentManager, null)
                } ?: showErrorDialog(
                    getString(R.string.cashboxes_title_open_shift_error),
                    openShiftError.localizedMessage
                )
            } ?: run {
                hideErrorDialog()
            }
        }

        with(viewModel.openShiftDelegate.progressDialog) {
            // The value is a nullable Boolean, so null leaves the progress dialog as it is.
            observe(viewLifecycleOwner) { shouldBeVisible ->
                if (shouldBeVisible == true) {
                    showProgressDialog(getString(R.string.cashboxes_open_shift_progress_title), null)
                }
                if (shouldBeVisible == false) {
                    hideProgressDialog()
                }
            }
        }

        // Null messages are skipped, keeping the last shown text.
        viewModel.openShiftDelegate.progressMessageProvider.observe(viewLifecycleOwner) { progressMessage ->
            progressMessage?.let { setProgressMessage(it) }
        }
    }

    /**
     * Copies the current constraints and then changes only the keyboard and button. The keyboard's
     * top is pinned under the input field and the button's top under the keyboard, with both
     * bottom anchors cleared. The three views then stack downward instead of hanging from the
     * bottom.
     */
    private fun setPortraitTabletConstraints(constraintLayout: ConstraintLayout) =
        ConstraintSet().run {
            clone(constraintLayout)
            connect(
                R.id.cashboxes_keyboard,
                ConstraintSet.TOP,
                R.id.cashboxes_input_field,
                ConstraintSet.BOTTOM
            )
            clear(R.id.cashboxes_keyboard, ConstraintSet.BOTTOM)
            clear(R.id.cashboxes_open_shift_button, ConstraintSet.BOTTOM)
            connect(
                R.id.cashboxes_open_shift_button,
                ConstraintSet.TOP,
                R.id.cashboxes_keyboard,
                ConstraintSet.BOTTOM
            )
            applyTo(constraintLayout)
        }

    /**
     * Client inteface of [OpenShiftFragment]
     */
    interface Host : OpenShiftListener {
        /**
         * Event of canceling the fragment
         */
        fun onShiftOpenCancelled()
    }
}
