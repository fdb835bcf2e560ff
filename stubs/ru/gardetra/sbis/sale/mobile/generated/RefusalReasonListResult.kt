// Stand-in for the native core's binding of the refusal reason list result (the core is not here).
package ru.gardetra.sbis.sale.mobile.generated

/** Список причин отказа по фильтру. */
class RefusalReasonListResult(val result: ArrayList<RefusalReasonModel>)
