package ru.gardetra.sbis.retail.taxeditkkm.contract

import androidx.fragment.app.Fragment
import ru.gardetra.sbis.crud.devices.settings.model.TaxSystem
import ru.gardetra.sbis.crud.sale.model.KkmInfoInside

/**
 * Сверка систем налогообложения ККТ и точки продаж и экран их правки.
 */
interface TaxEditKkmFeature {

    /**
     * Каждая система налогообложения точки продаж есть на ККТ и не отключена на ней.
     */
    fun getIsSalesPointAndKkmTaxSystemsCorrect(
        kkmInfo: KkmInfoInside,
        salesPointTaxSystems: List<TaxSystem>,
        disabledTaxSystems: List<TaxSystem>
    ): Boolean

    /**
     * На устройстве отключена система налогообложения, которую применяет точка продаж.
     */
    fun getIsSalesPointTaxSystemChanged(salesPointTaxSystems: List<TaxSystem>, deviceDisabledTaxSystems: List<TaxSystem>): Boolean

    /**
     * Экран выбора систем налогообложения кассы [cashRegisterId].
     */
    fun getTaxEditKkmFragment(
        kkmTaxSystems: List<TaxSystem>,
        salesPointTaxSystems: List<TaxSystem>,
        disabledTaxSystems: List<TaxSystem>,
        cashRegisterId: Long
    ): Fragment
}
