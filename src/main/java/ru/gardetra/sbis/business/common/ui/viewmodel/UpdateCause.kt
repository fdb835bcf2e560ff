package ru.gardetra.sbis.business.common.ui.viewmodel

/** Причина обновления списка. */
enum class UpdateCause {
    /** Первая загрузка экрана. */
    INIT
}
