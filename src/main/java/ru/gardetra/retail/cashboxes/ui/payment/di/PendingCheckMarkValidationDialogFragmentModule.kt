/*
 * Reads the current Operation from the pending check mark validation dialog's arguments and
 * supplies it to that dialog's dependency graph.
 */
package ru.gardetra.retail.cashboxes.ui.payment.di

import dagger.Module
import dagger.Provides

import ru.gardetra.retail.cashboxes.ui.payment.presentation.Operation
import ru.gardetra.retail.cashboxes.ui.payment.presentation.pendingcheckmarkdialog.PendingCheckMarkValidationDialogFragment

@Module
internal class PendingCheckMarkValidationDialogFragmentModule {

    @Provides
    @JvmName("provideCurrentPaymentType\$cashboxes_release")
    internal fun provideCurrentPaymentType(
        fragment: PendingCheckMarkValidationDialogFragment
    ): Operation {
        // requireArguments throws when the fragment has no arguments, and the cast fails when the
        // key is missing or holds something other than an Operation.
        return fragment.requireArguments().getSerializable(
            "PendingCheckMarkValidationDialogFragment.CURRENT_OPERATION"
        ) as Operation
    }
}
