package ru.gardetra.sbis.retail.refusalreason.di.view

import android.view.View
import androidx.fragment.app.Fragment
import javax.inject.Inject
import ru.gardetra.sbis.retail.refusalreason.contract.internal.RefusalReasonInteractor
import ru.gardetra.sbis.retail.refusalreason.contract.internal.RefusalReasonRouter
import ru.gardetra.sbis.retail.refusalreason.store.RefusalReasonStore
import ru.gardetra.sbis.retail.refusalreason.ui.RefusalReasonController
import ru.gardetra.sbis.retail.refusalreason.ui.RefusalReasonView

/**
 * Создает контроллер экрана со своим стором.
 */
class RefusalReasonControllerInjector @Inject internal constructor(
    private val router: RefusalReasonRouter,
    private val interactor: RefusalReasonInteractor
) {

    /** Контроллер фрагмента [fragment]; вью создается [viewFactory] на каждую вью фрагмента. */
    fun inject(fragment: Fragment, viewFactory: (View) -> RefusalReasonView): RefusalReasonController =
        RefusalReasonController(fragment, router, RefusalReasonStore(interactor), viewFactory)
}
