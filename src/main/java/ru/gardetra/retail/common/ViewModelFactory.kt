package ru.gardetra.retail.common

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import javax.inject.Inject
import javax.inject.Provider

/**
 * Фабрика вьюмодели, которая берёт экземпляр из провайдера Dagger.
 * Отдаёт модель [VM] на любой запрошенный класс, поэтому передавать её надо только для этого класса.
 */
class ViewModelFactory<VM : ViewModel> @Inject constructor(
    private val provider: Provider<VM>
) : ViewModelProvider.Factory {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T = provider.get() as T
}
