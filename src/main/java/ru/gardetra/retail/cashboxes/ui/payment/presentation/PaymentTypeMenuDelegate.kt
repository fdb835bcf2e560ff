package ru.gardetra.retail.cashboxes.ui.payment.presentation

import android.content.Context
import android.view.View
import androidx.lifecycle.LifecycleOwner
import javax.inject.Inject

/**
 * Меню типа оплаты живет с экраном оплаты: его жизненный цикл, контекст и вью.
 */
class PaymentTypeMenuDelegate @Inject constructor(private val fragment: PaymentFragment) : LifecycleOwner by fragment {

    val context: Context?
        get() = fragment.context

    fun findViewById(id: Int): View = fragment.requireView().requireViewById(id)
}
