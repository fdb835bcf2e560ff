package ru.gardetra.sbis.retail_decl.production.production_area

import android.os.Parcelable

/**
 * Аргументы экрана производственных зон: по ним экран выбирает коллекцию зон устройства.
 */
interface ProductionAreaScreenArgs : Parcelable
