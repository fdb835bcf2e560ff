package ru.gardetra.sbis.design.retail_views.utils

import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Locale

/** Сумма без нулевых копеек: 108 или 108.5. */
val intAmountFormat = DecimalFormat("0.##", DecimalFormatSymbols(Locale.ROOT))
