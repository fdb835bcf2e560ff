/*
 * Builds the type panel in code as a vertical list. Three fixed plain types come first, followed
 * by the marked-goods groups that the injected helper holds. A click on a plain type goes to the
 * listener, and a click on a group goes to the helper's click action. The type passed to
 * newInstance marks the matching row as selected. Injection in onAttach must happen before
 * onCreateView reads the injected fields.
 */
package ru.gardetra.retail.sale_register.nomenclature_type.presentation.view

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import javax.inject.Inject
import ru.gardetra.retail.common.withAndroidInjection
import ru.gardetra.retail.sale_register.R
import ru.gardetra.retail.sale_register.mp_group_list.MpGroup
import ru.gardetra.retail.sale_register.mp_group_list.MpGroupListHelper
import ru.gardetra.retail.sale_register.new_position_dialog.viewmodel.OnNomenclatureTypeSelectedListener
import ru.gardetra.sbis.catalog_decl.catalog.NomenclatureType

/** Типы без вида маркируемой продукции, которые можно выбрать для новой номенклатуры. */
private val SELECTABLE_TYPES = listOf(
    NomenclatureType.MERCHANDISE,
    NomenclatureType.ALCOHOL,
    NomenclatureType.TOBACCO_BLOCK
)

/** Название типа номенклатуры. */
fun NomenclatureType.titleRes(): Int = MpGroup.fromNomType(this)?.title ?: when (this) {
    // Types known to MpGroup use the group title first. Only the remaining types reach this when
    // block.
    NomenclatureType.ALCOHOL -> R.string.sale_register_nomenclature_type_alcohol
    NomenclatureType.TOBACCO_BLOCK -> R.string.sale_register_nomenclature_type_tobacco_block
    // UNDEFINED shares the merchandise title. Any other type falls to the generic marked title.
    NomenclatureType.UNDEFINED, NomenclatureType.MERCHANDISE -> R.string.sale_register_nomenclature_type_merchandise
    else -> R.string.sale_register_nomenclature_type_marked
}

/**
 * Панель выбора типа новой номенклатуры; выбранный тип получает слушатель родительского диалога,
 * выбранный вид маркируемой продукции - [MpGroupListHelper].
 */
class NomenclatureTypeFragment : Fragment() {

    @Inject
    lateinit var listener: OnNomenclatureTypeSelectedListener

    @Inject
    internal lateinit var mpGroupListHelper: MpGroupListHelper

    override fun onAttach(context: Context) {
        // Injects before super.onAttach, so both fields are set before any view is created.
        withAndroidInjection(this).inject()
        super.onAttach(context)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Null when the panel was created without a type, and then no row is selected.
        val selected = arguments?.getSerializable(TYPE_KEY) as NomenclatureType?
        return LinearLayout(requireContext()).apply {
            orientation = LinearLayout.VERTICAL
            // A clickable root consumes taps on empty space, so they do not reach views under the
            // panel.
            isClickable = true
            setBackgroundColor(0xFFFFFFFF.toInt())
            SELECTABLE_TYPES.forEach { type ->
                addView(typeView(type.titleRes(), type == selected) { listener.onNomenclatureTypeSelected(type) })
            }
            // Reads the group list once, when the view is created. Later changes to the field
            // appear only after the view is recreated.
            mpGroupListHelper.mpGroupsListItems.get().orEmpty().forEach { item ->
                addView(typeView(item.mpGroup.title, item.mpGroup.nomType == selected) {
                    mpGroupListHelper.mpGroupsListItemClickAction?.invoke(item)
                })
            }
        }
    }

    /**
     * The title is a string resource id, and the row is marked selected through the view's
     * selected state.
     */
    private fun typeView(title: Int, selected: Boolean, onClick: () -> Unit) = TextView(requireContext()).apply {
        setText(title)
        isSelected = selected
        setPadding(16, 16, 16, 16)
        setOnClickListener { onClick() }
    }

    companion object {
        private const val TYPE_KEY = "NOMENCLATURE_TYPE"

        /**
         * The enum is stored as a Serializable and read back in onCreateView.
         */
        fun newInstance(type: NomenclatureType?) = NomenclatureTypeFragment().apply {
            arguments = bundleOf(TYPE_KEY to type)
        }
    }
}
