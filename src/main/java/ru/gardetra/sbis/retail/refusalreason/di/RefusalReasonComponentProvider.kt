package ru.gardetra.sbis.retail.refusalreason.di

import android.content.Context
import ru.gardetra.sbis.retail.refusalreason.RefusalReasonPlugin

/**
 * Дает компонент модуля RefusalReason, созданный при инициализации [RefusalReasonPlugin].
 */
object RefusalReasonComponentProvider {

    /** [context] - экран, которому нужен компонент; компонент один на приложение. */
    fun get(@Suppress("UNUSED_PARAMETER") context: Context): RefusalReasonComponent =
        RefusalReasonPlugin.singletonComponent
}
