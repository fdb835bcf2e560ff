/*
 * Supplies CommentDialogViewModel instances to the Android ViewModelProvider, passing each one the
 * injected operation UUID, which may be null, along with the interactor and router.
 */
package ru.gardetra.retail.payment.comment.presentation.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import java.util.UUID

import javax.inject.Inject
import javax.inject.Named

import ru.gardetra.retail.payment.comment.domain.CommentInteractor
import ru.gardetra.retail.payment.comment.presentation.CommentDialogRouter

/**
 * Фабрика для создания [CommentDialogViewModel].
 */
class CommentDialogViewModelFactory @Inject constructor(
    @Named("OPERATION_UUID_KEY") private val operationUuid: UUID?,
    private val interactor: CommentInteractor,
    private val router: CommentDialogRouter
) : ViewModelProvider.Factory {

    /**
     * modelClass is not checked: each call builds a CommentDialogViewModel and casts it to T.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T =
        CommentDialogViewModel(operationUuid, interactor, router) as T
}
