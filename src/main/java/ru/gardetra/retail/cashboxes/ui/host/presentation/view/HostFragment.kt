/*
 * Hosts the shift section. It builds its HostComponent on injection, shows the shift register on
 * first creation and reacts to shift events. While the view exists, a refresh callback registered
 * with the shift API returns to the shift list when a shift is opened while the open-amount screen
 * is in the container. The subscription is disabled in onDestroyView. Cancelling the open or close
 * screen pops one step from the child stack, and a closed shift resets the stack through the
 * router.
 */
package ru.gardetra.retail.cashboxes.ui.host.presentation.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector
import dagger.android.HasAndroidInjector
import javax.inject.Inject
import ru.gardetra.retail.cashboxes.R
import ru.gardetra.retail.cashboxes.ui.host.di.DaggerHostComponent
import ru.gardetra.retail.cashboxes.ui.host.presentation.router.HostRouter
import ru.gardetra.retail.cashboxes.ui.open_close_shift.close.view.CloseShiftFragment
import ru.gardetra.retail.cashboxes.ui.open_close_shift.open.view.OpenShiftFragment
import ru.gardetra.retail.cashboxescommon.controller.salemobile.ShiftKkmApi
import ru.gardetra.retail.cashboxescommon.di.CashboxesCommonComponentProvider
import ru.gardetra.retail.common.BaseFragment
import ru.gardetra.sbis.common.util.di.FragmentInjector
import ru.gardetra.sbis.common.util.di.withInjection
import ru.gardetra.sbis.sale.mobile.generated.ShiftKkmDataRefreshCallback
import ru.gardetra.sbis.sale.mobile.generated.ShiftKkmSubscription
import ru.gardetra.sbis.sale.mobile.generated.ShiftStatus

/**
 * Хост кассового раздела смен: экраны раздела открываются в его дочернем стеке
 * и получают зависимости из его компонента.
 */
class HostFragment : BaseFragment(), HasAndroidInjector, CloseShiftFragment.Host, OpenShiftFragment.Host {

    @Inject
    lateinit var androidInjector: DispatchingAndroidInjector<Any>

    @Inject
    lateinit var router: HostRouter

    @Inject
    lateinit var shiftKkmApi: ShiftKkmApi

    /**
     * The lambda calls requireContext, so it must run while the fragment is attached; it builds a
     * fresh component and injects the fields.
     */
    override val injector: FragmentInjector = withInjection {
        DaggerHostComponent.factory()
            .create(this, CashboxesCommonComponentProvider.getCashboxesCommonComponent(requireContext()))
            .inject(this)
    }

    private var shiftSubscription: ShiftKkmSubscription? = null

    /** Смена открылась с экрана суммы: вернуться к списку смен. */
    private val shiftDataRefreshCallback = object : ShiftKkmDataRefreshCallback {
        override fun execute() {
            // Status is read on the callback's own thread, but the stack is checked and changed on
            // the main thread through post; if the view is gone, nothing is posted.
            val opened = shiftKkmApi.getShiftStatus() == ShiftStatus.OPENED
            view?.post {
                // A shift opened while some other screen is showing leaves the stack as it is.
                if (opened && childFragmentManager.findFragmentById(R.id.cashboxes_host_container) is OpenShiftFragment) {
                    router.showShifts()
                }
            }
        }
    }

    override fun androidInjector(): AndroidInjector<Any> = androidInjector

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.cashboxes_host_fragment, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Registered once per view and paired with disable in onDestroyView, so a recreated view
        // registers again.
        shiftSubscription = shiftKkmApi.setDataRefreshCallback(shiftDataRefreshCallback)
        // После пересоздания экраны восстанавливает менеджер фрагментов.
        if (savedInstanceState == null) {
            // Only the first creation sets the base screen; calling it after a restore would throw
            // away the restored stack.
            router.showShifts()
        }
    }

    override fun onDestroyView() {
        // Disabled before the view is torn down so the callback stops reaching a view that no
        // longer exists; clearing the field lets the next view register anew.
        shiftSubscription?.disable()
        shiftSubscription = null
        super.onDestroyView()
    }

    /** Отмена открытия смены: убрать экран суммы. */
    override fun onShiftOpenCancelled() {
        // Drops the top entry, the OpenShiftFragment pushed by showOpenShiftAmount, returning to
        // the screen below it.
        childFragmentManager.popBackStack()
    }

    /** Отмена закрытия смены: убрать экран закрытия. */
    override fun onShiftCloseCancelled() {
        // Drops the CloseShiftFragment pushed by closeShift.
        childFragmentManager.popBackStack()
    }

    /** Смена закрыта: вернуться к списку смен. */
    override fun onShiftClosed() {
        // Clears the whole child stack, so Back cannot return to the finished close screen.
        router.showShifts()
    }
}
