package ru.gardetra.sbis.retail_decl.production.production_area

/**
 * Вид устройства, с карточки которого открывается экран производственных зон.
 */
enum class ProductionAreaScreenCallerDeviceKind {
    /** Монитор (информационный экран): зоны его точки продаж. */
    INFORMATION_SCREEN,

    /** Касса. */
    KKM,

    /** Системный принтер. */
    SYSTEM_PRINTER
}
