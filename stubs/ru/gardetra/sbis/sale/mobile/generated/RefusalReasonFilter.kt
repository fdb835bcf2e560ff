// Stand-in for the native core's binding of the refusal reason list filter (the core is not here).
package ru.gardetra.sbis.sale.mobile.generated

/** Фильтр списка причин отказа: вид (отмена или возврат, null - оба) и видимость. */
class RefusalReasonFilter {

    private var byReturn: Boolean? = null
    private var byVisible: VisibilityType = VisibilityType.VISIBLE_ONLY

    fun getByReturn(): Boolean? = byReturn

    fun setByReturn(value: Boolean?) {
        byReturn = value
    }

    fun getByVisible(): VisibilityType = byVisible

    fun setByVisible(value: VisibilityType) {
        byVisible = value
    }
}
