package ru.gardetra.sbis.viper.helper

import androidx.fragment.app.Fragment
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

/** ViewModel фрагмента, живущая вместе с ним. */
inline fun <reified T : ViewModel> Fragment.getViewModel(): T = ViewModelProvider(this)[T::class.java]

/** Повторно отдать наблюдателям текущее значение. */
fun <T> MutableLiveData<T>.notifyObserver() {
    value = value
}
