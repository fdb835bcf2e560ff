package ru.gardetra.retail.common.util

import android.os.Bundle

/** Serializable-значение по ключу [key], приведённое к [T]; null, если его нет или тип другой. */
@Suppress("DEPRECATION")
inline fun <reified T : java.io.Serializable> Bundle.getSerializableAs(key: String): T? = getSerializable(key) as? T
