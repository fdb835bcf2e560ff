package ru.gardetra.sbis.base_components.fragment

/**
 * Фрагмент, который сам обрабатывает нажатие кнопки Назад.
 */
interface FragmentBackPress {

    /**
     * @return true, если нажатие обработано фрагментом.
     */
    fun onBackPressed(): Boolean
}
