/*
 * Shows the current workplace: onViewCreated fetches it through workplaceCommandWrapper, fills the
 * name and settings summary, and passes it to show. show loads the sales point, the non-scanner
 * devices and the warehouse's first linked price list on the io scheduler, then applies them on
 * the main thread. Scanners arrive on their own stream from scannerDevicesProvider, and
 * showDevices merges both lists into one view once a workplace is known. A sales point picked in
 * the catalog is saved, and the returned workplace goes back through show. Every subscription sits
 * in one CompositeDisposable that onDestroyView clears.
 */
package ru.gardetra.sbis.retail.currentworkplace.ui

import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import ru.gardetra.devices.settings.generated.DeviceFilter
import ru.gardetra.devices.settings.generated.SalesPoint
import ru.gardetra.devices.settings.generated.Workplace
import ru.gardetra.retail.common.view.RightPanelManager
import ru.gardetra.sbis.common.rx.plusAssign
import ru.gardetra.sbis.crud.devices.settings.model.CurrentWorkplaceLoadData
import ru.gardetra.sbis.crud.devices.settings.model.DeviceInside
import ru.gardetra.sbis.crud.devices.settings.model.DeviceKind
import ru.gardetra.sbis.crud.devices.settings.model.toAndroidType
import ru.gardetra.sbis.pricing.generated.LinkedPricelistFilter
import ru.gardetra.sbis.pricing.generated.Navigation
import ru.gardetra.sbis.retail.currentworkplace.CurrentWorkplacePlugin
import ru.gardetra.sbis.retail.currentworkplace.R
import ru.gardetra.sbis.retail.settingscommon.ui.host.HostViewModel
import ru.gardetra.sbis.retail.settingscommon.ui.host.HostViewModelProvider

/**
 * Настройки текущего рабочего места: точка продаж выбирается в каталоге точек, устройства и
 * сканеры открывают свои настройки в правой панели, ниже - плитки прайс-листа склада точки.
 * Кнопка добавления оборудования просит хост открыть справочник типов оборудования.
 */
internal class CurrentWorkplaceFragment : Fragment(R.layout.currentworkplace_fragment), HostViewModelProvider {

    /**
     * Resolved on first access, which is in onViewCreated; requireActivity throws if the fragment
     * is not attached at that moment.
     */
    private val hostViewModel: HostViewModel by lazy { getHostViewModel(requireActivity()) }

    /**
     * A getter, not a stored value, so each access reads singletonComponent afresh.
     */
    private val component get() = CurrentWorkplacePlugin.singletonComponent

    /**
     * Holds every subscription, including those added later from inside callbacks (saving a sales
     * point, show); cleared rather than disposed, so it accepts new subscriptions when the view is
     * created again.
     */
    private val disposer = CompositeDisposable()

    /**
     * Last workplace given to show; null until the first fetch or save succeeds. While null,
     * catalog choices are dropped and showDevices draws nothing.
     */
    private var workplace: Workplace? = null

    /**
     * Devices from load, with scanners already removed; replaced on every show.
     */
    private var devices: List<DeviceInside> = emptyList()

    /**
     * Every scanner the provider emits; narrowed to this workplace only when drawn.
     */
    private var scanners: List<DeviceInside> = emptyList()

    /** Прайс-лист и склад показанных плиток. */
    private var tiles: Pair<Long, Long>? = null

    /**
     * Wires the two buttons, then starts three subscriptions: the workplace fetch, catalog choices
     * and the scanner stream.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val name = view.requireViewById<TextView>(R.id.currentworkplace_name)
        val details = view.requireViewById<TextView>(R.id.currentworkplace_details)
        // Only posts a fragment result to the parent manager with the action flag set to true;
        // whatever opens next is decided by the listener registered under that key.
        view.requireViewById<View>(R.id.currentworkplace_add_device).setOnClickListener {
            parentFragmentManager.setFragmentResult(ADD_DEVICE_REQUEST_KEY, bundleOf(ADD_DEVICE_ACTION_KEY to true))
        }
        // Read once, because the same provider both creates the catalog screen and reports the
        // points chosen in it.
        val catalog = component.dependency.salesPointsCatalogFragmentProvider
        // Opens the catalog only when the activity is a RightPanelManager; otherwise the click
        // does nothing.
        view.requireViewById<View>(R.id.currentworkplace_sales_point).setOnClickListener {
            (activity as? RightPanelManager)?.openRightPanel(catalog.createSalesPointsCatalogFragment(true))
        }
        tiles = null

        // LOADING is set before the fetch; doFinally restores LOADED after success, after an
        // error, and also when the subscription is disposed.
        hostViewModel.stateCurrentWorkplaceLoadData.value = CurrentWorkplaceLoadData.LOADING
        disposer += component.workplaceCommandWrapper.fetch()
            .doFinally { hostViewModel.stateCurrentWorkplaceLoadData.value = CurrentWorkplaceLoadData.LOADED }
            .subscribe({ workplace ->
                name.text = workplace.name
                // Fills the format string in this order: number, application name, theme name,
                // scale name.
                with(workplace.workplaceSettings) {
                    details.text = getString(
                        R.string.currentworkplace_details,
                        number,
                        application.name,
                        interfaceTheme.name,
                        interfaceScale.name
                    )
                }
                // Stores the workplace and starts the background load of its sales point, devices
                // and tiles.
                show(workplace)
            }, { error ->
                name.text = error.message
                // On failure the error message takes the name's place; workplace stays null, so
                // later catalog choices and scanner updates show nothing.
                details.text = null
            })
        // Точка продаж, выбранная в каталоге, сохраняется у рабочего места.
        disposer += catalog.salesPointsCatalogFeature.observeSalePointResult().subscribe { points ->
            val id = workplace?.id ?: return@subscribe
            // Only the first chosen point is saved; an empty list does nothing. The saved
            // workplace is shown again, or the failure is shown as a toast.
            points.firstOrNull()?.let { point ->
                disposer += component.workplaceCommandWrapper.saveSalesPoint(id, point.id).subscribe(::show, ::showError)
            }
        }
        // Each emission replaces the whole scanner list and redraws the device list on the main
        // thread.
        disposer += component.dependency.scannerDevicesProvider.scanners
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { list ->
                scanners = list
                showDevices()
            }
    }

    override fun onDestroyView() {
        // clear, not dispose, so the same container can collect subscriptions if the view is
        // created again.
        disposer.clear()
        super.onDestroyView()
    }

    /** Показывает точку продаж рабочего места [workplace], его устройства и плитки. */
    private fun show(workplace: Workplace) {
        // Stored before the load starts, so showDevices and sales point saving already use this
        // workplace while load runs.
        this.workplace = workplace
        // load makes blocking facade calls, so it runs on io and only the result comes back to the
        // main thread.
        disposer += Single.fromCallable { load(workplace) }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ (salesPoint, workplaceDevices, priceList) ->
                requireView().requireViewById<TextView>(R.id.currentworkplace_sales_point).text =
                    getString(R.string.currentworkplace_sales_point, salesPoint?.name ?: getString(R.string.currentworkplace_no_sales_point))
                // Scanners are not part of this list; showDevices adds them from the separate
                // stream.
                devices = workplaceDevices
                showDevices()
                val warehouse = salesPoint?.warehouseId
                // Tiles change only when both ids exist and differ from the pair last committed.
                // For example, with price list 5 and warehouse 7 already shown, saving a point
                // that gives 5 and 7 keeps the tiles, 5 and 8 replaces them, and a missing price
                // list leaves the old tiles in place.
                if (priceList != null && warehouse != null && tiles != priceList to warehouse) {
                    tiles = priceList to warehouse
                    // replace keeps at most one tile fragment in the container.
                    childFragmentManager.beginTransaction()
                        .replace(
                            R.id.currentworkplace_tiles,
                            component.dependency.salesimpleTileDemonstratorFactory.createTilesFragment(priceList, warehouse)
                        )
                        .commit()
                }
            }, ::showError)
    }

    /** Сообщает пользователю об ошибке [error]. */
    private fun showError(error: Throwable) {
        // Falls back to toString when the throwable has no message.
        Toast.makeText(requireContext(), error.message ?: error.toString(), Toast.LENGTH_LONG).show()
    }

    /** Точка продаж, устройства кроме сканеров и первый прайс-лист склада точки. */
    private fun load(workplace: Workplace): Triple<SalesPoint?, List<DeviceInside>, Long?> {
        // Read only when the workplace has a sales point; otherwise null, and then no price list
        // is looked up either.
        val salesPoint = workplace.salesPoint?.let(component.salesPointFacade::read)
        // The filter takes an Int, so the workplace id is narrowed with toInt. Scanners are
        // dropped here because their own stream supplies them.
        val workplaceDevices = component.deviceFacade.list(DeviceFilter().apply { byWorkplace = workplace.id.toInt() }).result
            .map { it.toAndroidType() }
            .filter { it.kind != DeviceKind.SCANNER }
        // Takes only the first linked price list of the point's warehouse; null when there is no
        // point, no warehouse or an empty list.
        val priceList = salesPoint?.warehouseId?.let { warehouse ->
            component.linkedPricelistFacade.list(LinkedPricelistFilter(warehouse, "", Navigation(), null)).result.firstOrNull()?.id
        }
        // Destructured in show in this order: sales point, devices, price list.
        return Triple(salesPoint, workplaceDevices, priceList)
    }

    /** Устройства и сканеры рабочего места; нажатие открывает настройки устройства. */
    private fun showDevices() {
        // Returns when the view is gone, as happens for late callbacks, or when no workplace is
        // known yet.
        val container = view?.findViewById<LinearLayout>(R.id.currentworkplace_devices) ?: return
        val workplaceId = workplace?.id ?: return
        // Rebuilt from scratch on each call: devices first, then scanners whose workplaceId
        // matches. For example, with workplace 12, a scanner with workplaceId 12 is listed and one
        // with 13 is not.
        container.removeAllViews()
        (devices + scanners.filter { it.workplaceId.toLong() == workplaceId }).forEach { device ->
            container.addView(TextView(requireContext()).apply {
                text = device.name
                // setPadding takes pixels, so the padding is 16 px above and below whatever the
                // screen density.
                setPadding(0, DEVICE_PADDING, 0, DEVICE_PADDING)
                setOnClickListener {
                    // Kinds without a settings screen give null, so clicking them does nothing.
                    settingsFragment(device, workplaceId)?.let { (activity as? RightPanelManager)?.openRightPanel(it) }
                }
            })
        }
    }

    /**
     * Picks the settings screen by device kind, passing false to each; kinds not listed give null.
     */
    private fun settingsFragment(device: DeviceInside, workplaceId: Long): Fragment? =
        with(component.dependency.deviceSettingsFragmentProvider) {
            when (device.kind) {
                DeviceKind.PRINTER -> getPrinterSettingsFragment(device, workplaceId, false)
                DeviceKind.SCANNER -> getScannerSettingsFragment(device, workplaceId, false)
                DeviceKind.SCALES -> getScalesSettingsFragment(device, workplaceId, false)
                DeviceKind.PAYMENT_TERMINAL -> getPaymentTerminalSettingsFragment(device, workplaceId, false)
                else -> null
            }
        }

    private companion object {
        /**
         * The parent's fragment-result listener must use this same request key and read the action
         * under ADD_DEVICE_ACTION_KEY.
         */
        const val ADD_DEVICE_REQUEST_KEY = "addDeviceBtnRequestKey"
        const val ADD_DEVICE_ACTION_KEY = "addDeviceBtnBundleKeyAction"
        /**
         * Raw pixels, used by setPadding in showDevices.
         */
        const val DEVICE_PADDING = 16
    }
}
