// Stand-in for the native core's binding of the visibility filter of refusal reasons (the core is not here).
package ru.gardetra.sbis.sale.mobile.generated

/** Какие причины отказа отдавать: только видимые или все, со скрытыми. */
enum class VisibilityType {
    VISIBLE_ONLY,
    ALL
}
