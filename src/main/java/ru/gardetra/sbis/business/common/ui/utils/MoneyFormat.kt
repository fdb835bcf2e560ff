package ru.gardetra.sbis.business.common.ui.utils

import java.util.Locale

/** Сумма с двумя знаками после запятой. */
fun Double.formatMoney(): String = String.format(Locale("ru"), "%.2f", this)
