package ru.gardetra.sbis.design.stubview.old

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

/**
 * Заглушка прежней версии; её видимую высоту считают корректоры из `support.corrector`.
 */
open class StubView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs)
