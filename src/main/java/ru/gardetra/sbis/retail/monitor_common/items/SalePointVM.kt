package ru.gardetra.sbis.retail.monitor_common.items

/**
 * Строка торговой точки, прикреплённой к монитору: название, производственные площадки,
 * действия по нажатию на площадки и по удалению строки.
 *
 * @param salePointUuid идентификатор торговой точки.
 * */
class SalePointVM(
    private val salePointUuid: String,
    val name: String,
    val attachedProductionAreasInfo: AttachedProductionAreasInfo? = null
) {

    val id: String get() = salePointUuid

    private var onProductionAreaHintClickedAction: (() -> Unit)? = null

    private var onSalePointRemoveClickedAction: ((String) -> Unit)? = null

    fun setOnProductionAreaHintClickedAction(action: () -> Unit) {
        onProductionAreaHintClickedAction = action
    }

    fun setOnSalePointRemoveClickedAction(action: (String) -> Unit) {
        onSalePointRemoveClickedAction = action
    }

    fun runOnProductionAreaHintAction() {
        onProductionAreaHintClickedAction?.invoke()
    }

    fun runOnSalePointRemoveAction() {
        onSalePointRemoveClickedAction?.invoke(salePointUuid)
    }
}
