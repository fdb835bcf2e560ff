package ru.gardetra.retail.cashboxescommon.ui.searchmerch

/**
 * View model для показа дополнительных действий.
 *
 * @property extraHits      количество подсказок помимо показанных.
 * @property onExtraHitsClickAction действие нажатия на количество подсказок [extraHits].
 * @property onChangeQuantityClickAction действие при клике на "Изменить количество".
 * @property onNewPositionClickAction действие при клике на "Создать новый товар".
 */
internal data class MoreMerchandiseVm(
    val extraHits: Int?,
    val onExtraHitsClickAction: (() -> Unit)? = null,
    val onChangeQuantityClickAction: (() -> Unit)? = null,
    val onNewPositionClickAction: (() -> Unit)? = null
)
