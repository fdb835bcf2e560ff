/*
 * Opens the cash drawer on click and exposes a failure as an error value that the screen clears
 * after showing it.
 */
package ru.gardetra.retail.sale_register.filled_register.presentation.viewmodel

import androidx.databinding.ObservableBoolean
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject
import ru.gardetra.retail.sale_register.empty_register.domain.OpenCashboxCommand

/**
 * Кнопки зоны оплаты, не меняющие продажу.
 */
class ButtonsViewModel @Inject constructor(
    private val openCashboxCommand: OpenCashboxCommand
) : ViewModel() {

    /** Панель кнопок занимает только часть ширины экрана. */
    val isSmallSpace = ObservableBoolean()

    private val _error = MutableLiveData<Throwable?>()

    /** Ошибка открытия денежного ящика. */
    val error: LiveData<Throwable?> = _error

    private val disposables = CompositeDisposable()

    fun onOpenCashboxClick() {
        // Success needs no action; a failure is published on the main thread, where the command
        // delivers its results.
        disposables.add(openCashboxCommand.openCashbox().subscribe({}, { _error.value = it }))
    }

    fun onErrorShown() {
        // Clearing the value stops a new observer from getting the same error again.
        _error.value = null
    }

    override fun onCleared() {
        // Disposes a drawer request that is still running when the view model is destroyed.
        disposables.dispose()
    }
}
