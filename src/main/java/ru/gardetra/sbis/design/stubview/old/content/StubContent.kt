package ru.gardetra.sbis.design.stubview.old.content

import android.graphics.drawable.Drawable

/**
 * Содержимое заглушки прежней версии: картинка, заголовок и описание.
 */
data class StubContent(
    val icon: Drawable?,
    val title: CharSequence?,
    val description: CharSequence?
)
