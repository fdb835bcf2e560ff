package ru.gardetra.sbis.retail.settingscommon.feature.taxeditkkm.ui

import ru.gardetra.sbis.retail.taxeditkkm.contract.TaxEditKkmFeature

/** Экран систем налогообложения кассы. */
typealias TaxEditKkmFragmentProvider = TaxEditKkmFeature
