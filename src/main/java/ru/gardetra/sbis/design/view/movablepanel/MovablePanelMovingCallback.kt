package ru.gardetra.sbis.design.view.movablepanel

import android.view.View

/**
 * Интерфейс предоставляет возможность отслеживать состояние перемещения макета.
 */
interface MovablePanelMovingCallback {
    /**
     * Вызывается, когда смещение макета изменилось.
     * @param view перемещенный макет.
     * @param slideOffset смещение [view] в пределах возможных значений [MovablePanelPeekHeight].<br>
     * Когда [view] находится в положении, заданным первым значением списка [MovablePanel.peekHeightList],
     * значение [slideOffset] будет равняться нулю, а когда он находится в положении, заданном последним значением списка,
     * значение [slideOffset] будет равняться единице.
     * @return Возвращает значение типа [Unit].
     */
    fun onSlide(view: View, slideOffset: Float)

    /**
     * Вызывается, когда высота макета изменилась.
     * @param view перемещенный макет.
     * @param state текущее состояние позиции из списка [MovablePanel.peekHeightList].
     * @return Возвращает значение типа [Unit].
     */
    fun onHeightChanged(view: View, state: MovablePanelPeekHeight)
}
