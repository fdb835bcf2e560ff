/*
 * Builds its view in code: one checkbox per KKM tax system, checked unless that system is
 * disabled, plus an OK button. OK stores the unchecked systems as the new disabled list through
 * the interactor on the io scheduler. Back on the main thread it calls the shared onSaved and
 * removes this fragment; a failed save is only logged. The arguments carry the systems as enum
 * ordinals.
 */
package ru.gardetra.sbis.retail.taxeditkkm.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.CheckBox
import android.widget.LinearLayout
import androidx.fragment.app.Fragment
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import ru.gardetra.sbis.crud.devices.settings.model.TaxSystem
import ru.gardetra.sbis.crud.sale.model.TaxSystemInside
import ru.gardetra.sbis.retail.taxeditkkm.interactor.TaxEditKkmInteractorImpl
import timber.log.Timber

/**
 * Argument keys written by newInstance and read in onCreateView.
 */
private const val KKM_TAX_SYSTEMS = "KKM_TAX_SYSTEMS"
private const val DISABLED_TAX_SYSTEMS = "DISABLED_TAX_SYSTEMS"
private const val CASH_REGISTER_ID = "CASH_REGISTER_ID"

/**
 * Выбор систем налогообложения, которые касса применяет: снятая галочка отключает систему на кассе.
 */
class TaxEditKkmFragment : Fragment() {

    private val interactor = TaxEditKkmInteractorImpl()
    private var saveDisposable: Disposable? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val args = requireArguments()
        // Ordinals are turned back into constants with values(). A missing array fails on !!, and
        // an ordinal outside values() throws.
        val kkmTaxSystems = args.getIntArray(KKM_TAX_SYSTEMS)!!.map { TaxSystem.values()[it] }
        val disabled = args.getIntArray(DISABLED_TAX_SYSTEMS)!!.map { TaxSystem.values()[it] }
        val root = LinearLayout(requireContext()).apply { orientation = LinearLayout.VERTICAL }
        val checkBoxes = kkmTaxSystems.map { taxSystem ->
            CheckBox(requireContext()).apply {
                // The label comes from the TaxSystemInside constant with the same name; valueOf
                // throws if there is none.
                setText(TaxSystemInside.valueOf(taxSystem.name).nameRes)
                isChecked = taxSystem !in disabled
                root.addView(this)
            }
        }
        Button(requireContext()).apply {
            setText(android.R.string.ok)
            setOnClickListener {
                // Indexes line up because checkBoxes was mapped from kkmTaxSystems in the same
                // order. For example, systems [A, B, C] with B unchecked give [B]; systems not
                // listed for the KKM never appear in the new list.
                val newDisabled = kkmTaxSystems.filterIndexed { index, _ -> !checkBoxes[index].isChecked }
                saveDisposable = interactor.setDeviceDisabledTaxSystems(args.getLong(CASH_REGISTER_ID), newDisabled)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({
                        onSaved?.invoke()
                        // commitAllowingStateLoss lets the removal go through even if the
                        // fragment's state was saved before the save completed.
                        parentFragmentManager.beginTransaction().remove(this@TaxEditKkmFragment).commitAllowingStateLoss()
                    }, { Timber.e(it) })
            }
            root.addView(this)
        }
        return root
    }

    override fun onDestroy() {
        // Disposing keeps the save's callbacks from running against a destroyed fragment.
        saveDisposable?.dispose()
        super.onDestroy()
    }

    companion object {
        /** Вызывается после сохранения; общий для всех экранов, так что его вызывает и экран, пересозданный системой. */
        var onSaved: (() -> Unit)? = null

        fun newInstance(kkmTaxSystems: List<TaxSystem>, disabledTaxSystems: List<TaxSystem>, cashRegisterId: Long) =
            TaxEditKkmFragment().apply {
                arguments = Bundle().apply {
                    // Ordinals keep the list order, and values() restores the same constants in
                    // onCreateView.
                    putIntArray(KKM_TAX_SYSTEMS, kkmTaxSystems.map { it.ordinal }.toIntArray())
                    putIntArray(DISABLED_TAX_SYSTEMS, disabledTaxSystems.map { it.ordinal }.toIntArray())
                    putLong(CASH_REGISTER_ID, cashRegisterId)
                }
            }
    }
}
