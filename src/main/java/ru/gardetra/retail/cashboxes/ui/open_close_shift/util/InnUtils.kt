package ru.gardetra.retail.cashboxes.ui.open_close_shift.util

/**
 * Совпадают ли ИНН кассы и организации. Виртуальная касса не регистрируется в налоговой, её ИНН
 * не сверяется.
 */
fun isInnsEqual(kkmInn: String?, companyInn: String?, isVirtualDriver: Boolean): Boolean =
    isVirtualDriver || (!kkmInn.isNullOrBlank() && kkmInn.trim() == companyInn?.trim())
