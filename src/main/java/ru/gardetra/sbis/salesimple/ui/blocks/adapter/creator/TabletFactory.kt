/*
 * Builds the block items for the tablet table. Each call first turns sections into an intermediate
 * list using the shared calculator, then hands that list to an item builder together with the
 * display settings, colours and click handlers. A new set of helpers is created on every call, so
 * the only things calls share are the constructor values.
 */
package ru.gardetra.sbis.salesimple.ui.blocks.adapter.creator

import ru.gardetra.sbis.salesimple.model.DisplaySettings
import ru.gardetra.sbis.salesimple.model.SimplifiedNomenclature
import ru.gardetra.sbis.salesimple.model.SimplifiedNomenclatureSection
import ru.gardetra.sbis.salesimple.ui.blocks.adapter.BlockItem
import ru.gardetra.sbis.salesimple.ui.blocks.adapter.creator.items.ItemsLaptop
import ru.gardetra.sbis.salesimple.ui.blocks.adapter.creator.items.ItemsNomenclature
import ru.gardetra.sbis.salesimple.ui.blocks.adapter.creator.tempblock.TempBlockLaptop
import ru.gardetra.sbis.salesimple.ui.blocks.util.BlockTableCalculator
import ru.gardetra.sbis.salesimple.ui.blocks.util.ColorBlock

/**
 * Фабрика для создания адаптера таблицы для планшета.
 * @param blockTableCalculator - расчетчик таблицы.
 * @param displaySettings - настройки для текущего дисплея.
 * @param colorBlock - модель с вычисленными кодами цветов текста элемента.
 * @param actionOnClick - обработчик нажатия на блок.
 * @param actionGroupOnClick - обработчик нажатия на [BlockItem.GroupItem].
 */
internal class TabletFactory(
    private val blockTableCalculator: BlockTableCalculator,
    private val displaySettings: DisplaySettings,
    private val colorBlock: ColorBlock,
    private val actionOnClick: (BlockItem.PriceItem) -> Unit,
    private val actionGroupOnClick: (BlockItem.GroupItem) -> Unit
) : ItemsFactory {

    /**
     * This is the sectioned path.
     */
    override fun createItems(list: List<SimplifiedNomenclatureSection>): List<BlockItem> {
        // A fresh TempBlockLaptop is built per call; only blockTableCalculator is reused between
        // calls.
        val tempList = TempBlockLaptop(blockTableCalculator).createTempList(list)
        // ItemsLaptop is the only builder that also gets the calculator's column count as
        // viewTypeQuantity.
        return ItemsLaptop(
            tempList = tempList,
            displaySettings = displaySettings,
            viewTypeQuantity = blockTableCalculator.columnCount,
            colorBlock = colorBlock,
            actionOnClick = actionOnClick,
            actionGroupOnClick = actionGroupOnClick
        ).createItems()
    }

    /**
     * This is the path for a plain nomenclature list that has no sections of its own.
     */
    override fun createNomenclatureItems(list: List<SimplifiedNomenclature>): List<BlockItem> {
        // The whole list is wrapped in one section with an empty string and -1 so the
        // section-based temp builder can be reused. For example, five items become a single
        // section holding those five.
        val tempList =
            TempBlockLaptop(blockTableCalculator).createTempList(listOf(SimplifiedNomenclatureSection("", -1, list)))
        // This path uses ItemsNomenclature instead of ItemsLaptop, and no column count is passed.
        return ItemsNomenclature(
            tempList = tempList,
            displaySettings = displaySettings,
            colorBlock = colorBlock,
            actionOnClick = actionOnClick,
            actionGroupOnClick = actionGroupOnClick
        ).createItems()
    }
}
