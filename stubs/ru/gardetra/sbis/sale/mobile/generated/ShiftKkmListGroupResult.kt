// Stand-in for the native core's binding of the shift group list result (the core is not here).
package ru.gardetra.sbis.sale.mobile.generated

/** Группы смен по дням, новые первыми. */
data class ShiftKkmListGroupResult(
    val result: ArrayList<ShiftKkmGroupModel>
)
