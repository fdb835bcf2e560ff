package ru.gardetra.sbis.devicesui.presentation.base.widget

/**
 * Настраиваемый виджет с поддержкой состояния.
 */
interface StatefulWidget : Widget, Stateful
