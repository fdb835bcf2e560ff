package ru.gardetra.retail.cashboxescommon.utils.extensions

import androidx.annotation.DimenRes
import androidx.fragment.app.Fragment

/** Размер ресурса [id] в пикселях. */
fun Fragment.getDimension(@DimenRes id: Int): Int = resources.getDimensionPixelSize(id)
