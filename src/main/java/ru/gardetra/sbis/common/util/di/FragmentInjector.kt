package ru.gardetra.sbis.common.util.di

/**
 * Внедряет зависимости во фрагмент; фрагмент вызывает [inject] в onAttach.
 */
fun interface FragmentInjector {

    fun inject()
}

/**
 * Injector, который выполняет [injection]: обычно строит компонент Dagger и вызывает у него inject(this).
 */
fun withInjection(injection: () -> Unit): FragmentInjector = FragmentInjector(injection)
