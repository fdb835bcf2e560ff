/*
 * Turns two generated list entries into checkbox rows, copying id and name and wrapping each
 * checked value in a new ObservableBoolean.
 */
@file:JvmName("SimpleCheckableItemKt")

package ru.gardetra.retail.presto_feature.model

import androidx.databinding.ObservableBoolean

import ru.gardetra.sbis.presto.g.ProductionSitesItem
import ru.gardetra.sbis.presto.g.SalePointLinearItem

internal fun SalePointLinearItem.toAndroid() = SimpleCheckableItem(id, name, ObservableBoolean(checked))

internal fun ProductionSitesItem.toAndroid() = SimpleCheckableItem(id, name, ObservableBoolean(checked))
