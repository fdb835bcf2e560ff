/*
 * Shows the card for the current shift. The view model comes from the injected factory, and its
 * live values drive two labels and four action buttons. Clicks go either to the view model or to
 * ShiftRouter, which puts the deposit/withdrawal and correction screens in this fragment's child
 * container. The router is attached in onCreateView and detached in onDestroyView, so it reaches
 * this fragment only while its view exists. State is reread on every resume and on every change to
 * the child back stack. Dialog button presses come in through onContentAction and are passed on by
 * action id.
 */
package ru.gardetra.retail.cashboxes.ui.shift_host

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.widget.Toast
import androidx.core.view.isVisible
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.ViewModelProvider
import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector
import dagger.android.HasAndroidInjector
import javax.inject.Inject
import ru.gardetra.retail.cashboxes.R
import ru.gardetra.retail.cashboxes.ui.host.presentation.router.HostRouter
import ru.gardetra.retail.cashboxescommon.events.EventNavigator
import ru.gardetra.retail.common.BaseFragment
import ru.gardetra.retail.common.ViewModelFactory
import ru.gardetra.sbis.design_dialogs.dialogs.container.ContentActionHandler

/**
 * Карточка текущей смены. Внесение и изъятие открываются в её дочернем контейнере.
 */
class ShiftHostFragment : BaseFragment(), HasAndroidInjector, ContentActionHandler {

    /**
     * Returned from androidInjector(), so fragments opened in the child container are injected
     * from here.
     */
    @Inject
    internal lateinit var childFragmentInjector: DispatchingAndroidInjector<Any>

    @Inject
    internal lateinit var host: HostRouter

    @Inject
    internal lateinit var vmFactory: ViewModelFactory<ShiftHostVM>

    @Inject
    internal lateinit var shiftRouter: ShiftRouter

    @Inject
    internal lateinit var eventsNavigator: EventNavigator

    private lateinit var viewModel: ShiftHostVM

    /**
     * Kept as a single field so the same instance can be removed later. It reads viewModel, which
     * is set in onCreateView before this listener is added.
     */
    private val backStackListener = FragmentManager.OnBackStackChangedListener { viewModel.refresh() }

    override fun androidInjector(): AndroidInjector<Any> = childFragmentInjector

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Runs before attach, so both are ready before any click handler set in onViewCreated can
        // fire.
        viewModel = ViewModelProvider(this, vmFactory)[ShiftHostVM::class.java]
        shiftRouter.attach(this)
        return inflater.inflate(R.layout.cashboxes_shift_host_fragment, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val shiftInfo = view.requireViewById<TextView>(R.id.cashboxes_shift_host_info)
        val cashInfo = view.requireViewById<TextView>(R.id.cashboxes_shift_host_cash)
        // The order matters, because the click handlers below pick buttons by index 0 to 3.
        val actions = listOf<View>(
            view.requireViewById(R.id.cashboxes_shift_host_open_cashbox),
            view.requireViewById(R.id.cashboxes_shift_host_deposit_withdrawal),
            view.requireViewById(R.id.cashboxes_shift_host_correction),
            view.requireViewById(R.id.cashboxes_shift_host_close_shift)
        )
        viewModel.shiftInfo.observe(viewLifecycleOwner) { shiftInfo.text = it }
        viewModel.cashInfo.observe(viewLifecycleOwner) {
            cashInfo.text = it
            // The cash line is hidden while the text is null, which ShiftHostVM sets whenever the
            // shift is not open.
            cashInfo.isVisible = it != null
        }
        // isShiftOpened starts as false, so all four actions stay hidden until the first refresh
        // says the shift is open.
        viewModel.isShiftOpened.observe(viewLifecycleOwner) { opened -> actions.forEach { it.isVisible = opened } }
        viewModel.message.observe(viewLifecycleOwner) { showToast(it, Toast.LENGTH_LONG) }
        actions[0].setOnClickListener { viewModel.openCashbox() }
        actions[1].setOnClickListener { shiftRouter.showDepositWithdrawal() }
        actions[2].setOnClickListener { shiftRouter.showCorrectionCheck() }
        actions[3].setOnClickListener { viewModel.closeShift() }
        view.requireViewById<View>(R.id.cashboxes_shift_host_shifts).setOnClickListener { viewModel.showShifts() }
        // Кассовая операция закрылась: суммы в ящике поменялись.
        childFragmentManager.addOnBackStackChangedListener(backStackListener)
    }

    override fun onResume() {
        super.onResume()
        // Rereads state each time the screen comes back to the front.
        viewModel.refresh()
    }

    override fun onDestroyView() {
        // The child fragment manager lives longer than the view, and onViewCreated adds the
        // listener again for each new view. Without this removal, listeners would pile up.
        childFragmentManager.removeOnBackStackChangedListener(backStackListener)
        shiftRouter.detach()
        super.onDestroyView()
    }

    override fun onContentAction(actionId: String, data: Bundle?) {
        // The data bundle is not used, so only the action id reaches the delegate.
        viewModel.onContentAction(actionId)
    }
}
