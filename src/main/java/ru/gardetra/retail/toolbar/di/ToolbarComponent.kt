package ru.gardetra.retail.toolbar.di

/**
 * Компонент панели инструментов; его отдаёт [ToolbarComponentHolder].
 */
interface ToolbarComponent
