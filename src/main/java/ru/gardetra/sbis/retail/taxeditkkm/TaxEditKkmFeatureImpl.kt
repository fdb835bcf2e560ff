/*
 * Checks tax system compatibility with plain list membership and builds the edit screen through
 * TaxEditKkmFragment.newInstance. Creating the feature sets the fragment's shared onSaved
 * callback, which posts TaxEditKkmSaved to the bus.
 */
package ru.gardetra.sbis.retail.taxeditkkm

import androidx.fragment.app.Fragment
import javax.inject.Inject
import ru.gardetra.sbis.common.rx.RxBus
import ru.gardetra.sbis.retail_decl.presto.TaxEditKkmSaved
import ru.gardetra.sbis.crud.devices.settings.model.TaxSystem
import ru.gardetra.sbis.crud.sale.model.KkmInfoInside
import ru.gardetra.sbis.crud.sale.model.toAndroidType
import ru.gardetra.sbis.retail.taxeditkkm.contract.TaxEditKkmFeature
import ru.gardetra.sbis.retail.taxeditkkm.view.TaxEditKkmFragment

/**
 * @param rxBus шина, в которую экран правки сообщает о сохранении.
 */
class TaxEditKkmFeatureImpl @Inject constructor(private val rxBus: RxBus) : TaxEditKkmFeature {

    init {
        // Задается при создании фичи: экран, пересозданный системой, тоже сообщает о сохранении.
        TaxEditKkmFragment.onSaved = { rxBus.post(TaxEditKkmSaved()) }
    }

    override fun getIsSalesPointAndKkmTaxSystemsCorrect(
        kkmInfo: KkmInfoInside,
        salesPointTaxSystems: List<TaxSystem>,
        disabledTaxSystems: List<TaxSystem>
    ): Boolean {
        // A missing KKM list counts as empty. For example, with KKM systems {A, B} and B disabled,
        // a sales point using {A} gives true and one using {A, B} gives false. An empty sales
        // point list gives true.
        val kkmTaxSystems = kkmInfo.taxSystems.orEmpty().map { it.toAndroidType() }
        return salesPointTaxSystems.all { it in kkmTaxSystems && it !in disabledTaxSystems }
    }

    override fun getIsSalesPointTaxSystemChanged(
        salesPointTaxSystems: List<TaxSystem>,
        deviceDisabledTaxSystems: List<TaxSystem>
    ): Boolean = salesPointTaxSystems.any { it in deviceDisabledTaxSystems }

    override fun getTaxEditKkmFragment(
        kkmTaxSystems: List<TaxSystem>,
        salesPointTaxSystems: List<TaxSystem>,
        disabledTaxSystems: List<TaxSystem>,
        cashRegisterId: Long
    ): Fragment = TaxEditKkmFragment.newInstance(kkmTaxSystems, disabledTaxSystems, cashRegisterId)
}
