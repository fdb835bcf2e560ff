package ru.gardetra.sbis.design.breadcrumbs.breadcrumbs.model

/**
 * Хлебная крошка: папка пути.
 */
data class BreadCrumb(val id: String, val title: String)
