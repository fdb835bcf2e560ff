package ru.gardetra.sbis.design.view.movablepanel

/**
 *  Интерфейс для управления поведением MovablePanel
 */
interface LockableBehavior {

    /**
     * Поведение заблокировано
     */
    var isBehaviorLocked: Boolean

    /**
     * Задает список возможных позиций [MovablePanel] и начальную позицию.
     * @param peekHeightList список позиций
     * @param initPeekHeight начальная позиция
     */
    fun setPeekHeightList(peekHeightList: List<MovablePanelPeekHeight>, initPeekHeight: MovablePanelPeekHeight)

    /**
     * Текущая позиция [MovablePanel]
     */
    var peekHeight: MovablePanelPeekHeight

    /**
     * Видимость счетчика страниц [MovablePanel]
     */
    var isPagerCounterVisible: Boolean

    /**
     * Сделать недействительным текущий прокручиваемый дочерний вид
     */
    fun invalidateScrollingChildView()

    /**
     * Установить [MovablePanelMovingCallback]
     */
    fun setMovingCallback(callback: MovablePanelMovingCallback)
}
