package ru.gardetra.retail.common

import androidx.databinding.Observable

/**
 * Подписывает [callback] на любое изменение наблюдаемого поля и возвращает созданный слушатель.
 */
fun <T : Observable> T.addCallback(callback: () -> Unit): Observable.OnPropertyChangedCallback =
    object : Observable.OnPropertyChangedCallback() {
        override fun onPropertyChanged(sender: Observable?, propertyId: Int) = callback()
    }.also { addOnPropertyChangedCallback(it) }
