// Stand-in for the app store's "rate the app" service: there is no store here, so events that
// would ask the cashier for a review are only logged.
package ru.gardetra.sbis.review

import ru.gardetra.retail.cashboxescommon.events.review.RetailReviewEvent
import ru.gardetra.sbis.review.decl.ReviewFeature
import timber.log.Timber

class StoreReviewFeature : ReviewFeature {

    override fun onEvent(event: RetailReviewEvent) {
        Timber.i("Review event %s", event)
    }
}
