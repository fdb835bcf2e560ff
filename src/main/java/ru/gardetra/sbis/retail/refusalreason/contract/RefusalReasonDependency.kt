/*
 * Marker contract: the feature's dependencies are exactly what ChangeHistoryFragmentProvider
 * declares.
 */
package ru.gardetra.sbis.retail.refusalreason.contract

import ru.gardetra.sbis.retail.settingscommon.feature.change_history.ui.ChangeHistoryFragmentProvider

interface RefusalReasonDependency : ChangeHistoryFragmentProvider
