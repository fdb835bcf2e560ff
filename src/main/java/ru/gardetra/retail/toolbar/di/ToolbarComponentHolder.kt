package ru.gardetra.retail.toolbar.di

/**
 * Доступ к [ToolbarComponent].
 */
interface ToolbarComponentHolder {
    /**
     * Callers get the toolbar component through this interface.
     */
    fun getToolbarComponent(): ToolbarComponent
}
