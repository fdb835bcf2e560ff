package ru.gardetra.retail.sale_register.new_position_dialog.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.lifecycle.ViewModelProvider
import javax.inject.Inject
import ru.gardetra.retail.common.ViewModelFactory
import ru.gardetra.retail.common.base.BaseDialogFragment
import ru.gardetra.retail.sale_register.R
import ru.gardetra.retail.sale_register.new_position_dialog.NewPositionDialogParams
import ru.gardetra.retail.sale_register.new_position_dialog.viewmodel.NewPositionDialogViewModel
import ru.gardetra.retail.sale_register.new_position_dialog.viewmodel.OnNomenclatureTypeSelectedListener
import ru.gardetra.retail.sale_register.nomenclature_type.presentation.view.NomenclatureTypeFragment
import ru.gardetra.retail.sale_register.nomenclature_type.presentation.view.titleRes

/**
 * Диалог создания отсутствующей в каталоге номенклатуры. Созданная номенклатура уходит результатом
 * [RESULT_KEY] родительскому фрагменту.
 */
internal class NewPositionDialogFragment : BaseDialogFragment(), NomenclatureTypeFragment.HasTypeSelectedListener {

    @Inject
    lateinit var vmFactory: ViewModelFactory<NewPositionDialogViewModel>

    /** Вьюмодель диалога, которой панель типов сообщает выбранный тип. */
    @Inject
    override lateinit var typeSelectedListener: OnNomenclatureTypeSelectedListener

    private val viewModel: NewPositionDialogViewModel
        get() = ViewModelProvider(this, vmFactory)[NewPositionDialogViewModel::class.java]

    override fun getTitle(): String = getString(R.string.sale_register_new_position_dialog_title)

    override fun getActionOnCancel(): () -> Unit = { dismiss() }

    override fun getActionOnAccept(): () -> Unit = {
        val view = requireView()
        viewModel.onAcceptClicked(
            view.requireViewById<EditText>(R.id.sale_register_new_position_name).text.toString(),
            view.requireViewById<EditText>(R.id.sale_register_new_position_price).text.toString(),
            view.requireViewById<EditText>(R.id.sale_register_new_position_code).text.toString(),
            view.requireViewById<EditText>(R.id.sale_register_new_position_unit_count).text.toString()
        )
    }

    override fun inflateHeaderExtra(inflater: LayoutInflater, container: LinearLayout) = Unit

    override fun inflateContent(inflater: LayoutInflater, container: ViewGroup) {
        inflater.inflate(R.layout.sale_register_new_position_dialog_content, container, true)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (savedInstanceState == null) {
            view.requireViewById<EditText>(R.id.sale_register_new_position_code).setText(viewModel.initialCode)
        }
        val typeView = view.requireViewById<TextView>(R.id.sale_register_new_position_type)
        typeView.setOnClickListener { showNomenclatureTypePanel() }
        viewModel.type.observe(viewLifecycleOwner) {
            typeView.text = getString(R.string.sale_register_new_position_dialog_type, getString(it.titleRes()))
            childFragmentManager.popBackStack()
        }
        val errorView = view.requireViewById<TextView>(R.id.sale_register_new_position_error)
        viewModel.error.observe(viewLifecycleOwner) {
            errorView.text = it
            errorView.visibility = if (it.isNullOrEmpty()) View.GONE else View.VISIBLE
        }
        viewModel.created.observe(viewLifecycleOwner) {
            parentFragmentManager.setFragmentResult(RESULT_KEY, bundleOf(RESULT_NOMENCLATURE_ID to it.id))
            dismiss()
        }
    }

    /** Панель выбора типа номенклатуры поверх полей диалога. */
    private fun showNomenclatureTypePanel() {
        val tag = NomenclatureTypeFragment::class.java.canonicalName
        if (childFragmentManager.findFragmentByTag(tag) == null) {
            childFragmentManager.beginTransaction()
                .add(R.id.sale_register_new_position_type_panel, NomenclatureTypeFragment.newInstance(viewModel.type.value), tag)
                .addToBackStack(tag)
                .commit()
        }
    }

    companion object {
        /** Ключ результата: создана номенклатура [RESULT_NOMENCLATURE_ID]. */
        const val RESULT_KEY = "NEW_POSITION_CREATED"
        const val RESULT_NOMENCLATURE_ID = "NOMENCLATURE_ID"

        /** Диалог с предзаполненным штрихкодом [barcode], который не нашелся в каталоге. */
        fun newInstance(barcode: String) = NewPositionDialogFragment().apply {
            arguments = bundleOf("NEW_POSITION_DIALOG_PARAMS" to NewPositionDialogParams.CreateWithBarcode(barcode))
        }
    }
}
