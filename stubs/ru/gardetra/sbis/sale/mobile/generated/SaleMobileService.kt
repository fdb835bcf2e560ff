// Stand-in for the native core's binding of the sale service (the core is not here).
package ru.gardetra.sbis.sale.mobile.generated

/** Сервис продажи: отдаёт свои фасады. */
class SaleMobileService private constructor() {

    fun refusalReason(): RefusalReasonFacade = RefusalReasonFacade.instance()

    companion object {
        private val instance by lazy { SaleMobileService() }

        @JvmStatic
        fun instance(): SaleMobileService = instance
    }
}
