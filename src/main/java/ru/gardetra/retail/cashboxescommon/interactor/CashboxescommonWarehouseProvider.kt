package ru.gardetra.retail.cashboxescommon.interactor

import javax.inject.Inject

/** Текущий активный склад для разбора кодов маркировки. */
class CashboxescommonWarehouseProvider @Inject constructor()
