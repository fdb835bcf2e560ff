package ru.gardetra.sbis.retail.currentworkplace.ui

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import io.reactivex.disposables.CompositeDisposable
import ru.gardetra.sbis.common.rx.plusAssign
import ru.gardetra.sbis.crud.devices.settings.model.CurrentWorkplaceLoadData
import ru.gardetra.sbis.retail.currentworkplace.CurrentWorkplacePlugin
import ru.gardetra.sbis.retail.currentworkplace.R
import ru.gardetra.sbis.retail.settingscommon.ui.host.HostViewModel
import ru.gardetra.sbis.retail.settingscommon.ui.host.HostViewModelProvider

/**
 * Настройки текущего рабочего места. Кнопка добавления оборудования просит хост открыть
 * справочник типов оборудования.
 */
internal class CurrentWorkplaceFragment : Fragment(R.layout.currentworkplace_fragment), HostViewModelProvider {

    private val hostViewModel: HostViewModel by lazy { getHostViewModel(requireActivity()) }

    private val disposer = CompositeDisposable()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val name = view.requireViewById<TextView>(R.id.currentworkplace_name)
        val details = view.requireViewById<TextView>(R.id.currentworkplace_details)
        view.requireViewById<View>(R.id.currentworkplace_add_device).setOnClickListener {
            parentFragmentManager.setFragmentResult(ADD_DEVICE_REQUEST_KEY, bundleOf(ADD_DEVICE_ACTION_KEY to true))
        }

        hostViewModel.stateCurrentWorkplaceLoadData.value = CurrentWorkplaceLoadData.LOADING
        disposer += CurrentWorkplacePlugin.singletonComponent.workplaceCommandWrapper.fetch()
            .doFinally { hostViewModel.stateCurrentWorkplaceLoadData.value = CurrentWorkplaceLoadData.LOADED }
            .subscribe({ workplace ->
                name.text = workplace.name
                with(workplace.workplaceSettings) {
                    details.text = getString(
                        R.string.currentworkplace_details,
                        number,
                        application.name,
                        interfaceTheme.name,
                        interfaceScale.name
                    )
                }
            }, { error ->
                name.text = error.message
                details.text = null
            })
    }

    override fun onDestroyView() {
        disposer.clear()
        super.onDestroyView()
    }

    private companion object {
        const val ADD_DEVICE_REQUEST_KEY = "addDeviceBtnRequestKey"
        const val ADD_DEVICE_ACTION_KEY = "addDeviceBtnBundleKeyAction"
    }
}
