package ru.gardetra.retail.common.toolbar

data class ToolbarData(
    val title: String? = null,
    val subtitle: Subtitle? = null
)
