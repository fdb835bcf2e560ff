/*
 * Shows an alert dialog whose extra content is a list of nomenclature names and UUIDs, with an
 * optional second subtitle above it. The newInstance factories pack the display params, the items
 * and the subtitle into the fragment arguments. initContentExtra reads them back, inflates the
 * layout into the given container, passes the list to the view model and feeds the view model's
 * items into the adapter. Injection in onAttach has to happen before the lazy view model is first
 * read, because building it needs the injected factory.
 */
package ru.gardetra.retail.cashboxescommon.ui.serial_number

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.lifecycle.ViewModelProvider

import java.util.UUID

import javax.inject.Inject

import ru.gardetra.retail.cashboxescommon.databinding.CashboxescommonLinkAlertDialogFragmentBinding
import ru.gardetra.retail.cashboxescommon.model.nomenclature.NomenclatureNameAndUUID
import ru.gardetra.retail.cashboxescommon.ui.adapter.LinkAlertDialogAdapter
import ru.gardetra.retail.cashboxescommon.viewmodel.LinkAlertDialogVM
import ru.gardetra.retail.common.ViewModelFactory
import ru.gardetra.retail.common.view.dialog.AlertDialogFragment
import ru.gardetra.retail.common.withAndroidInjection
import ru.gardetra.sbis.common.util.di.FragmentInjector

/**
 * Диалог с особым лейаутом, который может показываться с кастомным заголовком, вторым подзаголовком (например с датой)
 * и товарами в качестве контента.
 */
class LinkAlertDialogFragment : AlertDialogFragment() {

    @Inject
    internal lateinit var factory: ViewModelFactory<LinkAlertDialogVM>
    private lateinit var adapter: LinkAlertDialogAdapter
    /**
     * Lazy, so the lateinit factory is read only on first use, after onAttach has injected it;
     * reading it earlier would throw UninitializedPropertyAccessException.
     */
    private val viewModel by lazy { ViewModelProvider(this, factory).get(LinkAlertDialogVM::class.java) }
    private val injector: FragmentInjector = withAndroidInjection(this)

    override fun initContentExtra(inflater: LayoutInflater, container: ViewGroup) {
        // The argument is absent when the single-item newInstance got a null name or uuid, so the
        // value here can be null.
        val nomenclatureNameAndUUIDs = requireArguments().getParcelableArrayList<NomenclatureNameAndUUID>(
            NOMENCLATURE_NAME_AND_UUIDS
        )
        val secondSubtitle = requireArguments().getString(SECOND_SUBTITLE)
        // With no item list nothing is inflated, so neither the list nor the second subtitle is
        // shown.
        if (nomenclatureNameAndUUIDs != null) {
            CashboxescommonLinkAlertDialogFragmentBinding.inflate(
                inflater,
                container,
                true
            ).apply {
                adapter = LinkAlertDialogAdapter()
                // The observer is tied to viewLifecycleOwner, so it is removed together with the
                // dialog's view.
                viewModel.items.observe(viewLifecycleOwner) {
                    adapter.reload(it)
                }
                // The list is handed to the view model before initItems is called; keep this
                // order.
                viewModel.setNomenclatureNameAndUUIDs(nomenclatureNameAndUUIDs)
                viewModel.initItems()
                cashboxescommonProductsRecyclerView.adapter = adapter
                setSecondSubtitle(secondSubtitle ?: "")
                // Visible only for a non-empty subtitle. For example, "12.03" gives VISIBLE, while
                // "" or null gives GONE. The single-item factory stores no subtitle, so getString
                // returns null and the view is hidden.
                cashboxescommonSecondSubtitle.visibility =
                    if (secondSubtitle?.length ?: 0 > 0) View.VISIBLE else View.GONE
            }
        }
    }

    override fun onAttach(context: Context) {
        // Injects before super.onAttach so the factory is ready for any later lazy access.
        injector.inject()
        super.onAttach(context)
    }

    companion object {
        /**
         * The key string lacks the trailing S of the constant's name, but the writer and the
         * reader both use this constant, so they stay consistent.
         */
        const val NOMENCLATURE_NAME_AND_UUIDS = "NOMENCLATURE_NAME_AND_UUID"
        const val SECOND_SUBTITLE = "SECOND_SUBTITLE"

        /**
         * Метод для создания фрагмента с возможностью передачи дополнительных параметров для LinkAlertDialogVM: выбранный номенклатуры.
         * @param params параметры отображения диалога
         * @param nomenclatureNameAndUUIDs массив имен и UUID номенклатур
         * @return фрагмент
         */
        fun newInstance(
            params: Params,
            nomenclatureNameAndUUIDs: ArrayList<NomenclatureNameAndUUID>,
            secondSubtitle: String,
            additionalParams: Bundle? = null
        ): LinkAlertDialogFragment = LinkAlertDialogFragment().apply {
            arguments = Bundle().apply {
                putParcelable(PARAMS, params)
                putParcelableArrayList(NOMENCLATURE_NAME_AND_UUIDS, nomenclatureNameAndUUIDs)
                putString(SECOND_SUBTITLE, secondSubtitle)
                putParcelable("ADDITIONAL_PARAMS", additionalParams)
            }
        }

        /**
         * Метод для создания фрагмента с возможностью передачи дополнительных параметров для LinkAlertDialogVM: выбранный номенклатуры.
         * @param params параметры отображения диалога
         * @param name имя номенклатуры
         * @param uuid UUID номенклатуры
         * @return фрагмент
         */
        fun newInstance(
            params: Params,
            name: String?,
            uuid: UUID?,
            additionalParams: Bundle? = null
        ): LinkAlertDialogFragment = LinkAlertDialogFragment().apply {
            arguments = Bundle().apply {
                putParcelable(PARAMS, params)
                // Both name and uuid are required. If either is null, the list key is left out and
                // the dialog shows no item content.
                if (name != null && uuid != null) {
                    putParcelableArrayList(
                        NOMENCLATURE_NAME_AND_UUIDS,
                        arrayListOf(NomenclatureNameAndUUID(name, uuid))
                    )
                }
                putParcelable("ADDITIONAL_PARAMS", additionalParams)
            }
        }
    }
}
