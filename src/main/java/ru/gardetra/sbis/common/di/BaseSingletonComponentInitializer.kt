package ru.gardetra.sbis.common.di

/**
 * Инициализатор синглтон компонента фича-модуля, построенного поверх [CommonSingletonComponent].
 */
abstract class BaseSingletonComponentInitializer<T> {

    /**
     * Создает компонент модуля.
     */
    fun init(commonSingletonComponent: CommonSingletonComponent): T = createComponent(commonSingletonComponent)

    protected abstract fun createComponent(commonSingletonComponent: CommonSingletonComponent): T
}
