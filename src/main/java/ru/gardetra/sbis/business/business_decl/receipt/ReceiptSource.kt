package ru.gardetra.sbis.business.business_decl.receipt

import javax.inject.Inject

/** Источник чеков для отчетов. */
class ReceiptSource @Inject constructor()
