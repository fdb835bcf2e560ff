/*
 * Loads the device types off the main thread and shows one text row for each type. Tapping a row
 * asks deviceCard for that type's card and opens the card in the activity's right panel. The load
 * belongs to the current view: its subscription is held in disposer and dropped in onDestroyView.
 */
package ru.gardetra.sbis.retail.catalogdevicetype.ui

import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import ru.gardetra.devices.settings.generated.DeviceTypeFacade
import ru.gardetra.devices.settings.generated.DeviceTypeFilter
import ru.gardetra.retail.common.view.RightPanelManager
import ru.gardetra.sbis.common.rx.plusAssign
import ru.gardetra.sbis.crud.devices.settings.crud.device_type.DeviceTypeListMapper
import ru.gardetra.sbis.crud.devices.settings.crud.device_type.DeviceTypeRepository
import ru.gardetra.sbis.crud.devices.settings.model.DeviceType

/**
 * Справочник типов оборудования, из которого добавляется устройство.
 */
class AddDeviceTypeFragment : Fragment(R.layout.catalogdevicetype_add_device_type_fragment) {

    /**
     * clear() is used rather than dispose(), so the same container still accepts the subscription
     * of a recreated view.
     */
    private val disposer = CompositeDisposable()

    /** Карточка нового устройства выбранного типа; null - у типа нет карточки. */
    var deviceCard: ((DeviceType) -> Fragment?)? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val list = view.requireViewById<LinearLayout>(R.id.catalogdevicetype_list)
        val repository = DeviceTypeRepository(DeviceTypeFacade.instance())
        // The repository call and the list mapping run on the io scheduler; the rows are built on
        // the main thread.
        disposer += Single.fromCallable { DeviceTypeListMapper().apply(repository.list(DeviceTypeFilter())) }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ types ->
                list.removeAllViews()
                // Each item layout's root is cast to TextView. It is inflated unattached with the
                // list as parent so it gets the list's layout params, and then added by addView.
                types.dataList.forEach { item ->
                    layoutInflater.inflate(R.layout.catalogdevicetype_item, list, false).let { itemView ->
                        (itemView as TextView).text = item.data.name
                        itemView.setOnClickListener {
                            // Nothing happens when deviceCard is unset, when it returns null for
                            // this type, or when the activity is not a RightPanelManager.
                            deviceCard?.invoke(item.data)?.let { (activity as? RightPanelManager)?.openRightPanel(it) }
                        }
                        list.addView(itemView)
                    }
                }
            }, { error ->
                list.removeAllViews()
                // A failed load replaces the rows with a single line that shows the exception
                // message.
                list.addView(TextView(requireContext()).apply { text = error.message })
            })
    }

    override fun onDestroyView() {
        // Stops a load that is still running, so its callbacks never touch the list of a destroyed
        // view.
        disposer.clear()
        super.onDestroyView()
    }

    companion object {
        fun newInstance() = AddDeviceTypeFragment()
    }
}
