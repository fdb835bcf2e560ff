/*
 * Delegates shift closing to ShiftKkmRepository and wraps the close call. Controller event
 * subscriptions are turned on when the close is subscribed and off again on completion, error or
 * disposal. The review feature is told about a close only when it succeeds. Cash amount and status
 * lookups pass through unchanged.
 */
package ru.gardetra.retail.cashboxes.ui.open_close_shift.close.interactor

import io.reactivex.Completable
import io.reactivex.Maybe
import io.reactivex.Single
import java.math.BigDecimal
import ru.gardetra.retail.cashboxes.ui.open_close_shift.close.contract.CloseShiftInteractor
import ru.gardetra.retail.cashboxescommon.events.ControllerEventsProvider
import ru.gardetra.retail.cashboxescommon.events.review.RetailReviewEvent
import ru.gardetra.retail.cashboxescommon.model.ShiftStatus
import ru.gardetra.retail.cashboxescommon.repository.salemobile.ShiftKkmRepository
import ru.gardetra.sbis.review.decl.ReviewFeature

/**
 * Закрывает смену через репозиторий смен.
 */
class CloseShiftInteractorImpl(
    private val repository: ShiftKkmRepository,
    private val controllerEventsProvider: ControllerEventsProvider,
    private val reviewFeature: ReviewFeature
) : CloseShiftInteractor {

    /**
     * Passed through as is; an empty result comes straight from the repository.
     */
    override fun getMoneyInTheCash(): Maybe<BigDecimal> = repository.getMoneyInTheCash()

    /**
     * События контроллера слушаются только пока смена закрывается.
     */
    override fun closeShift(): Completable = repository.closeShift()
        .doOnSubscribe { controllerEventsProvider.enableSaleMobileEventSubscriptions() }
        .doFinally { controllerEventsProvider.disableSaleMobileEventSubscriptions() }
        .doOnComplete { reviewFeature.onEvent(RetailReviewEvent.SHIFT_CLOSED_EVENT) }

    /**
     * Each subscription asks the repository again, so callers get the status as it is at that
     * moment.
     */
    override fun updateShiftStatus(): Single<ShiftStatus> = repository.statusShift()
}
