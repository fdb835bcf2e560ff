package ru.gardetra.sbis.design.stubview.old.support.corrector

import androidx.annotation.Px
import ru.gardetra.sbis.design.stubview.old.StubView

@Deprecated(
    message = "25.02.2021 https://docs.example/stubview-migration",
    replaceWith = ReplaceWith(
        "StubViewCorrector",
        "ru.gardetra.sbis.design.stubview.support.corrector.StubViewCorrector",
    )
)
/**
 * Implementations return how much of measuredHeight is left for the stub; StubView centres its
 * content vertically within that height.
 */
interface StubCorrector {

    /**
     * Возвращает высоту видимой области. При отрисовке StubView вся доступная ему высота используется для
     * вертикального центрирования.
     * Примеры использования: исключение TabView, BottomSheetMenu и т.д.
     */
    @Px
    fun getVisibleHeight(
        stubView: StubView,
        @Px measuredHeight: Int,
    ): Int
}
