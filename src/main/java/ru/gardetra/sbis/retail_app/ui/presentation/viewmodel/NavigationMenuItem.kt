package ru.gardetra.sbis.retail_app.ui.presentation.viewmodel

/**
 * Пункт меню главного экрана: раздел или команда.
 *
 * @property subtitle вторая строка пункта (например, состояние смены).
 */
data class NavigationMenuItem(
    val title: String,
    val subtitle: String? = null,
    val action: () -> Unit
)
