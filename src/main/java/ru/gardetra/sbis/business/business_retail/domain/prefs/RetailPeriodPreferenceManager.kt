/*
 * Keeps the period chosen in the reports in memory, one instance per RetailScope.
 */
package ru.gardetra.sbis.business.business_retail.domain.prefs

import javax.inject.Inject
import ru.gardetra.sbis.business.business_retail.di.RetailScope
import ru.gardetra.sbis.common.util.dateperiod.DatePeriod

/** Выбранный в отчетах период. */
@RetailScope
class RetailPeriodPreferenceManager @Inject constructor() {

    /**
     * Holds an empty DatePeriod() until it is set. TopPackerInteractorImpl reads it each time it
     * fetches.
     */
    var period = DatePeriod()
}
