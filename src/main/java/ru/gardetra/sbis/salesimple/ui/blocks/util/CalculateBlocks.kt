package ru.gardetra.sbis.salesimple.ui.blocks.util

import android.view.View
import ru.gardetra.sbis.salesimple.R
import ru.gardetra.sbis.salesimple.util.DeviceConfiguration

/**
 * Центральный калькулятор для вычисления блоков в view.
 *
 * @property rootContainerView view, куда добавляются блоки
 */
internal class CalculateBlocks
/**
 * Конструктор класса.
 *
 * @param rootContainerView view, в которую добавляются блоки
 */
(private val rootContainerView: View) {

    /**
     * Локальный класс для вычисления у блоков ширины, высоты, кол-ва блоков на экране, возможность показать листание по секциям и блокам
     *
     * @property rootContainerView view, куда добавляются блоки
     * @property isPhone признак "телефон"
     * @property maxCountItemsInCatalog кол-во всех блоков:
     * в качестве значения предоставляется из каталога, например.
     * @property countSections кол-во секций.
     */
    class Calculate internal constructor(private val rootContainerView: View, private val maxCountItemsInCatalog: Int, private val countSections: Int) {
        private val isPhone: Boolean
        private var countRawOnScreen: Int = 0
        private var cellHeight: Int = 0
        private val maxCell: Int

        /**
         * Вычисление высоты блока
         *
         * @return высота блока
         */
        private val cellHeightMax: Int
            get() {
                val countCellOnScreen = countRawOnScreen()

                val heightRootContainerView = rootContainerView.measuredHeight - rootContainerView.paddingTop - rootContainerView.paddingBottom
                val dimensionLine = dividerSize
                // Example: 900 px inner height, a 2 px divider and 4 rows give 224 px, which is
                // then clamped to [minHeight, maxHeight].
                val height = (heightRootContainerView - dimensionLine) / countCellOnScreen
                val minHeight = minHeight
                val maxHeight = maxHeight
                return Math.max(minHeight, Math.min(height, maxHeight))
            }

        /**
         * Возвращает размер блока.
         *
         * @return Размер блока.
         */
        fun sizeBlock(): SizeBlock = SizeBlock(cellWidth, cellHeight())

        /**
         * Вычисление ширины блока
         *
         * @return ширина блока
         */
        private val cellWidth: Int
            get() {
                val widthRootContainerView = rootContainerView.measuredWidth
                val countCells = calculateCountCellOnScreen()
                // On tablets the extra cell gets no width: 1000 px with 5 cells gives 250 px per
                // cell. The max with 1 keeps the divisor positive when there is only one cell.
                return widthRootContainerView / Math.max(if (isPhone) countCells else countCells - 1, 1)
            }

        /**
         * Вычисление кол-ва  блоков на экране.
         *
         * @return кол-во  блоков на экране
         */
        fun calculateCountCellOnScreen(): Int {
            // Capped by maxCell and never below 1, even for an unmeasured view or one narrower
            // than the minimum width. isShowSections uses this capped value while
            // canShowSections() does not, so few catalog items can hide sections that the view
            // width would allow.
            return Math.max(Math.min(maxCell, countCell), 1)
        }

        /**
         * Вычисление возможности показать секции по числу помещающихся по ширине блоков
         *
         * @return true, если секции можно показывать
         */
        fun canShowSections(): Boolean = countCell >= minCountForShowSections

        /**
         * Вычисление возможности показать листание блоков и секций
         *
         * @return true    - можно показывать листание блоков и секций
         * false - нельзя показывать листание блоков и секций
         */
        val isShowSections: Boolean
            get() = calculateCountCellOnScreen() >= minCountForShowSections


        init {
            this.isPhone = DeviceConfiguration.isPhone(rootContainerView.context)
            // Tablets allow one extra cell. MAX_VALUE is left unchanged so the +1 cannot overflow,
            // and the default MAX_VALUE - 1 from create() becomes MAX_VALUE.
            maxCell = if (!isPhone && maxCountItemsInCatalog != Integer.MAX_VALUE)
                maxCountItemsInCatalog + 1
            else
                maxCountItemsInCatalog
        }

        /**
         * Возвращает высоту блоков.
         *
         * @return высота блоков.
         */
        fun cellHeight(): Int {
            // Computed on the first call and then reused, so later size changes of the view do not
            // affect this instance. Create it after the view is measured.
            if (cellHeight == 0) {
                cellHeight = cellHeightMax
            }
            return cellHeight
        }

        /**
         * Возвращает кол-во рядов блоков на экране
         */
        fun countRawOnScreen(): Int {
            // The result is at least 1, so it is computed only once per instance.
            if (countRawOnScreen == 0) {
                countRawOnScreen = calculateCountRawOnScreen()
            }
            return countRawOnScreen
        }

        /**
         * Возвращает режим "телефон".
         *
         * @return режим телефон.
         */
        fun isPhone(): Boolean {
            return isPhone
        }

        /**
         * Вычисление кол-ва  блоков на экране
         *
         * @return кол-во  блоков на экране
         */
        private val countCell: Int
            get() {
                val widthRootContainerView = rootContainerView.measuredWidth
                val minWidth = minWidth
                // Integer division: 1000 px over a 180 px minimum width gives 5 cells.
                return (widthRootContainerView / minWidth).toInt()
            }

        /**
         * Вычисление кол-ва рядов  блоков на экране
         *
         * @return кол-во рядов блоков на экране
         */
        private fun calculateCountRawOnScreen(): Int {
            val minHeight = minHeight
            val countRawRootContainerView = (rootContainerView.measuredHeight / minHeight).toInt()
            var countRawFromItems =
                Math.ceil(maxCountItemsInCatalog.toDouble() / calculateCountCellOnScreen()) * countSections
            // Rows needed are ceil(items / cells per row) times sections, for example ceil(10 / 4)
            // * 2 = 6. With the default countSections of MAX_VALUE the product exceeds the Int
            // range and toInt() saturates, so the row count that fits on screen wins.
            countRawFromItems = Math.max(countRawFromItems, 1.0)
            // The result stays within [1, rows that fit at minimum height].
            return Math.max(Math.min(countRawRootContainerView, countRawFromItems.toInt()), 1)
        }

        /**
         * Возвращает минимальную ширину блоков.
         *
         * @return ширина блоков.
         */
        private val minWidth: Int
            get() =
                rootContainerView.resources.getDimensionPixelSize(R.dimen.salesimple_dimens_block_min_width_size)

        /**
         * Возвращает минимальную высоту блоков.
         *
         * @return высота блоков.
         */
        private val minHeight: Int
            get() = rootContainerView.resources.getDimensionPixelSize(R.dimen.salesimple_dimens_block_min_height_size)

        /**
         * Возвращает максимальную высоту блоков.
         *
         * @return высота блоков.
         */
        private val maxHeight: Int
            get() = rootContainerView.resources.getDimensionPixelSize(R.dimen.salesimple_dimens_block_max_height_size)

        /**
         * Возвращает ширину линии, разделяющей между собой блоки.
         *
         * @return ширина линии между блоками.
         */
        private val dividerSize: Int
            get() = rootContainerView.resources.getDimensionPixelSize(R.dimen.salesimple_dimens_block_divider_size)
    }

    /**
     * Создаёт калькулятор блоков.
     *
     * @param maxCountItemsInCatalog кол-во всех блоков:
     * в качестве значения предоставляется из каталога, например.
     * @param countSections          кол-во секций.
     *
     * @return локальный класс для вычисления у блоков ширины, высоты и кол-ва блоков на экране
     */
    fun create(maxCountItemsInCatalog: Int = Integer.MAX_VALUE - 1, countSections: Int = Integer.MAX_VALUE): Calculate {
        // With the defaults, items and sections are effectively unbounded, so sizes depend only on
        // the view dimensions.
        return Calculate(rootContainerView, maxCountItemsInCatalog, countSections)
    }

    companion object {

        /** Минимальное число блоков в счётчике, при котором можно показывать секции.  */
        private const val minCountForShowSections = 4
    }
}
