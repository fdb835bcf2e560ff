package ru.gardetra.retail.cashboxes.ui.host.presentation.router.util

import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleObserver
import javax.inject.Inject

/**
 * Класс для делегирования работы с [Lifecycle] фрагмента.
 *
 * Позволяет добавлять [LifecycleObserver] к [Lifecycle] фрагмента.
 *
 * @param fragment фрагмент, с [Lifecycle] которого будет идти работа.
 */
class LifecycleOwnerDelegate @Inject constructor(private val fragment: Fragment) {

    /**
     * Добавить [observer] к [Lifecycle] [fragment]а.
     *
     * @param observer объект. реализующий интерфейс [LifecycleObserver]
     */
    fun addLifecycleObserver(observer: LifecycleObserver) {
        // This is the fragment's own lifecycle, not its view lifecycle, so the observer follows
        // the fragment until it is destroyed.
        fragment.lifecycle.addObserver(observer)
    }

}
